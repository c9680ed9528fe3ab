/*
 * Turns one measure typed into one of five fields (radius, diameter, area, height or
 * circumference) into a radius, then fills all five fields and nine strut views from fixed factors
 * of that radius, each rounded to three decimals. In onViewCreated each input field gets a focus
 * listener that whitens it, greys the other four and empties them, so one field normally holds the
 * input when the calculation runs. The calculate handler reads the fields in a fixed priority
 * order and uses the first non-empty one. A clear handler resets all fields and strut views. A
 * banner ad is built into ad_container at the end of onViewCreated and destroyed through the same
 * field in onDestroy, and onResume plays a one-time bounce on the strut table using a flag stored
 * in SharedPreferences.
 */
package talsatia.domemaster_free;

import android.animation.ObjectAnimator;
import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class fragment_v5 extends Fragment
{
    //view objects
    private LinearLayout ad_container;
    /**
     * The nine strut_N_length_edit views are display-only TextViews that take the computed
     * lengths; end_of_list and v_text are not used by any code shown here.
     */
    private TextView go, ac, diagrams, strut1_length_edit,strut2_length_edit,strut3_length_edit,
            strut4_length_edit,strut5_length_edit,strut6_length_edit,strut7_length_edit,strut8_length_edit,strut9_length_edit,end_of_list,v_text;
    /**
     * The scroll view and table are looked up in onViewCreated; strut_table is what the first-run
     * bounce in onResume animates.
     */
    private ScrollView struts_scrollview;
    private TableLayout strut_table;
    /**
     * Hold the last computed strut lengths, already rounded to three decimals. Each calculation
     * branch overwrites all nine before writing them to the matching views.
     */
    private Double strut_a_value, strut_b_value, strut_c_value, strut_d_value, strut_e_value, strut_f_value, strut_g_value, strut_h_value, strut_i_value;
    /**
     * Filled in onViewCreated in order strut1..strut9, so clearStruts can empty every strut view
     * in one loop.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<TextView>();
    /**
     * SharedPreferences key for the first-run flag read and set in onResume.
     */
    private String prevStarted_5 = "prevStarted_5";


    /**
     * Inflates the layout without attaching it to container; all lookups and listeners are set up
     * afterwards in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_v5, container, false);
    }

    //This event is triggered soon after onCreateView().
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {

        // Finds the views, wires the focus, calculate, diagrams and clear handlers, and loads the
        // banner last, since loadBanner reads getView(), which is only set once onCreateView has
        // returned.
        super.onViewCreated(view, savedInstanceState);


        //Getting the objects reference:
        //Buttons
        ConstraintLayout top_header_CL = (ConstraintLayout) view.findViewById(R.id.top_header);

        go = (TextView) view.findViewById(R.id.btn_go);
        ac = (TextView) view.findViewById(R.id.btn_ac);
        diagrams = (TextView)view.findViewById(R.id.btn_diagrams);

        //EditTexts
        final EditText radius_edit = (EditText) view.findViewById(R.id.radius_edit);
        final EditText diameter_edit = (EditText) view.findViewById(R.id.diameter_edit);
        final EditText height_edit= (EditText) view.findViewById(R.id.height_edit);
        final EditText area_edit= (EditText) view.findViewById(R.id.area_edit);
        final EditText circum_edit= (EditText) view.findViewById(R.id.circum_edit);
        strut1_length_edit = (TextView) view.findViewById(R.id.strut1_length_edit);
        strutsViewsList.add(strut1_length_edit);
        strut2_length_edit = (TextView) view.findViewById(R.id.strut2_length_edit);
        strutsViewsList.add(strut2_length_edit);
        strut3_length_edit = (TextView) view.findViewById(R.id.strut3_length_edit);
        strutsViewsList.add(strut3_length_edit);
        strut4_length_edit = (TextView) view.findViewById(R.id.strut4_length_edit);
        strutsViewsList.add(strut4_length_edit);
        strut5_length_edit = (TextView) view.findViewById(R.id.strut5_length_edit);
        strutsViewsList.add(strut5_length_edit);
        strut6_length_edit = (TextView) view.findViewById(R.id.strut6_length_edit);
        strutsViewsList.add(strut6_length_edit);
        strut7_length_edit = (TextView) view.findViewById(R.id.strut7_length_edit);
        strutsViewsList.add(strut7_length_edit);
        strut8_length_edit = (TextView) view.findViewById(R.id.strut8_length_edit);
        strutsViewsList.add(strut8_length_edit);
        strut9_length_edit = (TextView) view.findViewById(R.id.strut9_length_edit);
        strutsViewsList.add(strut9_length_edit);

        struts_scrollview = (ScrollView)view.findViewById(R.id.struts_scrollview);
        strut_table = (TableLayout)view.findViewById(R.id.strut_table);
        end_of_list = (TextView)view.findViewById(R.id.end_of_list);

        // The header is hidden only when the screen size class is below large and densityDpi is at
        // most 400 (isSmall); any large or xlarge screen, or a denser phone, keeps it.
        if(isTablet(getActivity()) || (!isTablet(getActivity()) && (!isSmall()) ) ) {
            //do nothing...
        }

        else
            top_header_CL.setVisibility(View.GONE); //Hide this for small phones

        // The listener ignores hasFocus, so it runs both when this field gains focus and when it
        // loses it. Each run whitens this field, greys the other four and empties them, which
        // leaves only this field's text as input. The four listeners that follow do the same for
        // their own field.
        radius_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                radius_edit.setBackgroundResource(R.color.white);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //Clear:
                diameter_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");


            }

        });

        // Same pattern as the radius listener, keeping the diameter as the only value.
        diameter_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                diameter_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //Clear:

                radius_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");

            }

        });


        // Same pattern, keeping the height as the only value.
        height_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                height_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //Clear:
                radius_edit.setText("");
                diameter_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");

            }

        });

        // Same pattern, keeping the area as the only value.
        area_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                area_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //Clear:
                radius_edit.setText("");
                diameter_edit.setText("");
                height_edit.setText("");
                circum_edit.setText("");

            }

        });

        // Same pattern, keeping the circumference as the only value.
        circum_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                circum_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);

                //Clear:
                radius_edit.setText("");
                diameter_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");

            }

        });

        // Swaps the fragment in the main_layout container for a new Diagrams_v5_Fragment, using
        // enter_from_top and exit_to_top animations.
        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Diagrams_v5_Fragment fragment = new Diagrams_v5_Fragment();
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_top,R.anim.exit_to_top );
                fragmentTransaction.replace(R.id.main_layout, fragment);
                fragmentTransaction.commit();

            }
        });

        // Runs the whole calculation: it settles which field is the input, hides the keyboard,
        // picks a radius from the first non-empty field, then writes back all five measures and
        // the nine strut lengths.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field being edited keeps its focus and runs its focus listener again, which
                // clears the others, as they may still hold the last results, so it is the only
                // input. Clearing its focus would, before Android 9, hand the focus to radius_edit
                // and clear this field.
                View focused = getView().findFocus();
                if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);

                // These strings only feed the all-empty check. The branches below read the fields
                // again.
                String r = radius_edit.getText().toString();
                String dd  = diameter_edit.getText().toString();
                String aa = area_edit.getText().toString();
                String hh = height_edit.getText().toString();
                String cc = circum_edit.getText().toString();

                // When every field is empty the toast is shown, but the handler still goes on; the
                // if-else chain below then matches no branch, so nothing changes.
                if (r.equals("") && dd.equals("") && aa.equals("") && hh.equals("") && cc.equals(""))
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();

                else
                {
                    // getCurrentFocus() can return null when no view in the window has focus. The
                    // NullPointerException from getWindowToken() is then caught here, and the
                    // keyboard is simply left as it is.
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        //do nothing
                    }
                }




                // Each branch overwrites the values it uses; nothing reads these after the chain,
                // so -1 only remains in a variable its branch does not set.
                double radius = -1.0, diameter = -1.0, area = -1.0, height = -1.0, circumfrence = -1.0; //start at -1


                // Priority order is radius, diameter, area, height, circumference. If no EditText
                // had focus, the focus listener is not re-run above, so all five fields still hold
                // the previous results and the radius branch wins.
                try {
                if (!radius_edit.getText().toString().equals(""))
                {
                    // The diameter is derived here so the circumference below can use it.
                    radius = Double.parseDouble(radius_edit.getText().toString());
                    diameter = radius*2;

                    // Each strut length is radius times its own factor, rounded to three decimals
                    // by scaling by 1000, rounding and dividing back. Radius 10:
                    // 0.19814743*10*1000 = 1981.4743, which rounds to 1981, giving 1.981.
                    strut_a_value = (double) Math.round(.19814743*radius * 1000d) / 1000d;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    strut_b_value = (double) Math.round(.23179025*radius * 1000d) / 1000d;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    strut_c_value = (double) Math.round(.22568578*radius * 1000d) / 1000d;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    strut_d_value = (double) Math.round(.24724291*radius * 1000d) / 1000d;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    strut_e_value = (double) Math.round(.25516701*radius * 1000d) / 1000d;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    strut_f_value = (double) Math.round(.24508578*radius * 1000d) / 1000d;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));

                    strut_g_value = (double) Math.round(.26159810*radius * 1000d) / 1000d;
                    strut7_length_edit.setText(""+String.valueOf(strut_g_value));

                    strut_h_value = (double) Math.round(.23159760*radius * 1000d) / 1000d;
                    strut8_length_edit.setText(""+String.valueOf(strut_h_value));

                    strut_i_value = (double) Math.round(.24534642*radius * 1000d) / 1000d;
                    strut9_length_edit.setText(""+String.valueOf(strut_i_value));

                    //Updating other fields using the relevant formulas
                    radius_edit.setText(""+(double)Math.round(radius * 1000d) / 1000d);
                    // The radius field is rewritten above in rounded form, so an entry like
                    // 10.00049 shows as 10.0.
                    diameter_edit.setText(""+(double)Math.round(diameter * 1000d) / 1000d);
                    // Area is radius squared times a fixed factor. Radius 10 gives 100*3.07013 =
                    // 307.013.
                    area_edit.setText(""+(double)Math.round(Math.pow(radius,2)*3.07013 * 1000d) / 1000d);
                    // Height is a fixed multiple of the radius. Radius 10 gives 11.114.
                    height_edit.setText(""+(double)Math.round(1.1114*radius * 1000d) / 1000d);
                    // Circumference uses the unrounded diameter. Radius 10 gives diameter 20 and
                    // π*20 = 62.83185..., shown as 62.832.
                    circum_edit.setText(""+(double)Math.round((Math.PI*diameter) * 1000d) / 1000d);

                }

                else if (!diameter_edit.getText().toString().equals(""))
                {
                    // Diameter 20 gives radius 10 and the same outputs as the radius example.
                    diameter = Double.parseDouble(diameter_edit.getText().toString());
                    radius = diameter/2;

                    strut_a_value = (double) Math.round(.19814743*radius * 1000d) / 1000d;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    strut_b_value = (double) Math.round(.23179025*radius * 1000d) / 1000d;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    strut_c_value = (double) Math.round(.22568578*radius * 1000d) / 1000d;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    strut_d_value = (double) Math.round(.24724291*radius * 1000d) / 1000d;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    strut_e_value = (double) Math.round(.25516701*radius * 1000d) / 1000d;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    strut_f_value = (double) Math.round(.24508578*radius * 1000d) / 1000d;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));

                    strut_g_value = (double) Math.round(.26159810*radius * 1000d) / 1000d;
                    strut7_length_edit.setText(""+String.valueOf(strut_g_value));

                    strut_h_value = (double) Math.round(.23159760*radius * 1000d) / 1000d;
                    strut8_length_edit.setText(""+String.valueOf(strut_h_value));

                    strut_i_value = (double) Math.round(.24534642*radius * 1000d) / 1000d;
                    strut9_length_edit.setText(""+String.valueOf(strut_i_value));

                    //Updating other fields using the relevant formulas
                    radius_edit.setText(""+(double)Math.round(radius * 1000d) / 1000d);
                    // The diameter is written back from radius*2, which equals the entered value
                    // before rounding.
                    diameter_edit.setText(""+(double)Math.round((radius*2) * 1000d) / 1000d);
                    area_edit.setText(""+(double)Math.round(Math.pow(radius,2)*3.07013 * 1000d) / 1000d);
                    height_edit.setText(""+(double)Math.round(1.1114*radius * 1000d) / 1000d);
                    circum_edit.setText(""+(double)Math.round((Math.PI*diameter) * 1000d) / 1000d);
                }

                else if (!area_edit.getText().toString().equals(""))
                {
                    // Inverse of the area formula below. Area 307.013 gives sqrt(100) = 10.
                    area = Double.parseDouble(area_edit.getText().toString());
                    radius = Math.sqrt((area)/3.07013); //r^2 = area/3.07013.
                    diameter = radius*2;

                    strut_a_value = (double) Math.round(.19814743*radius * 1000d) / 1000d;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    strut_b_value = (double) Math.round(.23179025*radius * 1000d) / 1000d;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    strut_c_value = (double) Math.round(.22568578*radius * 1000d) / 1000d;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    strut_d_value = (double) Math.round(.24724291*radius * 1000d) / 1000d;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    strut_e_value = (double) Math.round(.25516701*radius * 1000d) / 1000d;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    strut_f_value = (double) Math.round(.24508578*radius * 1000d) / 1000d;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));

                    strut_g_value = (double) Math.round(.26159810*radius * 1000d) / 1000d;
                    strut7_length_edit.setText(""+String.valueOf(strut_g_value));

                    strut_h_value = (double) Math.round(.23159760*radius * 1000d) / 1000d;
                    strut8_length_edit.setText(""+String.valueOf(strut_h_value));

                    strut_i_value = (double) Math.round(.24534642*radius * 1000d) / 1000d;
                    strut9_length_edit.setText(""+String.valueOf(strut_i_value));

                    //Updating other fields using the relevant formulas
                    radius_edit.setText(""+(double)Math.round(radius * 1000d) / 1000d);
                    diameter_edit.setText(""+(double)Math.round((radius*2) * 1000d) / 1000d);
                    area_edit.setText(""+(double)Math.round(Math.pow(radius,2)*3.07013 * 1000d) / 1000d);
                    height_edit.setText(""+(double)Math.round(1.1114*radius * 1000d) / 1000d);
                    circum_edit.setText(""+(double)Math.round((Math.PI*diameter) * 1000d) / 1000d);

                }

                else if (!height_edit.getText().toString().equals(""))
                {
                    // Height divided by its factor gives the radius. Height 11.114 gives 10.0.
                    height = Double.parseDouble(height_edit.getText().toString());
                    radius = height/1.1114;
                    // Only this branch rounds the radius to three decimals before the strut
                    // lengths are computed, so the struts come from the rounded radius.
                    radius = (double) Math.round(radius * 1000d) / 1000d;
                    // Writes the radius to standard output, which on Android goes to the log;
                    // nothing in the view uses it.
                    System.out.println("HEIGHT radius = "+radius);
                    diameter = radius*2;

                    strut_a_value = (double) Math.round(.19814743*radius * 1000d) / 1000d;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    strut_b_value = (double) Math.round(.23179025*radius * 1000d) / 1000d;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    strut_c_value = (double) Math.round(.22568578*radius * 1000d) / 1000d;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    strut_d_value = (double) Math.round(.24724291*radius * 1000d) / 1000d;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    strut_e_value = (double) Math.round(.25516701*radius * 1000d) / 1000d;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    strut_f_value = (double) Math.round(.24508578*radius * 1000d) / 1000d;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));

                    strut_g_value = (double) Math.round(.26159810*radius * 1000d) / 1000d;
                    strut7_length_edit.setText(""+String.valueOf(strut_g_value));

                    strut_h_value = (double) Math.round(.23159760*radius * 1000d) / 1000d;
                    strut8_length_edit.setText(""+String.valueOf(strut_h_value));

                    strut_i_value = (double) Math.round(.24534642*radius * 1000d) / 1000d;
                    strut9_length_edit.setText(""+String.valueOf(strut_i_value));

                    //Updating other fields using the relevant formulas
                    radius_edit.setText(""+(double)Math.round(radius * 1000d) / 1000d);
                    diameter_edit.setText(""+(double)Math.round((radius*2) * 1000d) / 1000d);
                    // Unlike the other branches, the height field shows the entered height
                    // rounded, not a value recomputed from the rounded radius.
                    height_edit.setText(""+(double)Math.round((height) * 1000d) / 1000d);
                    area_edit.setText(""+(double)Math.round(Math.pow(radius,2)*3.07013 * 1000d) / 1000d);
                    circum_edit.setText(""+(double)Math.round((Math.PI*diameter) * 1000d) / 1000d);


                }

                else if (!circum_edit.getText().toString().equals(""))
                {
                    // Circumference divided by π gives the diameter, and halving that gives the
                    // radius. Entering 62.832 gives 20.0000156..., then 10.0000078, which shows as
                    // radius 10.0.
                    circumfrence = Double.parseDouble(circum_edit.getText().toString());
                    radius = circumfrence/Math.PI;
                    radius = radius/2;
                    diameter = radius*2;


                    strut_a_value = (double) Math.round(.19814743*radius * 1000d) / 1000d;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    strut_b_value = (double) Math.round(.23179025*radius * 1000d) / 1000d;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    strut_c_value = (double) Math.round(.22568578*radius * 1000d) / 1000d;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    strut_d_value = (double) Math.round(.24724291*radius * 1000d) / 1000d;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    strut_e_value = (double) Math.round(.25516701*radius * 1000d) / 1000d;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    strut_f_value = (double) Math.round(.24508578*radius * 1000d) / 1000d;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));

                    strut_g_value = (double) Math.round(.26159810*radius * 1000d) / 1000d;
                    strut7_length_edit.setText(""+String.valueOf(strut_g_value));

                    strut_h_value = (double) Math.round(.23159760*radius * 1000d) / 1000d;
                    strut8_length_edit.setText(""+String.valueOf(strut_h_value));

                    strut_i_value = (double) Math.round(.24534642*radius * 1000d) / 1000d;
                    strut9_length_edit.setText(""+String.valueOf(strut_i_value));

                    //Updating other fields using the relevant formulas
                    radius_edit.setText(""+(double)Math.round(radius * 1000d) / 1000d);
                    diameter_edit.setText(""+(double)Math.round((radius*2) * 1000d) / 1000d);
                    area_edit.setText(""+(double)Math.round(Math.pow(radius,2)*3.07013 * 1000d) / 1000d);
                    height_edit.setText(""+(double)Math.round(1.1114*radius * 1000d) / 1000d);
                    circum_edit.setText(""+(double)Math.round((Math.PI*diameter) * 1000d) / 1000d);

                }
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }




            }
        });

        // Whitens all five fields, empties them and empties the strut views, so nothing is left in
        // a field to act as the next input.
        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //clear all edit texts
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
                // Empties all nine strut views through strutsViewsList.
                clearStruts();
            }
        });

        /**
         * Load advertisement banner
         * **/
        loadBanner();

    }

    /**
     * Destroys the banner created in loadBanner, which is the container's first child, then
     * empties the container; the null check covers the case where loadBanner never ran.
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
     * Sets every view in strutsViewsList to empty text; with an empty list it does nothing.
     */
    public void clearStruts()
    {
        for(int i=0; i<strutsViewsList.size(); i++)
            strutsViewsList.get(i).setText("");
    }

    /**
     * Plays the library's BounceInDown effect on the view for 2000 ms; onResume uses it for the
     * first-run bounce of the strut table.
     */
    public void animate_with_yoyo(View view)
    {
        YoYo.with(Techniques.BounceInDown)
                .duration(2000)
                .playOn(view);
    }

    /**
     * Animates the view's scrollY property from 0 to 1000 over 2000 ms through its setScrollY
     * setter.
     */
    public void animate_scroll(View view)
    {
        ObjectAnimator.ofInt(view, "scrollY",  0, 1000).setDuration(2000).start();
    }



    /**
     * On the first resume ever, stores the flag so later resumes skip this block, then bounces the
     * strut table on phones.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The preferences file is named by the app_name string, so any screen using the same name
        // shares this file, with prevStarted_5 as this screen's own key.
        SharedPreferences prefs_5 = getActivity().getSharedPreferences(getString(R.string.app_name),Context.MODE_PRIVATE);
        if(!prefs_5.getBoolean(prevStarted_5, false)) //If this is the first time this has been run.
        {
            SharedPreferences.Editor editor = prefs_5.edit();
            editor.putBoolean(prevStarted_5, Boolean.TRUE);
            // apply() writes in the background. The in-memory value is already true, so a second
            // onResume in the same process also skips the animation.
            editor.apply();

            // Tablets, as defined by isTablet, set the flag but skip the animation.
            if(!isTablet(getContext())) {

                animate_with_yoyo(strut_table);
            }
        }


    }

    /**
     * Masks the screen size bits out of screenLayout and compares them with the size constants, so
     * large and xlarge both count as tablets and small and normal do not.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Fills DisplayMetrics from the default display and treats any densityDpi of 400 or less as
     * small. The test looks only at density, not at physical size: a 420 dpi phone is not small,
     * while a 320 dpi one is.
     */
    public boolean isSmall() {
        DisplayMetrics metrics = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        if (metrics.densityDpi <= 400) {
            return true;
        }

        else
            return false;
    }


    //required for Google AdBanner
    private void loadBanner() {

        // This uses getView(), so loadBanner must run after the view exists, as it does at the end
        // of onViewCreated. The container found here is also kept in the ad_container field for
        // onDestroy.
        ad_container = getView().findViewById(R.id.ad_container);

        // Built in code, not inflated, so loadBanner is the only place that owns this view.
        // onDestroy reaches it as child 0 of the container.
        AdView mAdView = new AdView(getContext());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad view is added before its size is set. The size and the request are applied right
        // after, then loadAd starts the request.
        ad_container.addView(mAdView);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The ad size is set before loadAd is called, and it comes from the current width in dp.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);
        // Start loading the ads in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the display's width from pixels to dp, then asks the ads library for an anchored
     * adaptive banner size that fits that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates the result. A width of 1080 px at density 2.625 gives 411.43, which
        // becomes 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

}
