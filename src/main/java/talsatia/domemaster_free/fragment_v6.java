/*
 * Computes a radius from any one of five circle measurements typed by the user. From that radius
 * it derives nine strut lengths as fixed multiples, and fills the other measurement fields and the
 * strut list with values rounded to three decimals. onViewCreated wires everything: focus
 * listeners make the focused field the only input by clearing the rest, the go button parses
 * whichever field comes first in the order radius, diameter, area, height, circumference, and the
 * ac button wipes inputs and struts. The view references, strutsViewsList and ad_container are set
 * there and reused by clearStruts, onResume and onDestroy. A one-time SharedPreferences flag
 * drives a first-run animation of the strut table, and an adaptive banner ad is loaded into
 * ad_container once the view exists.
 */
package talsatia.domemaster_free;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Fragment for the calculator screen; its state is the view references and computed values set up
 * in onViewCreated, plus the first-run flag kept in SharedPreferences.
 */
public class fragment_v6 extends Fragment {


    /**
     * Output views for the nine strut lengths, filled by the go handler; each one gets its own
     * fixed multiplier of the radius.
     */
    private TextView strut1_length_edit,strut2_length_edit,strut3_length_edit,
            strut4_length_edit, strut5_length_edit,strut6_length_edit,strut7_length_edit,
            strut8_length_edit,strut9_length_edit;



    private TextView  go,ac,diagrams,v_text,end_of_list;

    /**
     * Filled in onViewCreated in the order strut1 to strut9 so clearStruts can blank all of them
     * in one loop.
     */
    private ArrayList<TextView>  strutsViewsList=new ArrayList<>();


    /**
     * Last computed strut lengths, already rounded to three decimals; they stay null until a go
     * click first reaches a parsing branch without a NumberFormatException.
     */
    private Double strut_a_value,strut_b_value,strut_c_value,strut_d_value,
            strut_e_value,strut_f_value,strut_g_value,strut_h_value,strut_i_value;

    /**
     * SharedPreferences key whose boolean records that the first-run check in onResume has already
     * run.
     */
    private String prevStarted_6="prevStarted_6";

    /**
     * Holder of the banner AdView; assigned in loadBanner and read in onDestroy, where null means
     * loadBanner never ran.
     */
    private LinearLayout  ad_container;

    private ScrollView struts_scrollview;

    private TableLayout strut_table;

    /**
     * Fragments must keep a public no-argument constructor so the framework can recreate them
     * after a configuration change or process death.
     */
    public fragment_v6() {
        // Required empty public constructor
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself; all wiring happens afterwards in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_v6, container, false);

        return v;
    }

    /**
     * Runs after onCreateView returns, so getView() is non-null here, which loadBanner at the end
     * relies on.
     */
    public void onViewCreated(View v,Bundle savedInstanceState){
        super.onViewCreated(v,savedInstanceState);

        ConstraintLayout top_header=(ConstraintLayout) v.findViewById(R.id.top_header);

        go=(TextView) v.findViewById(R.id.btn_go);
        ac=(TextView) v.findViewById(R.id.btn_ac);
        diagrams=(TextView) v.findViewById(R.id.btn_diagrams);
        // The five inputs are final locals so the anonymous listeners below can capture them; they
        // are not kept as fields.
        final EditText radius_edit=(EditText) v.findViewById(R.id.radius_edit);
        final EditText diameter_edit=(EditText) v.findViewById(R.id.diameter_edit);
        final EditText height_edit=(EditText) v.findViewById(R.id.height_edit);
        final EditText area_edit=(EditText) v.findViewById(R.id.area_edit);
        final EditText circum_edit=(EditText) v.findViewById(R.id.circum_edit);


        strut1_length_edit=(TextView)v.findViewById(R.id.strut1_length_edit) ;
        strutsViewsList.add(strut1_length_edit);
        strut2_length_edit=(TextView)v.findViewById(R.id.strut2_length_edit) ;
        strutsViewsList.add(strut2_length_edit);
        strut3_length_edit=(TextView)v.findViewById(R.id.strut3_length_edit) ;
        strutsViewsList.add(strut3_length_edit);
        strut4_length_edit=(TextView)v.findViewById(R.id.strut4_length_edit) ;
        strutsViewsList.add(strut4_length_edit);
        strut5_length_edit=(TextView)v.findViewById(R.id.strut5_length_edit) ;
        strutsViewsList.add(strut5_length_edit);
        strut6_length_edit=(TextView)v.findViewById(R.id.strut6_length_edit) ;
        strutsViewsList.add(strut6_length_edit);
        strut7_length_edit=(TextView)v.findViewById(R.id.strut7_length_edit) ;
        strutsViewsList.add(strut7_length_edit);
        strut8_length_edit=(TextView)v.findViewById(R.id.strut8_length_edit) ;
        strutsViewsList.add(strut8_length_edit);
        strut9_length_edit=(TextView)v.findViewById(R.id.strut9_length_edit) ;
        strutsViewsList.add(strut9_length_edit);


        struts_scrollview=(ScrollView)v.findViewById(R.id.struts_scrollview) ;
        strut_table=(TableLayout)v.findViewById(R.id.strut_table);
        end_of_list=(TextView)v.findViewById(R.id.end_of_list);



        // The header is hidden only on non-tablets whose density is at most 400 dpi; a normal-size
        // phone at 420 dpi keeps it, and any large or xlarge screen keeps it whatever its density.
        if(!isTablet(getActivity())) {

            //if small device
            if(isSmall()){
                //Check Size of screen
                top_header.setVisibility(View.GONE);
            }
        }



        // Each of the five focus listeners follows one pattern: its own field turns white, and the
        // other four turn grey and are emptied, so at most one input holds a value when go reads
        // them. hasFocus is not checked, so a listener runs both when its field gains focus and
        // when it loses it.
        radius_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                radius_edit.setBackgroundResource(R.color.white);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");
            }
        });

        diameter_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                diameter_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");
            }
        });

        height_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                height_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                diameter_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");
            }
        });

        area_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                area_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                diameter_edit.setText("");
                height_edit.setText("");
                circum_edit.setText("");
            }
        });

        circum_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                circum_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                diameter_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");
            }
        });

        // Swaps the whole main_layout content for the diagrams screen, sliding in from and out to
        // the top; the transaction is not added to the back stack, so Back does not undo it.
        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Diagrams_v6_Fragment fragment=new Diagrams_v6_Fragment();
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top);
                transaction.replace(R.id.main_layout, fragment);


                // Commit the transaction
                transaction.commit();
            }
        });




        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field being edited keeps its focus and runs its focus listener again, which
                // clears the others, as they may still hold the last results, so it is the only
                // input. Clearing its focus would, before Android 9, hand the focus to radius_edit
                // and clear this field.
                View focused = getView().findFocus();
                // Only EditText focus is replayed; if nothing or a non-EditText view holds focus,
                // the fields are read exactly as they stand.
                if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);

                // After the replay above, normally only the focused field is non-empty here.
                String user_radius=radius_edit.getText().toString();
                String user_diameter=diameter_edit.getText().toString();
                String user_area=area_edit.getText().toString();
                String user_height=height_edit.getText().toString();
                String user_circum=circum_edit.getText().toString();



                //if all fields empty
                if(user_radius.equals("")&&user_diameter.equals("")&&user_area.equals("") && user_height.equals("")&&user_circum.equals("")){
                    // The Toast does not end the handler: with every field empty, none of the
                    // branches below match, so nothing else changes.
                    Toast.makeText(getContext(),"Enter a Value",Toast.LENGTH_SHORT).show();
                }else {
                    // getCurrentFocus() can be null when no view holds focus; the resulting
                    // NullPointerException is swallowed and the keyboard simply stays as it is.
                    try{
                        //Close keyboard
                        InputMethodManager imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
                    }
                    catch(Exception e){}
                }


                // Only the first non-empty field in the order radius, diameter, area, height,
                // circumference is used. Each branch turns its input into a radius r and derives
                // diameter 2r, height r, area pi r squared and circumference pi times diameter. It
                // then sets the nine struts as fixed multiples of r and rewrites all five inputs
                // rounded to three decimals.
                try {
                if(!user_radius.equals("")) {
                    // parseDouble accepts surrounding whitespace and also "NaN" or "Infinity"
                    // text; a negative radius gives negative struts and a negative diameter.
                    Double radius=Double.parseDouble(user_radius);


                    // The radius is used unrounded here; radius 10 gives diameter 20.0, height
                    // 10.0, area 314.159 and circumference 62.832 once rounded for display.
                    Double diameter=radius*2;
                    Double height=radius*1;
                    Double area=Math.PI*Math.pow(radius,2);
                    Double circum=Math.PI*diameter;

                    // (double)Math.round(x*1000)/1000 rounds half up to three decimals: radius 10
                    // gives round(1625.6722) = 1626, so strut a shows 1.626. The Double prints
                    // with its own toString, so trailing zeros drop, e.g. 1.5 rather than 1.500.
                    strut_a_value=(double)(Math.round(0.16256722*radius*1000))/1000;
                    strut1_length_edit.setText(strut_a_value+"");
                    strut_b_value=(double)(Math.round(0.19047686*radius*1000))/1000;
                    strut2_length_edit.setText(strut_b_value+"");
                    strut_c_value=(double)(Math.round(0.18190825*radius*1000))/1000;
                    strut3_length_edit.setText(strut_c_value+"");
                    strut_d_value=(double)(Math.round(0.20281969*radius*1000))/1000;
                    strut4_length_edit.setText(strut_d_value+"");
                    strut_e_value=(double)(Math.round(0.18738340*radius*1000))/1000;
                    strut5_length_edit.setText(strut_e_value+"");
                    strut_f_value=(double)(Math.round(0.19801258*radius*1000))/1000;
                    strut6_length_edit.setText(strut_f_value+"");
                    strut_g_value=(double)(Math.round(0.20590774*radius*1000))/1000;
                    strut7_length_edit.setText(strut_g_value+"");
                    strut_h_value=(double)(Math.round(0.21535373*radius*1000))/1000;
                    strut8_length_edit.setText(strut_h_value+"");
                    strut_i_value=(double)(Math.round(0.21662821*radius*1000))/1000;
                    strut9_length_edit.setText(strut_i_value+"");

                    // setText does not move focus, so no focus listener runs here and all five
                    // values stay visible together.
                    radius_edit.setText(""+(double)(Math.round(radius*1000))/1000);
                    diameter_edit.setText(""+(double)(Math.round(diameter*1000))/1000);
                    height_edit.setText(""+(double)(Math.round(height*1000))/1000);
                    area_edit.setText(""+(double)(Math.round(area*1000))/1000);
                    circum_edit.setText(""+(double)(Math.round(circum*1000))/1000);

                }

                else if(!user_diameter.equals("")) {
                    Double user_diameter_value=Double.parseDouble(user_diameter);
                    // Diameter 5 gives radius 2.5 and strut a round(406.41805) = 406, shown as
                    // 0.406; the diameter field is then rewritten from 2 × 2.5 = 5.0.
                    Double radius=user_diameter_value/2;

                    Double diameter=radius*2;
                    Double height=radius*1;
                    Double area=Math.PI*Math.pow(radius,2);
                    Double circum=Math.PI*diameter;

                    strut_a_value=(double)(Math.round(0.16256722*radius*1000))/1000;
                    strut1_length_edit.setText(strut_a_value+"");
                    strut_b_value=(double)(Math.round(0.19047686*radius*1000))/1000;
                    strut2_length_edit.setText(strut_b_value+"");
                    strut_c_value=(double)(Math.round(0.18190825*radius*1000))/1000;
                    strut3_length_edit.setText(strut_c_value+"");
                    strut_d_value=(double)(Math.round(0.20281969*radius*1000))/1000;
                    strut4_length_edit.setText(strut_d_value+"");
                    strut_e_value=(double)(Math.round(0.18738340*radius*1000))/1000;
                    strut5_length_edit.setText(strut_e_value+"");
                    strut_f_value=(double)(Math.round(0.19801258*radius*1000))/1000;
                    strut6_length_edit.setText(strut_f_value+"");
                    strut_g_value=(double)(Math.round(0.20590774*radius*1000))/1000;
                    strut7_length_edit.setText(strut_g_value+"");
                    strut_h_value=(double)(Math.round(0.21535373*radius*1000))/1000;
                    strut8_length_edit.setText(strut_h_value+"");
                    strut_i_value=(double)(Math.round(0.21662821*radius*1000))/1000;
                    strut9_length_edit.setText(strut_i_value+"");

                    radius_edit.setText(""+(double)(Math.round(radius*1000))/1000);
                    diameter_edit.setText(""+(double)(Math.round(diameter*1000))/1000);
                    height_edit.setText(""+(double)(Math.round(height*1000))/1000);
                    area_edit.setText(""+(double)(Math.round(area*1000))/1000);
                    circum_edit.setText(""+(double)(Math.round(circum*1000))/1000);

                }

                else if(!user_area.equals("")) {
                    Double user_area_value=Double.parseDouble(user_area);
                    // A negative area makes sqrt return NaN, and Math.round(NaN) is 0, so every
                    // strut and field then shows 0.0. Area 12.566 gives a radius of about
                    // 1.999975, shown as round(1999.975)/1000 = 2.0.
                    Double radius=Math.sqrt(user_area_value/Math.PI);

                    Double diameter=radius*2;
                    Double height=radius*1;
                    Double area=Math.PI*Math.pow(radius,2);
                    Double circum=Math.PI*diameter;

                    strut_a_value=(double)(Math.round(0.16256722*radius*1000))/1000;
                    strut1_length_edit.setText(strut_a_value+"");
                    strut_b_value=(double)(Math.round(0.19047686*radius*1000))/1000;
                    strut2_length_edit.setText(strut_b_value+"");
                    strut_c_value=(double)(Math.round(0.18190825*radius*1000))/1000;
                    strut3_length_edit.setText(strut_c_value+"");
                    strut_d_value=(double)(Math.round(0.20281969*radius*1000))/1000;
                    strut4_length_edit.setText(strut_d_value+"");
                    strut_e_value=(double)(Math.round(0.18738340*radius*1000))/1000;
                    strut5_length_edit.setText(strut_e_value+"");
                    strut_f_value=(double)(Math.round(0.19801258*radius*1000))/1000;
                    strut6_length_edit.setText(strut_f_value+"");
                    strut_g_value=(double)(Math.round(0.20590774*radius*1000))/1000;
                    strut7_length_edit.setText(strut_g_value+"");
                    strut_h_value=(double)(Math.round(0.21535373*radius*1000))/1000;
                    strut8_length_edit.setText(strut_h_value+"");
                    strut_i_value=(double)(Math.round(0.21662821*radius*1000))/1000;
                    strut9_length_edit.setText(strut_i_value+"");

                    radius_edit.setText(""+(double)(Math.round(radius*1000))/1000);
                    diameter_edit.setText(""+(double)(Math.round(diameter*1000))/1000);
                    height_edit.setText(""+(double)(Math.round(height*1000))/1000);
                    area_edit.setText(""+(double)(Math.round(area*1000))/1000);
                    circum_edit.setText(""+(double)(Math.round(circum*1000))/1000);

                }
                else if(!user_height.equals("")) {
                    Double user_height_value=Double.parseDouble(user_height);
                    // Unlike the radius, diameter and area branches, this one rounds the radius to
                    // three decimals before deriving struts, and it rewrites the height field from
                    // the typed value rather than from the radius. Height 2.0004 gives radius 2.0,
                    // so the struts come from 2.0, and the height field shows round(2000.4)/1000 =
                    // 2.0.
                    Double radius=(double)(Math.round((user_height_value/1)*1000))/1000;


                    Double diameter=radius*2;
                    Double height=user_height_value;
                    Double area=Math.PI*Math.pow(radius,2);
                    Double circum=Math.PI*diameter;

                    strut_a_value=(double)(Math.round(0.16256722*radius*1000))/1000;
                    strut1_length_edit.setText(strut_a_value+"");
                    strut_b_value=(double)(Math.round(0.19047686*radius*1000))/1000;
                    strut2_length_edit.setText(strut_b_value+"");
                    strut_c_value=(double)(Math.round(0.18190825*radius*1000))/1000;
                    strut3_length_edit.setText(strut_c_value+"");
                    strut_d_value=(double)(Math.round(0.20281969*radius*1000))/1000;
                    strut4_length_edit.setText(strut_d_value+"");
                    strut_e_value=(double)(Math.round(0.18738340*radius*1000))/1000;
                    strut5_length_edit.setText(strut_e_value+"");
                    strut_f_value=(double)(Math.round(0.19801258*radius*1000))/1000;
                    strut6_length_edit.setText(strut_f_value+"");
                    strut_g_value=(double)(Math.round(0.20590774*radius*1000))/1000;
                    strut7_length_edit.setText(strut_g_value+"");
                    strut_h_value=(double)(Math.round(0.21535373*radius*1000))/1000;
                    strut8_length_edit.setText(strut_h_value+"");
                    strut_i_value=(double)(Math.round(0.21662821*radius*1000))/1000;
                    strut9_length_edit.setText(strut_i_value+"");

                    radius_edit.setText(""+(double)(Math.round(radius*1000))/1000);
                    diameter_edit.setText(""+(double)(Math.round(diameter*1000))/1000);
                    height_edit.setText(""+(double)(Math.round(height*1000))/1000);
                    area_edit.setText(""+(double)(Math.round(area*1000))/1000);
                    circum_edit.setText(""+(double)(Math.round(circum*1000))/1000);

                }
                //circum
                else if(!user_circum.equals("")) {
                    Double user_cicum_value=Double.parseDouble(user_circum);
                    // The circumference is divided by pi and halved, then rounded to three
                    // decimals before use, as in the height branch. 31.4159 gives 4.99999…, so
                    // radius 5.0, diameter 10.0 and a recomputed circumference of
                    // round(31415.93)/1000 = 31.416.
                    Double radius=(double)(Math.round(((user_cicum_value/Math.PI)/2)*1000))/1000;

                    Double diameter=radius*2;
                    Double height=radius*1;
                    Double area=Math.PI*Math.pow(radius,2);
                    Double circum=Math.PI*diameter;

                    strut_a_value=(double)(Math.round(0.16256722*radius*1000))/1000;
                    strut1_length_edit.setText(strut_a_value+"");
                    strut_b_value=(double)(Math.round(0.19047686*radius*1000))/1000;
                    strut2_length_edit.setText(strut_b_value+"");
                    strut_c_value=(double)(Math.round(0.18190825*radius*1000))/1000;
                    strut3_length_edit.setText(strut_c_value+"");
                    strut_d_value=(double)(Math.round(0.20281969*radius*1000))/1000;
                    strut4_length_edit.setText(strut_d_value+"");
                    strut_e_value=(double)(Math.round(0.18738340*radius*1000))/1000;
                    strut5_length_edit.setText(strut_e_value+"");
                    strut_f_value=(double)(Math.round(0.19801258*radius*1000))/1000;
                    strut6_length_edit.setText(strut_f_value+"");
                    strut_g_value=(double)(Math.round(0.20590774*radius*1000))/1000;
                    strut7_length_edit.setText(strut_g_value+"");
                    strut_h_value=(double)(Math.round(0.21535373*radius*1000))/1000;
                    strut8_length_edit.setText(strut_h_value+"");
                    strut_i_value=(double)(Math.round(0.21662821*radius*1000))/1000;
                    strut9_length_edit.setText(strut_i_value+"");

                    radius_edit.setText(""+(double)(Math.round(radius*1000))/1000);
                    diameter_edit.setText(""+(double)(Math.round(diameter*1000))/1000);
                    height_edit.setText(""+(double)(Math.round(height*1000))/1000);
                    area_edit.setText(""+(double)(Math.round(area*1000))/1000);
                    circum_edit.setText(""+(double)(Math.round(circum*1000))/1000);

                }
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Resets the screen: all five inputs turn white and empty, with none greyed as the focus
        // listeners do, and then the strut views are blanked; the strut_*_value fields keep their
        // last numbers.
        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radius_edit.setBackgroundResource(R.color.white);
                diameter_edit.setBackgroundResource(R.color.white);
                height_edit.setBackgroundResource(R.color.white);
                area_edit.setBackgroundResource(R.color.white);
                circum_edit.setBackgroundResource(R.color.white);
                radius_edit.setText("");
                diameter_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");

                //Call clear method
                clearStruts();
            }
        });



        //Load AdMob Banner Ad

        loadBanner();
    }

    /**
     * Casts child 0 to AdView, relying on loadBanner having added the AdView as the container's
     * first child; destroy() lets the ad release its resources before the views are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ad_container != null) {
            ((AdView) ad_container.getChildAt(0)).destroy();
            ad_container.removeAllViews();
        }
    }



    /**
     * Blanks every view in strutsViewsList; with the nine views from onViewCreated this covers all
     * strut outputs, and an empty list makes it a no-op.
     */
    public void clearStruts(){
        for(int i = 0; i<strutsViewsList.size(); i++) {
            strutsViewsList.get(i).setText("");
        }
    }

    /**
     * Plays the library's BounceInDown effect on the given view for 2000 ms; onResume applies it
     * to the strut table.
     */
    @SuppressLint("ResourceType")
    public void animate_with_yoyo(View view){
        YoYo.with(Techniques.BounceInDown)
                .duration(2000)
                .playOn(view);
    }


    /**
     * Animates the view's scrollY property from 0 to 1000 pixels over 2000 ms through its
     * setScrollY setter; a ScrollView clamps the value to the height of its content.
     */
    @SuppressLint("ResourceType")
    public void animate_scroll(View view){
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "scrollY",  0, 1000);
        animator.setDuration(2000);
        animator.start();
    }

    //Animate the strut table only on the first start
    @Override
    public void onResume(){
        super.onResume();


        //use sharedpreferences
        SharedPreferences prefs = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        // The flag is written before any animation and saved asynchronously by apply(), so this
        // block runs once per preferences file named after app_name. A tablet sets the flag
        // without animating and so never shows the animation later.
        if(!prefs.getBoolean(prevStarted_6,false)){
            SharedPreferences.Editor editor=prefs.edit();
            editor.putBoolean(prevStarted_6, Boolean.TRUE);
            editor.apply();


            // Call animation only in smartphone
            if(!isTablet(getContext())) {
                //Set animation
                animate_with_yoyo(strut_table);
            }

        }

    }


    /**
     * Masks the size bits out of screenLayout; only SIZE_LARGE and SIZE_XLARGE are at or above
     * LARGE, so both count as tablets, while small, normal and undefined sizes do not.
     */
    public boolean isTablet(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    //Check the size of device
    public boolean isSmall() {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int densityDpi = dm.densityDpi;

        boolean isSmallDisplay=false;
        // Tests pixel density, not physical size: any display at or below 400 dpi counts as small,
        // so a 320 dpi screen returns true and a 480 dpi screen false.
        if(densityDpi<=400){
            isSmallDisplay=true;
        }

        return isSmallDisplay;
    }


    /**
     * Needs getView() non-null, so it may only run after onCreateView. The unit id and ad size are
     * both set before loadAd, which the ads library requires, while adding the view to the
     * container may come before sizing it.
     */
    private void loadBanner() {
        ad_container = (LinearLayout) getView().findViewById(R.id.ad_container);
        AdView adView = new AdView(getContext());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ad_container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;


        // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
        // 392.7, so 392 dp is passed on for an anchored adaptive banner in the current
        // orientation.
        int adWidth = (int) (adWidthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                getContext(), adWidth);
    }


}
