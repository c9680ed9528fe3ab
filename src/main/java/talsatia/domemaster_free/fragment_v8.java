/*
 * Turns one dome measurement typed by the user into nineteen strut lengths and the matching
 * radius, diameter, height, area and circumference, all rounded to three decimals. onViewCreated
 * looks up the views and wires a focus listener on each input that keeps only the focused field
 * filled. It then attaches the Go, AC and Diagrams buttons and loads a banner ad. The Go handler
 * takes the first non-empty input, in the order radius, diameter, area, height, circumference, and
 * converts it to a radius. It multiplies that radius by nineteen fixed coefficients and writes
 * every result back into the views. onResume plays a one-time entrance animation on the strut
 * table, guarded by a SharedPreferences flag, and onDestroy releases the ad view that loadBanner
 * created.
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

import androidx.annotation.NonNull;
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

/**
 * The view fields are assigned only in onViewCreated, so the button handlers, clearStruts and
 * onResume all depend on that method having run first for the current view.
 */
public class fragment_v8 extends Fragment {

    /**
     * Clear-all button; its handler blanks the five input fields, makes their backgrounds white
     * and calls clearStruts.
     */
    private TextView  ac;
    /**
     * Opens the diagrams screen in place of this fragment.
     */
    private TextView  diagrams;
    /**
     * Holds the banner AdView as its child at index 0; assigned in loadBanner and read in
     * onDestroy, where a null value means no banner was ever added.
     */
    private LinearLayout    ad_container;
    /**
     * Runs the strut calculation on click.
     */
    private TextView  go;
    /**
     * The nineteen result views, strut1 to strut19, each showing its coefficient times the radius.
     * They are declared out of numeric order, but strutsViewsList holds them in numeric order.
     */
    private TextView  strut10_length_edit;
    private TextView  strut11_length_edit;
    private TextView  strut12_length_edit;
    private TextView  strut13_length_edit;
    private TextView  strut14_length_edit;
    private TextView  strut15_length_edit;
    private TextView  strut16_length_edit;
    private TextView  strut17_length_edit;
    private TextView  strut18_length_edit;
    private TextView  strut19_length_edit;
    private TextView  strut1_length_edit;
    private TextView  strut2_length_edit;
    private TextView  strut3_length_edit;
    private TextView  strut4_length_edit;
    private TextView  strut5_length_edit;
    private TextView  strut6_length_edit;
    private TextView  strut7_length_edit;
    private TextView  strut8_length_edit;
    private TextView  strut9_length_edit;
    /**
     * Last computed strut lengths, strut_a_value feeding strut1 through strut_s_value feeding
     * strut19. They are null until Go has produced a result, and clearStruts only empties the
     * views, so these keep their last values after AC.
     */
    private Double strut_a_value;
    private Double strut_b_value;
    private Double strut_c_value;
    private Double strut_d_value;
    private Double strut_e_value;
    private Double strut_f_value;
    private Double strut_g_value;
    private Double strut_h_value;
    private Double strut_i_value;
    private Double strut_j_value;
    private Double strut_k_value;
    private Double strut_l_value;
    private Double strut_m_value;
    private Double strut_n_value;
    private Double strut_o_value;
    private Double strut_p_value;
    private Double strut_q_value;
    private Double strut_r_value;
    private Double strut_s_value;
    /**
     * Table of strut rows that onResume animates on the first launch on non-tablet screens.
     */
    private TableLayout strut_table;
    private ScrollView    struts_scrollview;
    /**
     * Filled in onViewCreated in the order strut1 to strut19, so index 0 is strut1 and index 18 is
     * strut19; clearStruts walks it to empty every result view.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<>();
    private TextView  v_text;
    private TextView  end_of_list;

    // Shared prefs string name
    private String prevStarted_8      = "prevStarted_8";

    /**
     * Inflates R.layout.fragment_v8 with attachToRoot false, because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_v8, container, false);
    }

    /**
     * All wiring happens here because view lookups need the inflated hierarchy. The five input
     * EditTexts are locals captured by the listeners, so nothing outside this method can reach
     * them except through those listeners.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header bar, hidden further down on non-tablet screens of 400 dpi or less.
        ConstraintLayout top_header = view.findViewById(R.id.top_header);

        // Buttons
        go    = view.findViewById(R.id.btn_go);
        ac    = view.findViewById(R.id.btn_ac);
        diagrams    = view.findViewById(R.id.btn_diagrams);

        // Dome specifications
        EditText radius_edit        = view.findViewById(R.id.radius_edit);
        // The five inputs are alternatives to one another: the field holding focus is the one Go
        // converts, and after each run all five are overwritten with derived values.
        EditText diameter_edit      = view.findViewById(R.id.diameter_edit);
        EditText height_edit        = view.findViewById(R.id.height_edit);
        EditText area_edit          = view.findViewById(R.id.area_edit);
        EditText circum_edit        = view.findViewById(R.id.circum_edit);

        // Struts
        strut1_length_edit          = view.findViewById(R.id.strut1_length_edit);
        // Each strut view is added to strutsViewsList right after it is found, which keeps the
        // list in numeric order.
        strutsViewsList.add(strut1_length_edit);
        strut2_length_edit          = view.findViewById(R.id.strut2_length_edit);
        strutsViewsList.add(strut2_length_edit);
        strut3_length_edit          = view.findViewById(R.id.strut3_length_edit);
        strutsViewsList.add(strut3_length_edit);
        strut4_length_edit          = view.findViewById(R.id.strut4_length_edit);
        strutsViewsList.add(strut4_length_edit);
        strut5_length_edit          = view.findViewById(R.id.strut5_length_edit);
        strutsViewsList.add(strut5_length_edit);
        strut6_length_edit          = view.findViewById(R.id.strut6_length_edit);
        strutsViewsList.add(strut6_length_edit);
        strut7_length_edit          = view.findViewById(R.id.strut7_length_edit);
        strutsViewsList.add(strut7_length_edit);
        strut8_length_edit          = view.findViewById(R.id.strut8_length_edit);
        strutsViewsList.add(strut8_length_edit);
        strut9_length_edit          = view.findViewById(R.id.strut9_length_edit);
        strutsViewsList.add(strut9_length_edit);
        strut10_length_edit          = view.findViewById(R.id.strut10_length_edit);
        strutsViewsList.add(strut10_length_edit);
        strut11_length_edit          = view.findViewById(R.id.strut11_length_edit);
        strutsViewsList.add(strut11_length_edit);
        strut12_length_edit          = view.findViewById(R.id.strut12_length_edit);
        strutsViewsList.add(strut12_length_edit);
        strut13_length_edit          = view.findViewById(R.id.strut13_length_edit);
        strutsViewsList.add(strut13_length_edit);
        strut14_length_edit          = view.findViewById(R.id.strut14_length_edit);
        strutsViewsList.add(strut14_length_edit);
        strut15_length_edit          = view.findViewById(R.id.strut15_length_edit);
        strutsViewsList.add(strut15_length_edit);
        strut16_length_edit          = view.findViewById(R.id.strut16_length_edit);
        strutsViewsList.add(strut16_length_edit);
        strut17_length_edit          = view.findViewById(R.id.strut17_length_edit);
        strutsViewsList.add(strut17_length_edit);
        strut18_length_edit          = view.findViewById(R.id.strut18_length_edit);
        strutsViewsList.add(strut18_length_edit);
        strut19_length_edit          = view.findViewById(R.id.strut19_length_edit);
        strutsViewsList.add(strut19_length_edit);
        struts_scrollview           = view.findViewById(R.id.struts_scrollview);

        strut_table = view.findViewById(R.id.strut_table);

        end_of_list = view.findViewById(R.id.end_of_list);

        v_text = view.findViewById(R.id.v_text);

        // Hides the header only when both checks pass: the screen size class is below large and
        // the density is at most 400 dpi. A normal-size phone at 420 dpi keeps its header, while
        // the same phone at 320 dpi loses it.
        if (!(isTablet(getActivity())) && isSmall()) {
            top_header.setVisibility(View.GONE);
        }

        // Each focus listener makes its own field the single input: it turns that field white,
        // greys the other four and erases their text. hasFocus is ignored, so the listener also
        // runs when its field loses focus, and the field gaining focus then repeats the same steps
        // for itself.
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

        // Same rule as the radius listener, with the diameter field as the one kept.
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

        // The height, area and circumference listeners below repeat the rule, each keeping its own
        // field and clearing the other four.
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

        // Swaps the fragment in R.id.main_layout for Diagrams_v8_Fragment with top-sliding
        // animations. The transaction is not added to the back stack, so the Back button does not
        // undo it.
        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Diagrams_v8_Fragment diagramsFragment = new Diagrams_v8_Fragment();
                // getParentFragmentManager is the manager that holds this fragment, so the
                // replacement happens in the same host container.
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top);
                fragmentTransaction.replace(R.id.main_layout, diagramsFragment);
                // commit schedules the swap, which then runs on a later pass of the main thread
                // rather than inside this click.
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
                // getView() is non-null here because clicks arrive only while the view exists. If
                // the focused view is not an EditText, for instance when nothing has focus, no
                // field is cleared and the fields may still hold earlier results. In that case the
                // radius field wins the order below.
                if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);
                // Getting strings from edit texts
                String radius_value     = radius_edit.getText().toString();
                // All five strings are read after the focus listener has run, so the other four
                // are normally empty and only the focused field's text remains.
                String diameter_value   = diameter_edit.getText().toString();
                String area_value       = area_edit.getText().toString();
                String height_value     = height_edit.getText().toString();
                String circum_value     = circum_edit.getText().toString();

                // All five fields empty means there is nothing to convert. The toast is shown, and
                // because every branch below tests for a non-empty string, none of them runs
                // either.
                if (radius_value.equals("") && diameter_value.equals("") && area_value.equals("") && height_value.equals("") && circum_value.equals("")) {
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                } else {
                    // Getting rid of the keyboard from the screen after pressing the button
                    try {
                        // Hiding the keyboard is best effort: getCurrentFocus returns null when
                        // nothing is focused, and the empty catch lets the calculation go on after
                        // the resulting exception.
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
                // Nineteen coefficients in ascending order, a for strut1 through s for strut19,
                // and each strut length is the coefficient times the radius. With r = 5, a gives
                // 0.11946 × 5 = 0.5973, shown as 0.597, and s gives 0.82325, shown as 0.823.
                double a_strut = 0.11946;
                double b_strut = 0.13033;
                double c_strut = 0.13424;
                double d_strut = 0.14018;
                double e_strut = 0.14056;
                double f_strut = 0.14548;
                double g_strut = 0.14628;
                double h_strut = 0.14803;
                double i_strut = 0.14862;
                double j_strut = 0.15267;
                double k_strut = 0.15296;
                double l_strut = 0.15315;
                double m_strut = 0.15477;
                double n_strut = 0.15636;
                double o_strut = 0.16033;
                double p_strut = 0.16036;
                double q_strut = 0.16088;
                double r_strut = 0.163;
                double s_strut = 0.16465;

                // radius and diameter values of the dome
                double r;
                // r is the radius that every branch converts its input into; d is filled only by
                // the radius and diameter branches. ar, hgt and cr are intermediate radii from the
                // area, height and circumference branches.
                double d;
                // area values of the dome
                double ar;
                // height values of the dome
                double hgt;
                // circumference values of the dome
                double cr;

                // Getting the values of every strut. * Please keep the specific order of each strut value here
                try {
                // The first non-empty field in the order radius, diameter, area, height,
                // circumference decides the branch, and later fields are ignored. Each branch
                // parses its string before writing any view, so a NumberFormatException leaves
                // every field and strut untouched.
                if (!(radius_value.equals(""))) {
                    // Double.parseDouble also accepts forms such as "1e2" or a leading minus sign,
                    // so 100 arrives as a radius of 100 and a negative radius yields negative
                    // strut lengths.
                    r = Double.parseDouble(radius_value);
                    // d is derived here, so the diameter and circumference written below use it
                    // directly.
                    d = r * 2;

                    // Rounding idiom used throughout: multiply by 1000, Math.round to a long, cast
                    // to double and divide by 1000, giving three decimals. The cast makes the
                    // division floating point; as long division, 597 / 1000 would give 0.
                    // Concatenation with "" uses Double.toString, so 1.5 shows as 1.5 rather than
                    // 1.500, and values of ten million or more appear in E notation.
                    strut_a_value = (double) Math.round((a_strut* r)*1000)/1000;
                    strut1_length_edit.setText(""+ strut_a_value);

                    strut_b_value = (double) Math.round((b_strut* r)*1000)/1000;
                    strut2_length_edit.setText(""+ strut_b_value);

                    strut_c_value = (double) Math.round((c_strut* r)*1000)/1000;
                    strut3_length_edit.setText(""+ strut_c_value);

                    strut_d_value = (double) Math.round((d_strut* r)*1000)/1000;
                    strut4_length_edit.setText(""+ strut_d_value);

                    strut_e_value = (double) Math.round((e_strut* r)*1000)/1000;
                    strut5_length_edit.setText(""+ strut_e_value);

                    strut_f_value = (double) Math.round((f_strut* r)*1000)/1000;
                    strut6_length_edit.setText(""+ strut_f_value);

                    strut_g_value = (double) Math.round((g_strut* r)*1000)/1000;
                    strut7_length_edit.setText(""+ strut_g_value);

                    strut_h_value = (double) Math.round((h_strut* r)*1000)/1000;
                    strut8_length_edit.setText(""+ strut_h_value);

                    strut_i_value = (double) Math.round((i_strut* r)*1000)/1000;
                    strut9_length_edit.setText(""+ strut_i_value);

                    strut_j_value = (double) Math.round((j_strut* r)*1000)/1000;
                    strut10_length_edit.setText(""+ strut_j_value);

                    strut_k_value = (double) Math.round((k_strut* r)*1000)/1000;
                    strut11_length_edit.setText(""+ strut_k_value);

                    strut_l_value = (double) Math.round((l_strut* r)*1000)/1000;
                    strut12_length_edit.setText(""+ strut_l_value);

                    strut_m_value = (double) Math.round((m_strut* r)*1000)/1000;
                    strut13_length_edit.setText(""+ strut_m_value);

                    strut_n_value = (double) Math.round((n_strut* r)*1000)/1000;
                    strut14_length_edit.setText(""+ strut_n_value);

                    strut_o_value = (double) Math.round((o_strut* r)*1000)/1000;
                    strut15_length_edit.setText(""+ strut_o_value);

                    strut_p_value = (double) Math.round((p_strut* r)*1000)/1000;
                    strut16_length_edit.setText(""+ strut_p_value);

                    strut_q_value = (double) Math.round((q_strut* r)*1000)/1000;
                    strut17_length_edit.setText(""+ strut_q_value);

                    strut_r_value = (double) Math.round((r_strut* r)*1000)/1000;
                    strut18_length_edit.setText(""+ strut_r_value);

                    strut_s_value = (double) Math.round((s_strut* r)*1000)/1000;
                    strut19_length_edit.setText(""+ strut_s_value);

                    // Setting results to radius/diameter/area/height/circumference
                    radius_edit.setText(""+ (double) Math.round(r*1000)/1000);
                    // After the struts, all five input fields are overwritten with values derived
                    // from r, so the typed value is replaced by its rounded form and the other
                    // four show their equivalents. With r = 5 the diameter shows 10.0, the area
                    // 78.54 and the circumference 31.416. Height is written as r times sqrt(1),
                    // which equals r.
                    diameter_edit.setText(""+ (double) Math.round(d*1000)/1000);
                    area_edit.setText(""+ (double) Math.round((Math.PI*Math.pow(r, 2))*1000)/1000);
                    height_edit.setText(""+ (double) Math.round((r*Math.sqrt(1))*1000)/1000);
                    circum_edit.setText(""+ (double) Math.round((Math.PI*d)*1000)/1000);

                } else {
                    // Diameter branch: r = d / 2 is used unrounded, so d = 7 gives r = 3.5 and
                    // strut1 = 0.11946 × 3.5 = 0.41811, shown as 0.418.
                    if (!(diameter_value.equals(""))) {
                        d = Double.parseDouble(diameter_value);
                        r = (d / 2);

                        strut_a_value = (double) Math.round((a_strut * r) * 1000) / 1000;
                        strut1_length_edit.setText("" + strut_a_value);

                        strut_b_value = (double) Math.round((b_strut * r) * 1000) / 1000;
                        strut2_length_edit.setText("" + strut_b_value);

                        strut_c_value = (double) Math.round((c_strut * r) * 1000) / 1000;
                        strut3_length_edit.setText("" + strut_c_value);

                        strut_d_value = (double) Math.round((d_strut * r) * 1000) / 1000;
                        strut4_length_edit.setText("" + strut_d_value);

                        strut_e_value = (double) Math.round((e_strut * r) * 1000) / 1000;
                        strut5_length_edit.setText("" + strut_e_value);

                        strut_f_value = (double) Math.round((f_strut * r) * 1000) / 1000;
                        strut6_length_edit.setText("" + strut_f_value);

                        strut_g_value = (double) Math.round((g_strut * r) * 1000) / 1000;
                        strut7_length_edit.setText("" + strut_g_value);

                        strut_h_value = (double) Math.round((h_strut * r) * 1000) / 1000;
                        strut8_length_edit.setText("" + strut_h_value);

                        strut_i_value = (double) Math.round((i_strut * r) * 1000) / 1000;
                        strut9_length_edit.setText("" + strut_i_value);

                        strut_j_value = (double) Math.round((j_strut * r) * 1000) / 1000;
                        strut10_length_edit.setText("" + strut_j_value);

                        strut_k_value = (double) Math.round((k_strut * r) * 1000) / 1000;
                        strut11_length_edit.setText("" + strut_k_value);

                        strut_l_value = (double) Math.round((l_strut * r) * 1000) / 1000;
                        strut12_length_edit.setText("" + strut_l_value);

                        strut_m_value = (double) Math.round((m_strut * r) * 1000) / 1000;
                        strut13_length_edit.setText("" + strut_m_value);

                        strut_n_value = (double) Math.round((n_strut * r) * 1000) / 1000;
                        strut14_length_edit.setText("" + strut_n_value);

                        strut_o_value = (double) Math.round((o_strut * r) * 1000) / 1000;
                        strut15_length_edit.setText("" + strut_o_value);

                        strut_p_value = (double) Math.round((p_strut * r) * 1000) / 1000;
                        strut16_length_edit.setText("" + strut_p_value);

                        strut_q_value = (double) Math.round((q_strut * r) * 1000) / 1000;
                        strut17_length_edit.setText("" + strut_q_value);

                        strut_r_value = (double) Math.round((r_strut * r) * 1000) / 1000;
                        strut18_length_edit.setText("" + strut_r_value);

                        strut_s_value = (double) Math.round((s_strut * r) * 1000) / 1000;
                        strut19_length_edit.setText("" + strut_s_value);

                        // Setting results to radius/diameter/area/height/circumference
                        radius_edit.setText("" + (double) Math.round(r * 1000) / 1000);
                        // The diameter field gets d itself, rounded, whereas the area, height and
                        // circumference branches write r * 2 instead.
                        diameter_edit.setText("" + (double) Math.round((d) * 1000) / 1000);
                        area_edit.setText("" + (double) Math.round((Math.PI * Math.pow(r, 2)) * 1000) / 1000);
                        height_edit.setText("" + (double) Math.round((r * Math.sqrt(1)) * 1000) / 1000);
                        circum_edit.setText("" + (double) Math.round((Math.PI * (r * 2)) * 1000) / 1000);

                    } else {
                        // Area branch: r = sqrt(area / π), rounded to three decimals before the
                        // struts are computed, unlike in the radius and diameter branches.
                        if (!(area_value.equals(""))) {
                            double ar_2 = Double.parseDouble(area_value);

                            // Example: area 100 gives sqrt(100 / π) ≈ 5.6419, so r = 5.642, and
                            // the area written back is π × 5.642² ≈ 100.004 rather than the typed
                            // 100. A negative area makes the square root NaN, and Math.round(NaN)
                            // returns 0, so r becomes 0 and every strut shows 0.0.
                            ar = (double) Math.round((Math.sqrt(ar_2 / Math.PI)) * 1000) / 1000;
                            // Despite its role in this branch, ar holds a radius, not an area: it
                            // is the rounded square root copied into r.
                            r = ar;

                            strut_a_value = (double) Math.round((a_strut * r) * 1000) / 1000;
                            strut1_length_edit.setText("" + strut_a_value);

                            strut_b_value = (double) Math.round((b_strut * r) * 1000) / 1000;
                            strut2_length_edit.setText("" + strut_b_value);

                            strut_c_value = (double) Math.round((c_strut * r) * 1000) / 1000;
                            strut3_length_edit.setText("" + strut_c_value);

                            strut_d_value = (double) Math.round((d_strut * r) * 1000) / 1000;
                            strut4_length_edit.setText("" + strut_d_value);

                            strut_e_value = (double) Math.round((e_strut * r) * 1000) / 1000;
                            strut5_length_edit.setText("" + strut_e_value);

                            strut_f_value = (double) Math.round((f_strut * r) * 1000) / 1000;
                            strut6_length_edit.setText("" + strut_f_value);

                            strut_g_value = (double) Math.round((g_strut * r) * 1000) / 1000;
                            strut7_length_edit.setText("" + strut_g_value);

                            strut_h_value = (double) Math.round((h_strut * r) * 1000) / 1000;
                            strut8_length_edit.setText("" + strut_h_value);

                            strut_i_value = (double) Math.round((i_strut * r) * 1000) / 1000;
                            strut9_length_edit.setText("" + strut_i_value);

                            strut_j_value = (double) Math.round((j_strut * r) * 1000) / 1000;
                            strut10_length_edit.setText("" + strut_j_value);

                            strut_k_value = (double) Math.round((k_strut * r) * 1000) / 1000;
                            strut11_length_edit.setText("" + strut_k_value);

                            strut_l_value = (double) Math.round((l_strut * r) * 1000) / 1000;
                            strut12_length_edit.setText("" + strut_l_value);

                            strut_m_value = (double) Math.round((m_strut * r) * 1000) / 1000;
                            strut13_length_edit.setText("" + strut_m_value);

                            strut_n_value = (double) Math.round((n_strut * r) * 1000) / 1000;
                            strut14_length_edit.setText("" + strut_n_value);

                            strut_o_value = (double) Math.round((o_strut * r) * 1000) / 1000;
                            strut15_length_edit.setText("" + strut_o_value);

                            strut_p_value = (double) Math.round((p_strut * r) * 1000) / 1000;
                            strut16_length_edit.setText("" + strut_p_value);

                            strut_q_value = (double) Math.round((q_strut * r) * 1000) / 1000;
                            strut17_length_edit.setText("" + strut_q_value);

                            strut_r_value = (double) Math.round((r_strut * r) * 1000) / 1000;
                            strut18_length_edit.setText("" + strut_r_value);

                            strut_s_value = (double) Math.round((s_strut * r) * 1000) / 1000;
                            strut19_length_edit.setText("" + strut_s_value);

                            // Setting results to radius/diameter/area/height/circumference
                            radius_edit.setText("" + (double) Math.round(r * 1000) / 1000);
                            // Diameter here is twice the rounded radius, so area 100 shows a
                            // diameter of 11.284.
                            diameter_edit.setText("" + (double) Math.round((r * 2) * 1000) / 1000);
                            area_edit.setText("" + (double) Math.round((Math.PI * Math.pow(r, 2)) * 1000) / 1000);
                            height_edit.setText("" + (double) Math.round((r * Math.sqrt(1)) * 1000) / 1000);
                            circum_edit.setText("" + (double) Math.round((Math.PI * (r * 2)) * 1000) / 1000);

                        } else {
                            // Height branch: the height is divided by sqrt(1), so r equals the
                            // typed height rounded to three decimals.
                            if (!(height_value.equals(""))) {
                                double hr = Double.parseDouble(height_value);

                                hgt = (double) Math.round((hr / Math.sqrt(1)) * 1000) / 1000;
                                r = hgt;

                                strut_a_value = (double) Math.round((a_strut * r) * 1000) / 1000;
                                strut1_length_edit.setText("" + strut_a_value);

                                strut_b_value = (double) Math.round((b_strut * r) * 1000) / 1000;
                                strut2_length_edit.setText("" + strut_b_value);

                                strut_c_value = (double) Math.round((c_strut * r) * 1000) / 1000;
                                strut3_length_edit.setText("" + strut_c_value);

                                strut_d_value = (double) Math.round((d_strut * r) * 1000) / 1000;
                                strut4_length_edit.setText("" + strut_d_value);

                                strut_e_value = (double) Math.round((e_strut * r) * 1000) / 1000;
                                strut5_length_edit.setText("" + strut_e_value);

                                strut_f_value = (double) Math.round((f_strut * r) * 1000) / 1000;
                                strut6_length_edit.setText("" + strut_f_value);

                                strut_g_value = (double) Math.round((g_strut * r) * 1000) / 1000;
                                strut7_length_edit.setText("" + strut_g_value);

                                strut_h_value = (double) Math.round((h_strut * r) * 1000) / 1000;
                                strut8_length_edit.setText("" + strut_h_value);

                                strut_i_value = (double) Math.round((i_strut * r) * 1000) / 1000;
                                strut9_length_edit.setText("" + strut_i_value);

                                strut_j_value = (double) Math.round((j_strut * r) * 1000) / 1000;
                                strut10_length_edit.setText("" + strut_j_value);

                                strut_k_value = (double) Math.round((k_strut * r) * 1000) / 1000;
                                strut11_length_edit.setText("" + strut_k_value);

                                strut_l_value = (double) Math.round((l_strut * r) * 1000) / 1000;
                                strut12_length_edit.setText("" + strut_l_value);

                                strut_m_value = (double) Math.round((m_strut * r) * 1000) / 1000;
                                strut13_length_edit.setText("" + strut_m_value);

                                strut_n_value = (double) Math.round((n_strut * r) * 1000) / 1000;
                                strut14_length_edit.setText("" + strut_n_value);

                                strut_o_value = (double) Math.round((o_strut * r) * 1000) / 1000;
                                strut15_length_edit.setText("" + strut_o_value);

                                strut_p_value = (double) Math.round((p_strut * r) * 1000) / 1000;
                                strut16_length_edit.setText("" + strut_p_value);

                                strut_q_value = (double) Math.round((q_strut * r) * 1000) / 1000;
                                strut17_length_edit.setText("" + strut_q_value);

                                strut_r_value = (double) Math.round((r_strut * r) * 1000) / 1000;
                                strut18_length_edit.setText("" + strut_r_value);

                                strut_s_value = (double) Math.round((s_strut * r) * 1000) / 1000;
                                strut19_length_edit.setText("" + strut_s_value);

                                // Setting results to radius/diameter/area/height/circumference
                                radius_edit.setText("" + (double) Math.round(r * 1000) / 1000);
                                diameter_edit.setText("" + (double) Math.round((r * 2) * 1000) / 1000);
                                // The height field shows the typed height rounded rather than a
                                // value recomputed from r; the two match because r was taken from
                                // that height with the same three-decimal rounding.
                                height_edit.setText("" + (double) Math.round(hr * 1000) / 1000);
                                area_edit.setText("" + (double) Math.round((Math.PI * Math.pow(r, 2)) * 1000) / 1000);
                                circum_edit.setText("" + (double) Math.round((Math.PI * (r * 2)) * 1000) / 1000);

                            } else {
                                // Circumference branch: r = c / π / 2, rounded to three decimals
                                // first. With c = 31.416, c / π ≈ 10.00002, so r = 5.0 and strut1
                                // shows 0.597.
                                if (!(circum_value.equals(""))) {
                                    double cr_2 = Double.parseDouble(circum_value);

                                    cr = (double) Math.round(((cr_2/Math.PI)/2) * 1000) / 1000;
                                    r = cr;

                                    strut_a_value = (double) Math.round((a_strut * r) * 1000) / 1000;
                                    strut1_length_edit.setText("" + strut_a_value);

                                    strut_b_value = (double) Math.round((b_strut * r) * 1000) / 1000;
                                    strut2_length_edit.setText("" + strut_b_value);

                                    strut_c_value = (double) Math.round((c_strut * r) * 1000) / 1000;
                                    strut3_length_edit.setText("" + strut_c_value);

                                    strut_d_value = (double) Math.round((d_strut * r) * 1000) / 1000;
                                    strut4_length_edit.setText("" + strut_d_value);

                                    strut_e_value = (double) Math.round((e_strut * r) * 1000) / 1000;
                                    strut5_length_edit.setText("" + strut_e_value);

                                    strut_f_value = (double) Math.round((f_strut * r) * 1000) / 1000;
                                    strut6_length_edit.setText("" + strut_f_value);

                                    strut_g_value = (double) Math.round((g_strut * r) * 1000) / 1000;
                                    strut7_length_edit.setText("" + strut_g_value);

                                    strut_h_value = (double) Math.round((h_strut * r) * 1000) / 1000;
                                    strut8_length_edit.setText("" + strut_h_value);

                                    strut_i_value = (double) Math.round((i_strut * r) * 1000) / 1000;
                                    strut9_length_edit.setText("" + strut_i_value);

                                    strut_j_value = (double) Math.round((j_strut * r) * 1000) / 1000;
                                    strut10_length_edit.setText("" + strut_j_value);

                                    strut_k_value = (double) Math.round((k_strut * r) * 1000) / 1000;
                                    strut11_length_edit.setText("" + strut_k_value);

                                    strut_l_value = (double) Math.round((l_strut * r) * 1000) / 1000;
                                    strut12_length_edit.setText("" + strut_l_value);

                                    strut_m_value = (double) Math.round((m_strut * r) * 1000) / 1000;
                                    strut13_length_edit.setText("" + strut_m_value);

                                    strut_n_value = (double) Math.round((n_strut * r) * 1000) / 1000;
                                    strut14_length_edit.setText("" + strut_n_value);

                                    strut_o_value = (double) Math.round((o_strut * r) * 1000) / 1000;
                                    strut15_length_edit.setText("" + strut_o_value);

                                    strut_p_value = (double) Math.round((p_strut * r) * 1000) / 1000;
                                    strut16_length_edit.setText("" + strut_p_value);

                                    strut_q_value = (double) Math.round((q_strut * r) * 1000) / 1000;
                                    strut17_length_edit.setText("" + strut_q_value);

                                    strut_r_value = (double) Math.round((r_strut * r) * 1000) / 1000;
                                    strut18_length_edit.setText("" + strut_r_value);

                                    strut_s_value = (double) Math.round((s_strut * r) * 1000) / 1000;
                                    strut19_length_edit.setText("" + strut_s_value);

                                    // Setting results to radius/diameter/area/height/circumference
                                    radius_edit.setText("" + (double) Math.round(r * 1000) / 1000);
                                    // Same write-back as the other branches; with c = 31.416 the
                                    // circumference field shows 31.416 again, because r = 5.0
                                    // gives 10π ≈ 31.4159.
                                    diameter_edit.setText("" + (double) Math.round((r * 2) * 1000) / 1000);
                                    area_edit.setText("" + (double) Math.round((Math.PI * Math.pow(r, 2)) * 1000) / 1000);
                                    height_edit.setText("" + (double) Math.round((r * Math.sqrt(1)) * 1000) / 1000);
                                    circum_edit.setText("" + (double) Math.round((Math.PI * (r * 2)) * 1000) / 1000);
                                }
                            }
                        }
                    }
                }
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // AC resets the screen: all five inputs turn white, unlike with the focus listeners, which
        // grey the unused ones. Their text is erased, and clearStruts blanks the result views.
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

        // loadBanner reads getView(), which already returns the inflated view during
        // onViewCreated, so it is called here after the listeners are set.
        loadBanner();

    }

    /**
     * Destroys the banner and then empties the container. The null check covers a fragment
     * destroyed before loadBanner ran, and child 0 is the AdView because loadBanner adds that one
     * view to the container.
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
     * Blanks every result view in strutsViewsList and leaves the input fields alone, which is why
     * the AC handler clears those itself.
     */
    public void clearStruts() {
        for (int i = 0; i < strutsViewsList.size(); i++) {
            TextView t = strutsViewsList.get(i);
            t.setText("");
        }
    }

    /**
     * Plays the library's BounceInDown entrance on the given view over 2000 ms; onResume uses it
     * on the strut table.
     */
    public void animate_with_yoyo(View view) {
        YoYo.with(Techniques.BounceInDown).duration(2000).playOn(view);
    }

    /**
     * Animates the view's scrollY property from 0 to 1000 pixels over 2000 ms. The animator starts
     * at 0, so a view already scrolled jumps to the top before moving down.
     */
    public void animate_scroll(View view) {
        int scroll_final = 1000;
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "scrollY", 0,scroll_final);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }


    /**
     * Runs the strut-table animation only on the first resume recorded in the app's
     * SharedPreferences file, which is named after the app_name string.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Get SharedPreferences
        SharedPreferences _prefs = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        // The flag is written before the tablet check, so on a tablet the first resume sets it
        // without animating and the animation is never played there later. apply() writes to disk
        // in the background but changes the in-memory value at once, so a quick second resume
        // already sees true.
        if(!_prefs.getBoolean(prevStarted_8, false)) {

            SharedPreferences.Editor _editor= _prefs.edit();
            _editor.putBoolean(prevStarted_8, Boolean.TRUE);
            _editor.apply();

            if(!(isTablet(getContext()))) {
                // strut_table was assigned in onViewCreated, which runs before onResume, so it is
                // set by the time this runs.
                animate_with_yoyo(strut_table);
            }
        }
    }

    /***********************************************************************************************************************/

    // See if the device is a tablet or small screen device

    /***********************************************************************************************************************/

    // Method to check if device is a tablet
    public boolean isTablet(Context context) {
        // Masks the screen size class out of screenLayout and treats large and xlarge as tablets,
        // while small and normal return false.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // Method to check if the device screen has a low density

    /***********************************************************************************************************************/

    //Get metrics of the device screen
    public boolean isSmall() {
        // Tests density, not screen size: a densityDpi of 400 or less returns true, so a 320 dpi
        // screen counts as small and a 420 dpi one does not.
        DisplayMetrics metrics = new DisplayMetrics();
        // getActivity() must be non-null, so this works only while the fragment is attached, as it
        // is during onViewCreated.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        //Check the density of the screen
        if (metrics.densityDpi <= 400) {
            return(true);
        } else {
            return(false);
        }
    }

   /**
    * Builds one banner for the current screen width and starts loading it. No AdListener is
    * attached, so load results are not reported to this fragment.
    */
   private void loadBanner() {
       // The field is filled from the inflated layout, so onDestroy can empty it. The ad view is
       // added to it before its size is set and before the ad is loaded.
       ad_container = getView().findViewById(R.id.ad_container);
        AdView mAdView = new AdView(this.getContext());
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        ad_container.addView(mAdView);

        // A default request with nothing configured on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The AdView needs both a unit id and a size before loadAd, so the size is set before the
        // load starts.
        AdSize adSize = getAdSize();
        // Set the adSize here
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }
    /**
     * Converts the display width from pixels to density-independent pixels and requests an
     * anchored adaptive banner of that width for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating cast: a screen 1080 px wide at density 2.625 gives 411.43, so adWidth is 411
        // dp.
        int adWidth = (int) (widthPixels / density);

        // Adaptive ad size based on the ad width.
        AdSize adSize =
                 AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                 this.getContext(), adWidth);

        return adSize;
    }
}
