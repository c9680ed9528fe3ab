package talsatia.domemaster_free;

import android.animation.ObjectAnimator;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Calculator screen: one value entered in any of five fields (radius, diameter, area, height,
 * circumference) fills in the other four and six strut lengths, all rounded to 3 decimal places.
 */
public class fragment_v4 extends Fragment {

    private TableLayout strut_table;
    private TextView diagrams,
                     go, ac;
    /**
     * Filled in onViewCreated in strut order; it is a field, so it lasts as long as the fragment
     * instance.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<>();
    private TextView strut1_length_edit, strut2_length_edit, strut3_length_edit,
                     strut4_length_edit, strut5_length_edit, strut6_length_edit,
                     end_of_list;
    /**
     * Boxed Doubles hold the last computed strut lengths, rounded to 3dp; they stay null until Go
     * has run once with a value.
     */
    private Double strut_a_value, strut_b_value, strut_c_value, strut_d_value, strut_e_value,strut_f_value;
    private LinearLayout ad_container;
    private TextView v_text;
    private ScrollView struts_scrollview;
    /**
     * Key under which the first-run flag for this screen is stored; another screen using the same
     * key would share the flag.
     */
    private String prevStarted_4 = "prevStarted_4";

    //onCreateView is called when Fragment should create its View object hierarchy,
    //either dynamically or via XML Layout inflation
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        //inflating the layout for this fragment (Instantiate a Layout XML file into its corresponding  UI View Objects)
        View view = inflater.inflate(R.layout.fragment_v4, container, false);


        // All view lookups and listeners are set in onViewCreated, after this view has been
        // returned.
        return view;

    }


    //onViewCreated is then called immediately after onCreateView() so that Fragment may do initialization
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout top_header = view.findViewById(R.id.top_header);
        go = view.findViewById(R.id.btn_go);
        ac = view.findViewById(R.id.btn_ac);
        diagrams = view.findViewById(R.id.btn_diagrams);
        EditText radius_edit = view.findViewById(R.id.radius_edit);
        EditText diameter_edit = view.findViewById(R.id.diameter_edit);
        EditText height_edit = view.findViewById(R.id.height_edit);
        EditText area_edit = view.findViewById(R.id.area_edit);
        EditText circum_edit = view.findViewById(R.id.circum_edit);
        // Each strut field is added to strutsViewsList as it is found, so the list order matches
        // strut 1 to 6; clearStruts relies on this list. If a view is created again, the same list
        // also keeps the earlier views.
        strut1_length_edit = view.findViewById(R.id.strut1_length_edit); strutsViewsList.add(strut1_length_edit);
        strut2_length_edit = view.findViewById(R.id.strut2_length_edit); strutsViewsList.add(strut2_length_edit);
        strut3_length_edit = view.findViewById(R.id.strut3_length_edit); strutsViewsList.add(strut3_length_edit);
        strut4_length_edit = view.findViewById(R.id.strut4_length_edit); strutsViewsList.add(strut4_length_edit);
        strut5_length_edit = view.findViewById(R.id.strut5_length_edit); strutsViewsList.add(strut5_length_edit);
        strut6_length_edit = view.findViewById(R.id.strut6_length_edit); strutsViewsList.add(strut6_length_edit);
        struts_scrollview = view.findViewById(R.id.struts_scrollview);
        strut_table = view.findViewById(R.id.strut_table);
        end_of_list = view.findViewById(R.id.end_of_list);


        // The header is hidden only on devices that are both below the large screen size and at or
        // below 400 dpi; tablets always keep it.
        if(!isTablet(getActivity()) && (isSmall())){

            top_header.setVisibility(View.GONE);

        }



        //Listeners for EditText boxes - to change background when edit text selected. deselected ones should be grey and are cleared
        radius_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                radius_edit.setBackgroundResource(R.color.white);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setText("");height_edit.setText("");area_edit.setText("");circum_edit.setText("");
            }
        });

        diameter_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                diameter_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                height_edit.setText("");area_edit.setText("");circum_edit.setText("");
            }
        });

        height_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                height_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                diameter_edit.setText("");area_edit.setText("");circum_edit.setText("");
            }
        });

        area_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                area_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                diameter_edit.setText("");height_edit.setText("");circum_edit.setText("");
            }
        });

        circum_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                circum_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                radius_edit.setText("");
                diameter_edit.setText("");height_edit.setText("");area_edit.setText("");
            }
        });

        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Fragment fragment = new Diagrams_v4_Fragment();

                FragmentManager fragmentManager = getParentFragmentManager();

                FragmentTransaction transaction = fragmentManager.beginTransaction(); //Fragment operations such as add, remove, attach, detach, and replace can be done within a transaction. Transactions are started using beginTransaction. commit finalizes the transaction.
                // The enter and exit animations apply only to this transaction. Because there is
                // no back stack entry, no pop animations are given.
                transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top);
                // replace removes this fragment's view from main_layout. It is not added to the
                // back stack, so Back does not return here through this transaction.
                transaction.replace(R.id.main_layout, fragment);
                transaction.commit();


            }
        });


        //Create/Initialize OnClickListener that listens for click on the go button
        go.setOnClickListener(new View.OnClickListener()  {


            @Override
            public void onClick(View view) {
                // The field being edited keeps its focus and runs its focus listener again, which
                // clears the others, as they may still hold the last results, so it is the only
                // input. Clearing its focus would, before Android 9, hand the focus to radius_edit
                // and clear this field.
                View focused = getView().findFocus();
                if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);





                //INITIALIZING STRING VARIABLE AND HOLDING IT EQUAL TO THE VALUE TYPED INTO THE RADIUS EDIT TEXT FIELD
                String radius_string; //defining a String variable called radius string. (Getting text from a EditText object always emits in a String)
                radius_string = radius_edit.getText().toString();


                //IF statement checks to see if all of the 5 EditText fields are empty and will display Toast text message saying "Enter a Value"
                if (diameter_edit.getText().toString().equals("") && radius_edit.getText().toString().equals("") && area_edit.getText().toString().equals("")
                        && height_edit.getText().toString().equals("") && circum_edit.getText().toString().equals("")){


                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show(); //Toast messages are just little messages that appear near the bottom of the screen for a few seconds that then fade out

                }else {

                    // method called as so so the keyboard will close automatically
                    try {
                        // getCurrentFocus can return null when no view has focus, which throws
                        // inside the try; the catch drops it so a keyboard that is already hidden
                        // does not stop the calculation.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }


                //starting if statements that are executed if one of the cases are satisfied.
                //1 of 5 options can happen. They are cases are Radius, Diameter, Area, Height and Circumference

                //if Radius is not empty then the code is executed and conversions calculated etc.
                try {
                if (!(radius_edit.getText().toString().equals(""))){

                    radius_string = radius_edit.getText().toString();

                    // Double.parseDouble throws NumberFormatException on text it cannot read, such
                    // as "." or "-"; the catch after the last branch then asks for a value.
                    double radius_double = Double.parseDouble(radius_string); //parsing the string radius into a double so I can do math manipulation etc.
                    //Double.parseDouble("-1"); >> -1.0
                    double diameter_double = radius_double*2; //Diameter is 2*Radius etc


                    //Calculating the strut values!!!!!
                    //the method Math.round returns : the value of the argument rounded to the nearest long value.
                    //we multiply by 1000 then divide by 1000 to get 3dp
                    double temp_double = 0.25318 * radius_double * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    // Math.round returns a long that is widened back to double, so dividing by
                    // 1000 gives 3 decimal places; e.g. radius 2.5 gives 0.25318 * 2.5 * 1000 =
                    // 632.95, which rounds to 633 and shows as 0.633. Each strut follows the same
                    // scale, round and divide steps with its own factor.
                    temp_double = Math.round(temp_double);
                    double convertedValue = temp_double/1000;
                    strut_a_value = convertedValue; //convertedValue is then equal to the strut_a value and is turned into a string before
                    //I can actually do setText and assign it to the EditText strut value since setText only accepts String.
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));


                    //strut b
                    temp_double = 0.29524 * radius_double * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_b_value = temp_double;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    //strut c
                    temp_double = 0.29453 * radius_double * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_c_value = temp_double;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    //strut d
                    temp_double = 0.31287 * radius_double * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_d_value = temp_double;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    //strut e
                    temp_double = 0.32492 * radius_double * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_e_value = temp_double;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    //strut f
                    temp_double = 0.29859 * radius_double * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_f_value = temp_double;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));



                    /*Rounds values to 3 decimal places and set text for each box
                      Sets the values that will show on the screen in the EditText boxes to each calculation. Seperate for each eg radius ,diameter
                      area, height, circ. Each one uses Math.round function to take it to the nearest integer and multiplying by 1000
                      then divide by 1000 in the end. The use of ""+ at start is so the text of the editbox is made into a String so it display text on screen.
                      This goes for all the seperate editboxes.
                     */
                    temp_double = radius_double*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    // The radius field is rewritten with its rounded value, so an entry such as
                    // 2.50049 is shown as 2.5 after Go.
                    radius_edit.setText(""+temp_double);


                    temp_double = diameter_double*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    diameter_edit.setText(""+temp_double);


                    // This is the same area factor used in reverse in the area branch, so entering
                    // the area shown here gives back the same radius, up to the 3dp rounding.
                    temp_double = 3.0902*Math.pow(radius_double,2)*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    area_edit.setText(""+temp_double);


                    // Multiplying by 1 leaves the radius unchanged; height is shown as equal to
                    // the radius.
                    temp_double = radius_double*1*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    height_edit.setText(""+temp_double);


                    // Circumference is diameter times π; e.g. radius 2.5 gives 5 * π = 15.70796,
                    // shown as 15.708.
                    temp_double = diameter_double*Math.PI*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    circum_edit.setText(""+temp_double);



                }

                //if diameter is not empty, code is executed and conversions calculated etc.
                else if(!(diameter_edit.getText().toString().equals(""))){


                    String diameter_string2;
                    diameter_string2 = diameter_edit.getText().toString();
                    double diameter_double2=  Double.parseDouble(diameter_string2);
                    // Radius is half the diameter; e.g. diameter 5 gives radius 2.5, and
                    // everything else is derived from that radius as in the radius branch.
                    double radius_double2 = diameter_double2/2;


                    //Calculating the strut values!!!!!
                    //the method Math.round returns : the value of the argument rounded to the nearest long value.
                    //we multiply by 1000 then divide by 1000 to get 3dp
                    double temp_double = 0.25318 * radius_double2 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    double convertedValue = temp_double/1000;
                    strut_a_value = convertedValue;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    //strut b
                    temp_double = 0.29524 * radius_double2 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_b_value = temp_double;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    //strut c
                    temp_double = 0.29453 * radius_double2 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_c_value = temp_double;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    //strut d
                    temp_double = 0.31287 * radius_double2 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_d_value = temp_double;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    //strut e
                    temp_double = 0.32492 * radius_double2 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_e_value = temp_double;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    //strut f
                    temp_double = 0.29859 * radius_double2 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_f_value = temp_double;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));



                    //Rounds values to 3 decimal places and set text for each box
                    temp_double = radius_double2*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    radius_edit.setText(""+temp_double);


                    temp_double = diameter_double2*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    diameter_edit.setText(""+temp_double);


                    temp_double = 3.0902*Math.pow(radius_double2,2)*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    area_edit.setText(""+temp_double);


                    temp_double = radius_double2*1*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    height_edit.setText(""+temp_double);


                    temp_double = diameter_double2*Math.PI*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    circum_edit.setText(""+temp_double);



                }
                //if Area is not empty, code is executed and conversions calculated etc
                else if(!(area_edit.getText().toString().equals(""))){

                    String area_string3;
                    area_string3 = area_edit.getText().toString();
                    double area_double3=  Double.parseDouble(area_string3);
                    // Area is taken as 3.0902 times the radius squared, so the radius is its
                    // square root after dividing; e.g. area 12.3608 gives sqrt(4) = 2.0. A
                    // negative area gives NaN and every derived field shows "NaN".
                    double radius_double3 = Math.sqrt((area_double3/3.0902));
                    double diameter_double3 = radius_double3*2;


                    //Calculating the strut values!!!!!
                    //the method Math.round returns : the value of the argument rounded to the nearest long value.
                    //we multiply by 1000 then divide by 1000 to get 3dp
                    double temp_double = 0.25318 * radius_double3 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    double convertedValue = temp_double/1000;
                    strut_a_value = convertedValue;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    //strut b
                    temp_double = 0.29524 * radius_double3 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_b_value = temp_double;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    //strut c
                    temp_double = 0.29453 * radius_double3 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_c_value = temp_double;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    //strut d
                    temp_double = 0.31287 * radius_double3 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_d_value = temp_double;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    //strut e
                    temp_double = 0.32492 * radius_double3 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_e_value = temp_double;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    //strut f
                    temp_double = 0.29859 * radius_double3 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_f_value = temp_double;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));


                    //Rounds values to 3 decimal places and set text for each box
                    temp_double = radius_double3*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    radius_edit.setText(""+temp_double);


                    temp_double = diameter_double3*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    diameter_edit.setText(""+temp_double);


                    temp_double = 3.0902*Math.pow(radius_double3,2)*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    area_edit.setText(""+temp_double);


                    temp_double = radius_double3*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    height_edit.setText(""+temp_double);


                    temp_double = diameter_double3*Math.PI*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    circum_edit.setText(""+temp_double);

                }
                //if Height is not empty, code is executed and conversions calculated etc.
                else if(!(height_edit.getText().toString().equals(""))){


                    String height_string4;
                    height_string4 = height_edit.getText().toString();
                    double height_double4=  Double.parseDouble(height_string4);
                    // Height is treated as equal to the radius in every branch, so this value is
                    // used as the radius directly.
                    double radius_double4 = height_double4;
                    double diameter_double4 = radius_double4*2;


                    //Calculating the strut values!!!!!
                    //the method Math.round returns : the value of the argument rounded to the nearest long value.
                    //we multiply by 1000 then divide by 1000 to get 3dp
                    double temp_double = 0.25318 * radius_double4 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    double convertedValue = temp_double/1000;
                    strut_a_value = convertedValue;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    //strut b
                    temp_double = 0.29524 * radius_double4 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_b_value = temp_double;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    //strut c
                    temp_double = 0.29453 * radius_double4 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_c_value = temp_double;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    //strut d
                    temp_double = 0.31287 * radius_double4 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_d_value = temp_double;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));

                    //strut e
                    temp_double = 0.32492 * radius_double4 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_e_value = temp_double;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    //strut f
                    temp_double = 0.29859 * radius_double4 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_f_value = temp_double;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));




                    //Rounds values to 3 decimal places and set text for each box
                    temp_double = radius_double4*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    radius_edit.setText(""+temp_double);


                    temp_double = diameter_double4*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    diameter_edit.setText(""+temp_double);


                    temp_double = 3.0902*Math.pow(radius_double4,2)*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    area_edit.setText(""+temp_double);


                    temp_double = radius_double4*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    height_edit.setText(""+temp_double);


                    temp_double = diameter_double4*Math.PI*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    circum_edit.setText(""+temp_double);
                }
                //if Circumference is not empty, code is executed and conversions calculated etc.
                else if(!(circum_edit.getText().toString().equals(""))){

                    // Unlike the other branches, this one rounds the radius before anything is
                    // derived from it, so its outputs can differ in the last digit from entering
                    // the same radius directly.
                    double temp_double;
                    double radius_double5;

                    String circ_string5;
                    circ_string5 = circum_edit.getText().toString();
                    double circ_double5=  Double.parseDouble(circ_string5);
                    // Radius is circumference over 2π and is rounded to 3dp here, before the
                    // struts are derived, so the struts come from the rounded radius and not the
                    // exact one; e.g. 10 / π / 2 = 1.59155 becomes 1.592.
                    temp_double = circ_double5/Math.PI/2;
                    temp_double = temp_double*1000;
                    temp_double = Math.round(temp_double);
                    radius_double5 = temp_double/1000;
                    double diameter_double5 = radius_double5*2;


                    //Calculating the strut values!!!!!
                    //the method Math.round returns : the value of the argument rounded to the nearest long value.
                    //we multiply by 1000 then divide by 1000 to get 3dp
                    temp_double = 0.25318 * radius_double5 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    double convertedValue = temp_double/1000;
                    strut_a_value = convertedValue;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    //strut b
                    temp_double = 0.29524 * radius_double5 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_b_value = temp_double;
                    strut2_length_edit.setText(""+String.valueOf(strut_b_value));

                    //strut c
                    temp_double = 0.29453 * radius_double5 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_c_value = temp_double;
                    strut3_length_edit.setText(""+String.valueOf(strut_c_value));

                    //strut d
                    temp_double = 0.31287 * radius_double5 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_d_value = temp_double;
                    strut4_length_edit.setText(""+String.valueOf(strut_d_value));


                    //strut e
                    temp_double = 0.32492 * radius_double5 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_e_value = temp_double;
                    strut5_length_edit.setText(""+String.valueOf(strut_e_value));

                    //strut f
                    temp_double = 0.29859 * radius_double5 * 1000; //scale by 1000 then do Math.round then divide by 1000 to get 3dp.
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    strut_f_value = temp_double;
                    strut6_length_edit.setText(""+String.valueOf(strut_f_value));




                    //Rounds values to 3 decimal places and set text for each box
                    temp_double = radius_double5*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    radius_edit.setText(""+temp_double);


                    temp_double = diameter_double5*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    diameter_edit.setText(""+temp_double);


                    temp_double = 3.0902*Math.pow(radius_double5,2)*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    area_edit.setText(""+temp_double);


                    temp_double = radius_double5*1*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    height_edit.setText(""+temp_double);


                    temp_double = diameter_double5*Math.PI*1000;
                    temp_double = Math.round(temp_double);
                    temp_double = temp_double/1000;
                    circum_edit.setText(""+temp_double);

                }
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }

            }


        });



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
                // The five inputs go back to white with no field marked as active, and the strut
                // outputs are emptied through the shared list.
                clearStruts();

            }
        });


        loadBanner();





    }



    @Override
    public void onDestroy() {

        super.onDestroy();
        // Removing the child views detaches any AdView held by this container. The null check
        // covers the case where the field was never set.
        if (ad_container != null) {
            ((AdView) ad_container.getChildAt(0)).destroy();
            ad_container.removeAllViews();
        }
    }









    //clears the text of every strut length field
    public void clearStruts(){

        // strutsViewsList holds the six strut fields in the order they were added in
        // onViewCreated, so this clears all of them, and only them.
        for (int i = 0; i < strutsViewsList.size(); i++) {
            strutsViewsList.get(i).setText("");
        }

    }



    /**
     * Called from onResume after the view exists; the view must already be laid out for the bounce
     * to show.
     */
    public void animate_with_yoyo(View view) {
        // The bounce plays over 2000 ms on the view it is given; onResume gives it the strut
        // table.
        YoYo.with(Techniques.BounceInDown)
                .duration(2000)
                .playOn(view);
    }



    /**
     * Works on any view with a scrollY property, most usefully the strut ScrollView.
     */
    public void animate_scroll(View view) {

        // This animates the "scrollY" property through its setter from 0 to 1000 pixels over 2000
        // ms; a ScrollView clamps the value to its real scroll range.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "scrollY", 0,1000);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }




    @Override
    public void onResume() {
        super.onResume();

        // The preferences file is named after the app_name string, so any other screen that reads
        // first-run flags must use the same name to share this file.
        SharedPreferences previouslyStarted = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        boolean previouslyStarted_value = previouslyStarted.getBoolean(prevStarted_4, false);


        // The flag is written before the animation runs, so the drop-in plays at most once per
        // install, for this key only. apply() writes in the background, which is enough because
        // the value is read again only on a later resume.
        if (!previouslyStarted_value) {

            SharedPreferences.Editor edit = previouslyStarted.edit();

            edit.putBoolean(prevStarted_4, Boolean.TRUE);

            edit.apply();


            // On tablets the flag is still set but no animation plays, so a tablet never shows the
            // drop-in.
            if (!isTablet(getContext())) {

                animate_with_yoyo(strut_table);

            }


        }


    }


    /**
     * Reads the configuration of the context passed in; onResume passes getContext(), which is
     * non-null while the fragment is attached.
     */
    public boolean isTablet(Context context){

        // Screen size values under SCREENLAYOUT_SIZE_MASK grow from small to xlarge, so this is true
        // for large and xlarge screens. An undefined size counts as not a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

    }




    public boolean isSmall(){

        // getActivity() must be attached when this runs; it is called from onViewCreated, where
        // the fragment is attached.
        DisplayMetrics metrics = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The limit is inclusive: exactly 400 dpi counts as small.
        return metrics.densityDpi <= 400;

    }





    private void loadBanner() {


        // getView() is non-null only after onCreateView has returned, so this must stay in
        // onViewCreated or later.
        ad_container = getView().findViewById(R.id.ad_container);

        // Create a new ad view.
        AdView adView = new AdView(getContext()); //AdView objects, specifically banner ads,stay in your view hierarchy throughout a user's time in or on your app

        //setting my adview unit id.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        // A new AdView is added on every view creation. If the view is created again, for example
        // after returning from the diagrams screen, the new layout's container gets its own
        // AdView.
        ad_container.addView(adView); //Adds a previously created AdView to the ad_container Layout (contains my ad in it)


        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build(); // this builds (initializes) an AdRequest instance using the current Builder() configuration


        //Sets the anchored adaptive banner ad size for the given width for the current device orientation.
        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);


    }


    /**
     * Uses the whole display width, not the container width, so the banner can be wider than its
     * container when the layout has margins.
     */
    private AdSize getAdSize() {


        // Determine the screen width (less decorations) to use for the ad width.


        //Display class gives you information about the size and density of a logical display.
        Display display = getActivity().getWindowManager().getDefaultDisplay();



        //DisplayMetrics is a structure describing general information about a display, such as its size, density, and font scaling.
        DisplayMetrics outMetrics = new DisplayMetrics();


        //The method Display.getMetrics() is used to fill a DisplayMetrics object with information about the display.
        display.getMetrics(outMetrics);



        float widthPixels = outMetrics.widthPixels; //absolute width of the display in pixels.



        float density = outMetrics.density; //variable called density a float (since its decimal) that is equal to logical density of the display.

        //widthPixels / density is the Width of the screen represented in ‘device-independent pixels’ or dp.
        int adWidth = (int) (widthPixels / density);

        //The width in dp is used to return the Current Orientation Anchored Adaptive Banner Ad Size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.getContext(), adWidth);



    }

}
