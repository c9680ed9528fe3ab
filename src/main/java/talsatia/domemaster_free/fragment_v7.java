/*
 * Calculator screen that takes one measurement of a circle (radius, diameter, area, height or
 * circumference) and, on Go, turns it into a radius, writes all five measurements back and fills
 * fifteen strut lengths, each the radius times its own fixed factor rounded to three decimals. The
 * five focus listeners keep only one input filled, because entering a field empties the other
 * four; Go then takes the first non-empty field in a fixed order. AC empties every input and
 * output. Around this, the screen hides its header on some phones, plays a bounce on the strut
 * table on the first resume only, opens a diagrams fragment, and loads an adaptive banner ad that
 * onDestroy releases.
 */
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
 * A fragment with the public no-argument constructor the framework needs to re-create it; the
 * views are looked up and all listeners are wired in onViewCreated, so fields holding views are
 * null before that runs.
 */
public class fragment_v7 extends Fragment {
    private TextView diagrams;
    private TextView go;
    private TextView ac;
    private TextView v_text;
    /**
     * The fifteen strut outputs; the shown code only writes to them, so their text comes from Go
     * or is emptied by clearStruts.
     */
    private TextView strut1_length_edit;
    private TextView strut2_length_edit;
    private TextView strut3_length_edit;
    private TextView strut4_length_edit;
    private TextView strut5_length_edit;
    private TextView strut6_length_edit;
    private TextView strut7_length_edit;
    private TextView strut8_length_edit;
    private TextView strut9_length_edit;
    private TextView strut10_length_edit;
    private TextView strut11_length_edit;
    private TextView strut12_length_edit;
    private TextView strut13_length_edit;
    private TextView strut14_length_edit;
    private TextView strut15_length_edit;
    private TextView end_of_list;
    /**
     * Holds the strut views in order, so index i is strut (i + 1); entries are only ever added,
     * never removed, and clearStruts walks the whole list.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<>();
    /**
     * Set in loadBanner; onDestroy reads it to find and destroy the AdView, and it stays null if
     * loadBanner never ran.
     */
    private LinearLayout ad_container;
    /**
     * Last strut lengths computed by Go, a to o matching strut1 to strut15, already rounded to
     * three decimals; as boxed Doubles they stay null until Go first succeeds, and AC does not
     * reset them.
     */
    private Double strut_a_value, strut_b_value, strut_c_value, strut_d_value, strut_e_value, strut_f_value,
            strut_g_value, strut_h_value, strut_i_value, strut_j_value, strut_k_value, strut_l_value,
            strut_m_value, strut_n_value, strut_o_value;
    private ScrollView struts_scrollview;
    /**
     * SharedPreferences key of the flag that limits the strut-table bounce to the first resume.
     */
    private String prevStarted_7 = "prevStarted_7";
    private TableLayout strut_table;
    public fragment_v7() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would fail, since the view would already
        // have a parent.
        return inflater.inflate(R.layout.fragment_v7, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() is non-null here, which loadBanner at the end
        // depends on.
        super.onViewCreated(view, savedInstanceState);

        // top_header is the only view whose visibility depends on screen size and density.
        ConstraintLayout layout = view.findViewById(R.id.top_header);
        go =  view.findViewById(R.id.btn_go);
        ac =  view.findViewById(R.id.btn_ac);
        diagrams =  view.findViewById(R.id.btn_diagrams);

        // The five inputs are locals that the anonymous listeners below capture; they are never
        // reassigned, which Java requires for captured locals.
        EditText radius_edit = view.findViewById(R.id.radius_edit);
        EditText diameter_edit = view.findViewById(R.id.diameter_edit);
        EditText height_edit = view.findViewById(R.id.height_edit);
        EditText area_edit = view.findViewById(R.id.area_edit);
        EditText circum_edit = view.findViewById(R.id.circum_edit);


        // Each strut view is added to strutsViewsList right after its lookup, which keeps the list
        // order equal to the strut numbering.
        strut1_length_edit = view.findViewById(R.id.strut1_length_edit);
        strutsViewsList.add(strut1_length_edit);
        strut2_length_edit = view.findViewById(R.id.strut2_length_edit);
        strutsViewsList.add(strut2_length_edit);
        strut3_length_edit = view.findViewById(R.id.strut3_length_edit);
        strutsViewsList.add(strut3_length_edit);
        strut4_length_edit = view.findViewById(R.id.strut4_length_edit);
        strutsViewsList.add(strut4_length_edit);
        strut5_length_edit = view.findViewById(R.id.strut5_length_edit);
        strutsViewsList.add(strut5_length_edit);
        strut6_length_edit = view.findViewById(R.id.strut6_length_edit);
        strutsViewsList.add(strut6_length_edit);
        strut7_length_edit = view.findViewById(R.id.strut7_length_edit);
        strutsViewsList.add(strut7_length_edit);
        strut8_length_edit = view.findViewById(R.id.strut8_length_edit);
        strutsViewsList.add(strut8_length_edit);
        strut9_length_edit = view.findViewById(R.id.strut9_length_edit);
        strutsViewsList.add(strut9_length_edit);
        strut10_length_edit = view.findViewById(R.id.strut10_length_edit);
        strutsViewsList.add(strut10_length_edit);
        strut11_length_edit = view.findViewById(R.id.strut11_length_edit);
        strutsViewsList.add(strut11_length_edit);
        strut12_length_edit = view.findViewById(R.id.strut12_length_edit);
        strutsViewsList.add(strut12_length_edit);
        strut13_length_edit = view.findViewById(R.id.strut13_length_edit);
        strutsViewsList.add(strut13_length_edit);
        strut14_length_edit = view.findViewById(R.id.strut14_length_edit);
        strutsViewsList.add(strut14_length_edit);
        strut15_length_edit = view.findViewById(R.id.strut15_length_edit);
        strutsViewsList.add(strut15_length_edit);

        struts_scrollview = view.findViewById(R.id.struts_scrollview);
        strut_table = view.findViewById(R.id.strut_table);

        end_of_list = view.findViewById(R.id.end_of_list);


        // Hides the header only when the screen is neither large nor xlarge and its density is at
        // most 400 dpi: a normal-size phone at 320 dpi loses the header, one at 480 dpi keeps it,
        // and any large screen keeps it.
        if (!(isTablet(getActivity())) && isSmall()){
            layout.setVisibility(View.GONE);
        }


        // The same pattern repeats for all five inputs: the listener whitens its own field, greys
        // the other four and empties them. hasFocus is not read, so the listener does the same
        // work whether the field gains or loses focus.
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



        // Swaps this screen for the diagrams fragment in the main_layout container of the manager
        // that holds this fragment.
        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Diagrams_v7_Fragment diagrams1_fragment = new Diagrams_v7_Fragment();
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                // setCustomAnimations only applies to operations added after it, so it must come
                // before replace; enter_from_top plays on the incoming fragment and exit_to_top on
                // the outgoing one.
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_top,R.anim.exit_to_top);
                fragmentTransaction.replace(R.id.main_layout, diagrams1_fragment);
                // The transaction is not added to the back stack, so Back does not reverse this
                // replacement.
                fragmentTransaction.commit();
            }
        });

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field being edited keeps its focus and runs its focus listener again, which
                // clears the others, as they may still hold the last results, so it is the only
                // input. Clearing its focus would, before Android 9, hand the focus to radius_edit
                // and clear this field.
                View focused = getView().findFocus();
                // findFocus returns null when nothing in the view has focus; instanceof is false
                // for null, so the listener call is skipped and the inputs are read as they are.
                if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);

                double diameter;
                double radius;
                // Read after the listener re-run above, so when an input has focus only its text
                // can still be non-empty.
                String radius_edit_value = radius_edit.getText().toString();
                String diameter_edit_value = diameter_edit.getText().toString();
                String area_edit_value = area_edit.getText().toString();
                String height_edit_value = height_edit.getText().toString();
                String circum_edit_value = circum_edit.getText().toString();

                // When all five are empty, the toast shows and the if-chain below matches no
                // branch, so outputs keep their old text.
                if (radius_edit_value.equals("") && diameter_edit_value.equals("") && area_edit_value.equals("") && height_edit_value.equals("") && circum_edit_value.equals("")){
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        // getCurrentFocus() can be null when no view has focus; the catch swallows
                        // the resulting exception so a failed keyboard hide never stops the
                        // calculation.
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }catch (Exception e){

                    }
                }

                // The first non-empty field wins, in the order radius, diameter, area, height,
                // circumference; each branch derives a radius, computes the fifteen struts from it
                // and rewrites all five inputs from that radius.
                try {
                if (!radius_edit_value.equals("")){
                    radius = Double.parseDouble(radius_edit_value);
                    diameter = (radius * 2);

                    // Each strut is scaled by 1000, rounded by Math.round to a long, then divided
                    // by 1000 as a double, giving three decimals. With radius 10: 0.13774 × 10 =
                    // 1.3774, × 1000 = 1377.4, rounds to 1377, so strut 1 shows 1.377.
                    strut_a_value = ((double) Math.round((0.13774 * radius) * 1000) / 1000);
                    strut1_length_edit.setText("" + String.valueOf(strut_a_value));

                    strut_b_value = ((double) Math.round((0.15197 * radius) * 1000) / 1000);
                    strut2_length_edit.setText("" + String.valueOf(strut_b_value));

                    strut_c_value = ((double) Math.round((0.15664 * radius) * 1000) / 1000);
                    strut3_length_edit.setText("" + String.valueOf(strut_c_value));

                    strut_d_value = ((double) Math.round((0.16154 * radius) * 1000) / 1000);
                    strut4_length_edit.setText("" + String.valueOf(strut_d_value));

                    strut_e_value = ((double) Math.round((0.16480 * radius) * 1000) / 1000);
                    strut5_length_edit.setText("" + String.valueOf(strut_e_value));

                    strut_f_value = ((double) Math.round((0.17066 * radius) * 1000) / 1000);
                    strut6_length_edit.setText("" + String.valueOf(strut_f_value));

                    strut_g_value = ((double) Math.round((0.17098 * radius) * 1000) / 1000);
                    strut7_length_edit.setText("" + String.valueOf(strut_g_value));

                    strut_h_value = ((double) Math.round((0.17132 * radius) * 1000) / 1000);
                    strut8_length_edit.setText("" + String.valueOf(strut_h_value));

                    strut_i_value = ((double) Math.round((0.17353 * radius) * 1000) / 1000);
                    strut9_length_edit.setText("" + String.valueOf(strut_i_value));

                    strut_j_value = ((double) Math.round((0.17585 * radius) * 1000) / 1000);
                    strut10_length_edit.setText("" + String.valueOf(strut_j_value));

                    strut_k_value = ((double) Math.round((0.18155 * radius) * 1000) / 1000);
                    strut11_length_edit.setText("" + String.valueOf(strut_k_value));

                    strut_l_value = ((double) Math.round((0.18161 * radius) * 1000) / 1000);
                    strut12_length_edit.setText("" + String.valueOf(strut_l_value));

                    strut_m_value = ((double) Math.round((0.18237 * radius) * 1000) / 1000);
                    strut13_length_edit.setText("" + String.valueOf(strut_m_value));

                    strut_n_value = ((double) Math.round((0.18548 * radius) * 1000) / 1000);
                    strut14_length_edit.setText("" + String.valueOf(strut_n_value));

                    strut_o_value = ((double) Math.round((0.18791 * radius) * 1000) / 1000);
                    strut15_length_edit.setText("" + String.valueOf(strut_o_value));

                    // Inputs are rewritten from the same radius: radius 10 gives diameter 20.0,
                    // area π × 100 = 314.159, height 10 × 1.08 = 10.8 and circumference π × 20 =
                    // 62.832. A Double prints whole numbers with a trailing .0, so 20 shows as
                    // 20.0.
                    radius_edit.setText("" + ((double) Math.round((radius) * 1000) / 1000));
                    diameter_edit.setText("" + ((double) Math.round((diameter) * 1000) / 1000));
                    area_edit.setText("" + ((double) Math.round((Math.PI * Math.pow(radius, 2)) * 1000) / 1000));
                    height_edit.setText("" + ((double) Math.round((radius * 1.08) * 1000) / 1000));
                    circum_edit.setText("" + ((double) Math.round((Math.PI * diameter) * 1000) / 1000));

                }else if (!diameter_edit_value.equals("")){
                    // Diameter 20 halves to radius 10, so the struts match the radius-10 case; as
                    // in the radius branch, the radius is not rounded before the struts are
                    // computed.
                    diameter = Double.parseDouble(diameter_edit_value);
                    radius = (diameter / 2);

                    strut_a_value = ((double) Math.round((0.13774 * radius) * 1000) / 1000);
                    strut1_length_edit.setText("" + String.valueOf(strut_a_value));

                    strut_b_value = ((double) Math.round((0.15197 * radius) * 1000) / 1000);
                    strut2_length_edit.setText("" + String.valueOf(strut_b_value));

                    strut_c_value = ((double) Math.round((0.15664 * radius) * 1000) / 1000);
                    strut3_length_edit.setText("" + String.valueOf(strut_c_value));

                    strut_d_value = ((double) Math.round((0.16154 * radius) * 1000) / 1000);
                    strut4_length_edit.setText("" + String.valueOf(strut_d_value));

                    strut_e_value = ((double) Math.round((0.16480 * radius) * 1000) / 1000);
                    strut5_length_edit.setText("" + String.valueOf(strut_e_value));

                    strut_f_value = ((double) Math.round((0.17066 * radius) * 1000) / 1000);
                    strut6_length_edit.setText("" + String.valueOf(strut_f_value));

                    strut_g_value = ((double) Math.round((0.17098 * radius) * 1000) / 1000);
                    strut7_length_edit.setText("" + String.valueOf(strut_g_value));

                    strut_h_value = ((double) Math.round((0.17132 * radius) * 1000) / 1000);
                    strut8_length_edit.setText("" + String.valueOf(strut_h_value));

                    strut_i_value = ((double) Math.round((0.17353 * radius) * 1000) / 1000);
                    strut9_length_edit.setText("" + String.valueOf(strut_i_value));

                    strut_j_value = ((double) Math.round((0.17585 * radius) * 1000) / 1000);
                    strut10_length_edit.setText("" + String.valueOf(strut_j_value));

                    strut_k_value = ((double) Math.round((0.18155 * radius) * 1000) / 1000);
                    strut11_length_edit.setText("" + String.valueOf(strut_k_value));

                    strut_l_value = ((double) Math.round((0.18161 * radius) * 1000) / 1000);
                    strut12_length_edit.setText("" + String.valueOf(strut_l_value));

                    strut_m_value = ((double) Math.round((0.18237 * radius) * 1000) / 1000);
                    strut13_length_edit.setText("" + String.valueOf(strut_m_value));

                    strut_n_value = ((double) Math.round((0.18548 * radius) * 1000) / 1000);
                    strut14_length_edit.setText("" + String.valueOf(strut_n_value));

                    strut_o_value = ((double) Math.round((0.18791 * radius) * 1000) / 1000);
                    strut15_length_edit.setText("" + String.valueOf(strut_o_value));

                    radius_edit.setText("" + ((double) Math.round((radius) * 1000) / 1000));
                    diameter_edit.setText("" + ((double) Math.round((diameter) * 1000) / 1000));
                    area_edit.setText("" + ((double) Math.round((Math.PI * Math.pow(radius, 2)) * 1000) / 1000));
                    height_edit.setText("" + ((double) Math.round((radius * 1.08) * 1000) / 1000));
                    circum_edit.setText("" + ((double) Math.round((Math.PI * diameter) * 1000) / 1000));

                }else if (!area_edit_value.equals("")){
                    // The radius is recovered as √(area / π): area 314.159 gives about 99.99992,
                    // whose root is about 9.999996. A negative area makes the root NaN, and
                    // Math.round(NaN) is 0, so every output becomes 0.0.
                    radius = Math.sqrt((Double.parseDouble(area_edit_value)/Math.PI));
                    // Rounding the radius here means the struts and every rewritten field use the
                    // three-decimal radius, 10.0 in the example, whereas the radius and diameter
                    // branches use the unrounded value.
                    radius = ((double) Math.round((radius) * 1000) / 1000);
                    diameter = (radius * 2);

                    strut_a_value = ((double) Math.round((0.13774 * radius) * 1000) / 1000);
                    strut1_length_edit.setText("" + String.valueOf(strut_a_value));

                    strut_b_value = ((double) Math.round((0.15197 * radius) * 1000) / 1000);
                    strut2_length_edit.setText("" + String.valueOf(strut_b_value));

                    strut_c_value = ((double) Math.round((0.15664 * radius) * 1000) / 1000);
                    strut3_length_edit.setText("" + String.valueOf(strut_c_value));

                    strut_d_value = ((double) Math.round((0.16154 * radius) * 1000) / 1000);
                    strut4_length_edit.setText("" + String.valueOf(strut_d_value));

                    strut_e_value = ((double) Math.round((0.16480 * radius) * 1000) / 1000);
                    strut5_length_edit.setText("" + String.valueOf(strut_e_value));

                    strut_f_value = ((double) Math.round((0.17066 * radius) * 1000) / 1000);
                    strut6_length_edit.setText("" + String.valueOf(strut_f_value));

                    strut_g_value = ((double) Math.round((0.17098 * radius) * 1000) / 1000);
                    strut7_length_edit.setText("" + String.valueOf(strut_g_value));

                    strut_h_value = ((double) Math.round((0.17132 * radius) * 1000) / 1000);
                    strut8_length_edit.setText("" + String.valueOf(strut_h_value));

                    strut_i_value = ((double) Math.round((0.17353 * radius) * 1000) / 1000);
                    strut9_length_edit.setText("" + String.valueOf(strut_i_value));

                    strut_j_value = ((double) Math.round((0.17585 * radius) * 1000) / 1000);
                    strut10_length_edit.setText("" + String.valueOf(strut_j_value));

                    strut_k_value = ((double) Math.round((0.18155 * radius) * 1000) / 1000);
                    strut11_length_edit.setText("" + String.valueOf(strut_k_value));

                    strut_l_value = ((double) Math.round((0.18161 * radius) * 1000) / 1000);
                    strut12_length_edit.setText("" + String.valueOf(strut_l_value));

                    strut_m_value = ((double) Math.round((0.18237 * radius) * 1000) / 1000);
                    strut13_length_edit.setText("" + String.valueOf(strut_m_value));

                    strut_n_value = ((double) Math.round((0.18548 * radius) * 1000) / 1000);
                    strut14_length_edit.setText("" + String.valueOf(strut_n_value));

                    strut_o_value = ((double) Math.round((0.18791 * radius) * 1000) / 1000);
                    strut15_length_edit.setText("" + String.valueOf(strut_o_value));

                    radius_edit.setText("" + ((double) Math.round((radius) * 1000) / 1000));
                    diameter_edit.setText("" + ((double) Math.round((diameter) * 1000) / 1000));
                    area_edit.setText("" + ((double) Math.round((Math.PI * Math.pow(radius, 2)) * 1000) / 1000));
                    height_edit.setText("" + ((double) Math.round((radius * 1.08) * 1000) / 1000));
                    circum_edit.setText("" + ((double) Math.round((Math.PI * diameter) * 1000) / 1000));

                }else if (!height_edit_value.equals("")){
                    // Height is taken as radius × 1.08, so the radius is height / 1.08: height
                    // 10.8 gives about 10.0, and rounding to three decimals removes the
                    // floating-point remainder.
                    radius = Double.parseDouble(height_edit_value) / 1.08;
                    radius = ((double) Math.round((radius) * 1000) / 1000);
                    diameter = (radius * 2);

                    strut_a_value = ((double) Math.round((0.13774 * radius) * 1000) / 1000);
                    strut1_length_edit.setText("" + String.valueOf(strut_a_value));

                    strut_b_value = ((double) Math.round((0.15197 * radius) * 1000) / 1000);
                    strut2_length_edit.setText("" + String.valueOf(strut_b_value));

                    strut_c_value = ((double) Math.round((0.15664 * radius) * 1000) / 1000);
                    strut3_length_edit.setText("" + String.valueOf(strut_c_value));

                    strut_d_value = ((double) Math.round((0.16154 * radius) * 1000) / 1000);
                    strut4_length_edit.setText("" + String.valueOf(strut_d_value));

                    strut_e_value = ((double) Math.round((0.16480 * radius) * 1000) / 1000);
                    strut5_length_edit.setText("" + String.valueOf(strut_e_value));

                    strut_f_value = ((double) Math.round((0.17066 * radius) * 1000) / 1000);
                    strut6_length_edit.setText("" + String.valueOf(strut_f_value));

                    strut_g_value = ((double) Math.round((0.17098 * radius) * 1000) / 1000);
                    strut7_length_edit.setText("" + String.valueOf(strut_g_value));

                    strut_h_value = ((double) Math.round((0.17132 * radius) * 1000) / 1000);
                    strut8_length_edit.setText("" + String.valueOf(strut_h_value));

                    strut_i_value = ((double) Math.round((0.17353 * radius) * 1000) / 1000);
                    strut9_length_edit.setText("" + String.valueOf(strut_i_value));

                    strut_j_value = ((double) Math.round((0.17585 * radius) * 1000) / 1000);
                    strut10_length_edit.setText("" + String.valueOf(strut_j_value));

                    strut_k_value = ((double) Math.round((0.18155 * radius) * 1000) / 1000);
                    strut11_length_edit.setText("" + String.valueOf(strut_k_value));

                    strut_l_value = ((double) Math.round((0.18161 * radius) * 1000) / 1000);
                    strut12_length_edit.setText("" + String.valueOf(strut_l_value));

                    strut_m_value = ((double) Math.round((0.18237 * radius) * 1000) / 1000);
                    strut13_length_edit.setText("" + String.valueOf(strut_m_value));

                    strut_n_value = ((double) Math.round((0.18548 * radius) * 1000) / 1000);
                    strut14_length_edit.setText("" + String.valueOf(strut_n_value));

                    strut_o_value = ((double) Math.round((0.18791 * radius) * 1000) / 1000);
                    strut15_length_edit.setText("" + String.valueOf(strut_o_value));

                    radius_edit.setText("" + ((double) Math.round((radius) * 1000) / 1000));
                    diameter_edit.setText("" + ((double) Math.round((diameter) * 1000) / 1000));
                    // Height is echoed from the typed text instead of being recomputed from the
                    // rounded radius, so the user's value stays, only cut to three decimals;
                    // 10.0004 shows as 10.0.
                    height_edit.setText("" + ((double) Math.round((Double.parseDouble(height_edit_value)) * 1000) / 1000));
                    area_edit.setText("" + ((double) Math.round((Math.PI * Math.pow(radius, 2)) * 1000) / 1000));
                    circum_edit.setText("" + ((double) Math.round((Math.PI * diameter) * 1000) / 1000));

                }else if (!circum_edit_value.equals("")){
                    // Circumference 62.832 divided by π gives a diameter of about 20.00005; the
                    // next line halves it and rounds to radius 10.0.
                    diameter = Double.parseDouble(circum_edit_value)/Math.PI;
                    radius = ((double) Math.round((diameter/2) * 1000) / 1000);

                    strut_a_value = ((double) Math.round((0.13774 * radius) * 1000) / 1000);
                    strut1_length_edit.setText("" + String.valueOf(strut_a_value));

                    strut_b_value = ((double) Math.round((0.15197 * radius) * 1000) / 1000);
                    strut2_length_edit.setText("" + String.valueOf(strut_b_value));

                    strut_c_value = ((double) Math.round((0.15664 * radius) * 1000) / 1000);
                    strut3_length_edit.setText("" + String.valueOf(strut_c_value));

                    strut_d_value = ((double) Math.round((0.16154 * radius) * 1000) / 1000);
                    strut4_length_edit.setText("" + String.valueOf(strut_d_value));

                    strut_e_value = ((double) Math.round((0.16480 * radius) * 1000) / 1000);
                    strut5_length_edit.setText("" + String.valueOf(strut_e_value));

                    strut_f_value = ((double) Math.round((0.17066 * radius) * 1000) / 1000);
                    strut6_length_edit.setText("" + String.valueOf(strut_f_value));

                    strut_g_value = ((double) Math.round((0.17098 * radius) * 1000) / 1000);
                    strut7_length_edit.setText("" + String.valueOf(strut_g_value));

                    strut_h_value = ((double) Math.round((0.17132 * radius) * 1000) / 1000);
                    strut8_length_edit.setText("" + String.valueOf(strut_h_value));

                    strut_i_value = ((double) Math.round((0.17353 * radius) * 1000) / 1000);
                    strut9_length_edit.setText("" + String.valueOf(strut_i_value));

                    strut_j_value = ((double) Math.round((0.17585 * radius) * 1000) / 1000);
                    strut10_length_edit.setText("" + String.valueOf(strut_j_value));

                    strut_k_value = ((double) Math.round((0.18155 * radius) * 1000) / 1000);
                    strut11_length_edit.setText("" + String.valueOf(strut_k_value));

                    strut_l_value = ((double) Math.round((0.18161 * radius) * 1000) / 1000);
                    strut12_length_edit.setText("" + String.valueOf(strut_l_value));

                    strut_m_value = ((double) Math.round((0.18237 * radius) * 1000) / 1000);
                    strut13_length_edit.setText("" + String.valueOf(strut_m_value));

                    strut_n_value = ((double) Math.round((0.18548 * radius) * 1000) / 1000);
                    strut14_length_edit.setText("" + String.valueOf(strut_n_value));

                    strut_o_value = ((double) Math.round((0.18791 * radius) * 1000) / 1000);
                    strut15_length_edit.setText("" + String.valueOf(strut_o_value));

                    radius_edit.setText("" + ((double) Math.round((radius) * 1000) / 1000));
                    // Diameter and circumference are rebuilt from the rounded radius, not from the
                    // typed circumference: the diameter shows 20.0 instead of 20.00005, and π × 20
                    // rounds back to 62.832.
                    diameter_edit.setText("" + ((double) Math.round((radius * 2) * 1000) / 1000));
                    area_edit.setText("" + ((double) Math.round((Math.PI * Math.pow(radius, 2)) * 1000) / 1000));
                    height_edit.setText("" + ((double) Math.round((radius * 1.08) * 1000) / 1000));
                    circum_edit.setText("" + ((double) Math.round((Math.PI * ((radius * 2))) * 1000) / 1000));

                }
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Unlike the focus listeners, AC whitens all five inputs rather than greying four, then
        // empties them and every strut view.
        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                clearStruts();
            }
        });
        // Called last, once the view tree exists, because loadBanner looks up the ad container
        // through getView().
        loadBanner();

    }

   @Override
    public void onDestroy(){
        super.onDestroy();
       // Child 0 is the AdView that loadBanner adds as the container's first view, which the cast
       // relies on; destroy releases the ad before the views are removed.
       if (ad_container != null){
           ((AdView) ad_container.getChildAt(0)).destroy();
           ad_container.removeAllViews();
       }
    }

    /**
     * Empties every view in strutsViewsList; before onViewCreated the list is empty and this does
     * nothing.
     */
    public void clearStruts(){
        for (int i = 0; i < strutsViewsList.size(); i++){
            strutsViewsList.get(i).setText("");
        }
    }
    /**
     * Plays the library's BounceInDown entrance on the given view over 2000 ms; onResume uses it
     * on the strut table.
     */
    public void animate_with_yoyo(View view){
        YoYo.with(Techniques.BounceInDown).duration(2000).playOn(view);
    }

    public void animate_scroll(View view){
        // ObjectAnimator finds setScrollY from the property name "scrollY" and animates it from 0
        // to 1000 pixels over 2000 ms; a ScrollView passed in clamps the value to how far its
        // content can scroll.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "scrollY", 0,1000);
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A private preferences file named by the app_name string resource holds the first-run
        // flag.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // getBoolean defaults to false, so this block runs only while the flag has never been
        // written. The flag is saved before the animation decision, so later resumes skip it, on
        // tablets as well, even though tablets never see the bounce.
        if (!sharedPreferences.getBoolean(prevStarted_7, false)){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(prevStarted_7, Boolean.TRUE);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a resume right after still reads true.
            editor.apply();
            if (!(isTablet(getContext()))){
                animate_with_yoyo(strut_table);
            }

        }
    }

    public boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits; the size constants rise from small through
        // normal and large to xlarge, so this is true only for large and xlarge screens.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isSmall(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the metrics of the default display; densityDpi is the density bucket, such as 320
        // or 480, not the exact pixel density.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;
        return  densityDpi <= 400;
    }

    /**
     * Builds the AdView in code and adds it to ad_container; the unit id and the size must both be
     * set before loadAd, and the order of calls here keeps that.
     */
    private void loadBanner() {
        ad_container = getView().findViewById(R.id.ad_container);
        final AdView adView = new AdView(getContext());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ad_container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size comes from getAdSize, which depends on the current window width, so it reflects
        // the orientation at view creation only.
        adView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

     /**
      * Converts the display width from pixels to dp by dividing by density and truncating: 1080 px
      * at density 2.625 is 411.43, cast to 411 dp. The anchored adaptive size then picks a banner
      * height for that width in the current orientation.
      */
     private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

}
