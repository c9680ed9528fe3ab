/*
 * Turns one dome measurement into the other four and into eighteen strut lengths, all on one
 * fragment screen. onViewCreated looks up the five measurement fields and the strut outputs, and
 * installs focus listeners that blank every field except the one being typed in. It also wires the
 * go, clear and diagrams buttons. The go handler takes the first non-empty field in the order
 * radius, diameter, area, height, circumference, derives a radius from it, scales each strut
 * coefficient by that radius and writes every result back rounded to three decimals. The fragment
 * also hides its header on some phones, plays a one-time bounce on the strut table from onResume,
 * and owns an adaptive banner that loadBanner creates and onDestroy releases.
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
 * The view fields are filled in onViewCreated, and the button handlers, clearStruts and onResume
 * all read them, so they depend on that method having run first.
 */
public class fragment_v9 extends Fragment {

    /**
     * go runs the calculation, ac clears the form and diagrams swaps in the diagrams fragment.
     */
    private TextView go, ac, diagrams, end_of_list, v_text;
    /**
     * Last computed strut lengths a to r, each a fixed coefficient times the radius, rounded to
     * three decimals. They are boxed Double fields, so they read as null until the first
     * successful calculation, and ac does not reset them.
     */
    private Double strut_a_value, strut_b_value, strut_c_value, strut_d_value, strut_e_value, strut_f_value, strut_g_value, strut_h_value, strut_i_value,
            strut_j_value, strut_k_value, strut_l_value, strut_m_value, strut_n_value, strut_o_value, strut_p_value, strut_q_value, strut_r_value;
    /**
     * Output views for the eighteen strut lengths; strutN shows the Nth of strut_a to strut_r,
     * whose coefficients rise from 0.12427 to 0.26495.
     */
    private TextView strut1_length_edit, strut2_length_edit, strut3_length_edit, strut4_length_edit, strut5_length_edit, strut6_length_edit,
            strut7_length_edit, strut8_length_edit, strut9_length_edit, strut10_length_edit, strut11_length_edit, strut12_length_edit,
            strut13_length_edit, strut14_length_edit, strut15_length_edit, strut16_length_edit, strut17_length_edit, strut18_length_edit;
    private ScrollView struts_scrollview;
    /**
     * ad_container is set by loadBanner and read by onDestroy, so it stays null if the view was
     * never created.
     */
    private LinearLayout ad_container, scroll_parent_layout;
    /**
     * The same eighteen views in order strut1 to strut18, collected so clearStruts can blank them
     * in one loop.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<>();
    /**
     * Target of the first-run bounce played from onResume.
     */
    private TableLayout strut_table;
    /**
     * SharedPreferences key whose true value records that the first-run animation has already
     * played.
     */
    private String prevStarted_9 = "prevStarted_9";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_v9, container, false);
    }

    /**
     * Looks up the views, installs the focus and button listeners, then loads the banner. The five
     * EditTexts are local finals captured by the listeners rather than fields, so only code inside
     * this method can reach them.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The header is hidden further down when isSmall and not isTablet.
        final ConstraintLayout top_header = view.findViewById(R.id.top_header);
        go = view.findViewById(R.id.btn_go);
        ac = view.findViewById(R.id.btn_ac);
        diagrams = view.findViewById(R.id.btn_diagrams);
        final EditText radius_edit = view.findViewById(R.id.radius_edit);
        final EditText diameter_edit = view.findViewById(R.id.diameter_edit);
        final EditText height_edit = view.findViewById(R.id.height_edit);
        final EditText area_edit = view.findViewById(R.id.area_edit);
        final EditText circum_edit = view.findViewById(R.id.circum_edit);

        // Each strut view is kept both in its own field, which the go handler writes, and in
        // strutsViewsList, which clearStruts walks; a new strut view has to be added to both.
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
        strut16_length_edit = view.findViewById(R.id.strut16_length_edit);
        strutsViewsList.add(strut16_length_edit);
        strut17_length_edit = view.findViewById(R.id.strut17_length_edit);
        strutsViewsList.add(strut17_length_edit);
        strut18_length_edit = view.findViewById(R.id.strut18_length_edit);
        strutsViewsList.add(strut18_length_edit);

        struts_scrollview = view.findViewById(R.id.struts_scrollview);
        strut_table = view.findViewById(R.id.strut_table);
        end_of_list = view.findViewById(R.id.end_of_list);
        v_text = view.findViewById(R.id.v_text);

        // hide the header on small, non-tablet screens
        if (!isTablet(getActivity()) && isSmall()) {
            // GONE, unlike INVISIBLE, also frees the header's space for the inputs. isSmall tests
            // density rather than size, so a phone at 420 dpi keeps its header while one at 400
            // dpi loses it.
            top_header.setVisibility(View.GONE);
        }


        //set up focus change listeners for ui edittexts

            radius_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Runs both when the field gains focus and when it loses it, since hasFocus is
                // ignored. Each of the five listeners whitens its own field, greys the other four
                // and blanks them, so after any one runs only its field can still hold text; the
                // go handler relies on that to treat the first non-empty field as the input.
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


            // Same pattern with diameter as the kept field, so starting to type a diameter
            // discards the radius, height, area and circumference left from the last result.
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


            // Same pattern for height, which the go handler treats as equal to the radius.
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

            // Same pattern for area, which the go handler turns into a radius with a square root.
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

            // Same pattern for circumference, the last field the go handler checks.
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


        //diagrams button onClickListener
            diagrams.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Replaces whatever is in main_layout with a fresh diagrams fragment that
                    // slides in from the top. No back-stack entry is added, so this fragment is
                    // removed for good on commit: onDestroy runs and frees the banner, and the
                    // typed values are lost.
                    Diagrams_v9_Fragment diagrams_fragment_v9 = new Diagrams_v9_Fragment();
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top);
                    transaction.replace(R.id.main_layout, diagrams_fragment_v9);
                    transaction.commit();
                }
            });

            diagrams.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Diagrams_v9_Fragment diagrams_fragment_v9 = new Diagrams_v9_Fragment();
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top);
                    transaction.replace(R.id.main_layout, diagrams_fragment_v9);
                    transaction.commit();

                }
            });

            // Steps run in order: rerun the focused field's listener, read the five texts, either
            // toast or hide the keyboard, then compute. An empty form shows the toast, and the
            // if-else chain below then matches no branch, so nothing is written.
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field being edited keeps its focus and runs its focus listener again,
                    // which clears the others, as they may still hold the last results, so it is
                    // the only input. Clearing its focus would, before Android 9, hand the focus to
                    // radius_edit and clear this field.
                    View focused = getView().findFocus();
                    // The instanceof check skips the call when nothing has focus or a non-EditText
                    // has it. The listener is then not rerun, leftover results in other fields
                    // stay, and the fixed branch order picks the input.
                    if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);


                    // Read after that listener has run, so normally only the focused field's text
                    // is non-empty.
                    String radius_str = radius_edit.getText().toString();
                    String diameter_str = diameter_edit.getText().toString();
                    String area_str = area_edit.getText().toString();
                    String height_str = height_edit.getText().toString();
                    String circum_str = circum_edit.getText().toString();

                    // True only when all five are exactly empty. A field holding only spaces is
                    // not blank here: parseDouble trims it to nothing and it ends in the
                    // NumberFormatException toast.
                    final boolean isEmpty = radius_str.equals("") && diameter_str.equals("") && area_str.equals("")
                            && height_str.equals("") && circum_str.equals("");

                    if(isEmpty){
                        Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                    }else{
                        try {

                            // Hides the soft keyboard using the focused view's window token. Any
                            // exception, such as a null current focus or a null activity, is
                            // swallowed so the calculation still runs.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                        } catch (Exception e) {

                        }
                    }

                    // One try covers every branch. Each branch parses before it writes anything,
                    // so a parse failure leaves all outputs as they were.
                    try {
                    // Branches are tried in the order radius, diameter, area, height,
                    // circumference. If radius and area both hold text, only radius is used and
                    // area is overwritten with the derived value.
                    if (!radius_str.equals("")){

                        double radius_value;
                        radius_value = Double.parseDouble(radius_str);

                        // Radius 10 gives diameter 20, area 314.159 and circumference 62.832.
                        // Multiplying by 1000, rounding to a long and dividing keeps three
                        // decimals; Math.round saturates at Long.MAX_VALUE, so results from very
                        // large inputs cap near 9.22E15.
                        double diameter_value = radius_value * 2;
                        final double area_value = ((double) Math.round(Math.PI * Math.pow(radius_value, 2) * 1000)) / 1000;
                        // Height is the radius itself, since dividing by 1 changes nothing, so
                        // after any calculation the height and radius fields show the same number.
                        final double height_value = ((double) Math.round(radius_value / 1 * 1000)) / 1000;
                        final double circum_value = ((double) Math.round(diameter_value * Math.PI * 1000)) / 1000;

                        // Each strut length is its coefficient times the radius, rounded to three
                        // decimals: for radius 10, strut_b is 0.14146 * 10 = 1.4146, shown as
                        // 1.415. The text comes from string concatenation, so Double.toString sets
                        // the format: 10 shows as 10.0, and values of ten million or more switch
                        // to E notation such as 1.0E7.
                        strut_a_value = ((double) Math.round(0.12427 * radius_value * 1000)) / 1000;
                            strut1_length_edit.setText("" + strut_a_value);
                        strut_b_value = ((double) Math.round(0.14146 * radius_value * 1000)) / 1000;
                            strut2_length_edit.setText("" + strut_b_value);
                        strut_c_value = ((double) Math.round(0.15379 * radius_value * 1000)) / 1000;
                            strut3_length_edit.setText("" + strut_c_value);
                        strut_d_value = ((double) Math.round(0.16250 * radius_value * 1000)) / 1000;
                            strut4_length_edit.setText("" + strut_d_value);
                        strut_e_value = ((double) Math.round(0.17541 * radius_value * 1000)) / 1000;
                            strut5_length_edit.setText("" + strut_e_value);
                        strut_f_value = ((double) Math.round(0.17837 * radius_value * 1000)) / 1000;
                            strut6_length_edit.setText("" + strut_f_value);
                        strut_g_value = ((double) Math.round(0.18508 * radius_value * 1000)) / 1000;
                            strut7_length_edit.setText("" + strut_g_value);
                        strut_h_value = ((double) Math.round(0.18597 * radius_value * 1000)) / 1000;
                            strut8_length_edit.setText("" + strut_h_value);
                        strut_i_value = ((double) Math.round(0.19519 * radius_value * 1000)) / 1000;
                            strut9_length_edit.setText("" + strut_i_value);
                        strut_j_value = ((double) Math.round(0.20635 * radius_value * 1000)) / 1000;
                            strut10_length_edit.setText("" + strut_j_value);
                        strut_k_value = ((double) Math.round(0.21070 * radius_value * 1000)) / 1000;
                            strut11_length_edit.setText("" + strut_k_value);
                        strut_l_value = ((double) Math.round(0.21572 * radius_value * 1000)) / 1000;
                            strut12_length_edit.setText("" + strut_l_value);
                        strut_m_value = ((double) Math.round(0.22086 * radius_value * 1000)) / 1000;
                            strut13_length_edit.setText("" + strut_m_value);
                        strut_n_value = ((double) Math.round(0.23223 * radius_value * 1000)) / 1000;
                            strut14_length_edit.setText("" + strut_n_value);
                        strut_o_value = ((double) Math.round(0.24080 * radius_value * 1000)) / 1000;
                            strut15_length_edit.setText("" + strut_o_value);
                        strut_p_value = ((double) Math.round(0.24592 * radius_value * 1000)) / 1000;
                            strut16_length_edit.setText("" + strut_p_value);
                        strut_q_value = ((double) Math.round(0.26261 * radius_value * 1000)) / 1000;
                            strut17_length_edit.setText("" + strut_q_value);
                        strut_r_value = ((double) Math.round(0.26495 * radius_value * 1000)) / 1000;
                            strut18_length_edit.setText("" + strut_r_value);

                            // The inputs are rewritten too, so the field the user typed in now
                            // shows its value rounded to three decimals, for example 2.34567
                            // becomes 2.346.
                            radius_edit.setText("" + ((double) Math.round(radius_value * 1000)) / 1000);
                            diameter_edit.setText("" + ((double) Math.round(diameter_value * 1000)) / 1000);
                            area_edit.setText("" + ((double) Math.round(area_value * 1000)) / 1000);
                            height_edit.setText("" + ((double) Math.round(height_value * 1000)) / 1000);
                            circum_edit.setText("" + ((double) Math.round(circum_value * 1000)) / 1000);

                    }else if (!diameter_str.equals("")){

                        double diameter_value;
                        diameter_value = Double.parseDouble(diameter_str);

                        // Diameter 7 gives radius 3.5, area 38.485 and circumference 21.991; the
                        // circumference is taken from the typed diameter, not from the halved
                        // radius.
                        double radius_value = diameter_value / 2;
                        final double area_value = ((double) Math.round(Math.PI * Math.pow(radius_value, 2) * 1000)) / 1000;
                        final double height_value = ((double) Math.round(radius_value / 1 * 1000)) / 1000;
                        final double circum_value = ((double) Math.round(diameter_value * Math.PI * 1000)) / 1000;

                        // The eighteen coefficients are repeated in each of the five branches. A
                        // change to one must be copied to all five, or the strut lengths will
                        // depend on which field was typed in.
                        strut_a_value = ((double) Math.round(0.12427 * radius_value * 1000)) / 1000;
                            strut1_length_edit.setText("" + strut_a_value);
                        strut_b_value = ((double) Math.round(0.14146 * radius_value * 1000)) / 1000;
                            strut2_length_edit.setText("" + strut_b_value);
                        strut_c_value = ((double) Math.round(0.15379 * radius_value * 1000)) / 1000;
                            strut3_length_edit.setText("" + strut_c_value);
                        strut_d_value = ((double) Math.round(0.16250 * radius_value * 1000)) / 1000;
                            strut4_length_edit.setText("" + strut_d_value);
                        strut_e_value = ((double) Math.round(0.17541 * radius_value * 1000)) / 1000;
                            strut5_length_edit.setText("" + strut_e_value);
                        strut_f_value = ((double) Math.round(0.17837 * radius_value * 1000)) / 1000;
                            strut6_length_edit.setText("" + strut_f_value);
                        strut_g_value = ((double) Math.round(0.18508 * radius_value * 1000)) / 1000;
                            strut7_length_edit.setText("" + strut_g_value);
                        strut_h_value = ((double) Math.round(0.18597 * radius_value * 1000)) / 1000;
                            strut8_length_edit.setText("" + strut_h_value);
                        strut_i_value = ((double) Math.round(0.19519 * radius_value * 1000)) / 1000;
                            strut9_length_edit.setText("" + strut_i_value);
                        strut_j_value = ((double) Math.round(0.20635 * radius_value * 1000)) / 1000;
                            strut10_length_edit.setText("" + strut_j_value);
                        strut_k_value = ((double) Math.round(0.21070 * radius_value * 1000)) / 1000;
                            strut11_length_edit.setText("" + strut_k_value);
                        strut_l_value = ((double) Math.round(0.21572 * radius_value * 1000)) / 1000;
                            strut12_length_edit.setText("" + strut_l_value);
                        strut_m_value = ((double) Math.round(0.22086 * radius_value * 1000)) / 1000;
                            strut13_length_edit.setText("" + strut_m_value);
                        strut_n_value = ((double) Math.round(0.23223 * radius_value * 1000)) / 1000;
                            strut14_length_edit.setText("" + strut_n_value);
                        strut_o_value = ((double) Math.round(0.24080 * radius_value * 1000)) / 1000;
                            strut15_length_edit.setText("" + strut_o_value);
                        strut_p_value = ((double) Math.round(0.24592 * radius_value * 1000)) / 1000;
                            strut16_length_edit.setText("" + strut_p_value);
                        strut_q_value = ((double) Math.round(0.26261 * radius_value * 1000)) / 1000;
                            strut17_length_edit.setText("" + strut_q_value);
                        strut_r_value = ((double) Math.round(0.26495 * radius_value * 1000)) / 1000;
                            strut18_length_edit.setText("" + strut_r_value);

                            radius_edit.setText("" + ((double) Math.round(radius_value * 1000)) / 1000);
                            diameter_edit.setText("" + ((double) Math.round(diameter_value * 1000)) / 1000);
                            area_edit.setText("" + ((double) Math.round(area_value * 1000)) / 1000);
                            height_edit.setText("" + ((double) Math.round(height_value * 1000)) / 1000);
                            circum_edit.setText("" + ((double) Math.round(circum_value * 1000)) / 1000);

                    }else if (!area_str.equals("")){

                        double area_value;
                        area_value = Double.parseDouble(area_str);

                        // Radius is sqrt(area / pi), rounded before anything else uses it, so the
                        // later values inherit that rounding: area 100 gives radius 5.642,
                        // diameter 11.284 and circumference 35.45. A negative area makes sqrt
                        // return NaN, and Math.round(NaN) is 0, so every output becomes 0.0.
                        double radius_value = ((double) Math.round(Math.sqrt(area_value / Math.PI) * 1000)) / 1000;
                        double diameter_value = radius_value * 2;
                        double height_value = ((double) Math.round(radius_value / 1 * 1000)) / 1000;
                        double circum_value = ((double) Math.round(diameter_value * Math.PI * 1000)) / 1000;

                        strut_a_value = ((double) Math.round(0.12427 * radius_value * 1000)) / 1000;
                            strut1_length_edit.setText("" + strut_a_value);
                        strut_b_value = ((double) Math.round(0.14146 * radius_value * 1000)) / 1000;
                            strut2_length_edit.setText("" + strut_b_value);
                        strut_c_value = ((double) Math.round(0.15379 * radius_value * 1000)) / 1000;
                            strut3_length_edit.setText("" + strut_c_value);
                        strut_d_value = ((double) Math.round(0.16250 * radius_value * 1000)) / 1000;
                            strut4_length_edit.setText("" + strut_d_value);
                        strut_e_value = ((double) Math.round(0.17541 * radius_value * 1000)) / 1000;
                            strut5_length_edit.setText("" + strut_e_value);
                        strut_f_value = ((double) Math.round(0.17837 * radius_value * 1000)) / 1000;
                            strut6_length_edit.setText("" + strut_f_value);
                        strut_g_value = ((double) Math.round(0.18508 * radius_value * 1000)) / 1000;
                            strut7_length_edit.setText("" + strut_g_value);
                        strut_h_value = ((double) Math.round(0.18597 * radius_value * 1000)) / 1000;
                            strut8_length_edit.setText("" + strut_h_value);
                        strut_i_value = ((double) Math.round(0.19519 * radius_value * 1000)) / 1000;
                            strut9_length_edit.setText("" + strut_i_value);
                        strut_j_value = ((double) Math.round(0.20635 * radius_value * 1000)) / 1000;
                            strut10_length_edit.setText("" + strut_j_value);
                        strut_k_value = ((double) Math.round(0.21070 * radius_value * 1000)) / 1000;
                            strut11_length_edit.setText("" + strut_k_value);
                        strut_l_value = ((double) Math.round(0.21572 * radius_value * 1000)) / 1000;
                            strut12_length_edit.setText("" + strut_l_value);
                        strut_m_value = ((double) Math.round(0.22086 * radius_value * 1000)) / 1000;
                            strut13_length_edit.setText("" + strut_m_value);
                        strut_n_value = ((double) Math.round(0.23223 * radius_value * 1000)) / 1000;
                            strut14_length_edit.setText("" + strut_n_value);
                        strut_o_value = ((double) Math.round(0.24080 * radius_value * 1000)) / 1000;
                            strut15_length_edit.setText("" + strut_o_value);
                        strut_p_value = ((double) Math.round(0.24592 * radius_value * 1000)) / 1000;
                            strut16_length_edit.setText("" + strut_p_value);
                        strut_q_value = ((double) Math.round(0.26261 * radius_value * 1000)) / 1000;
                            strut17_length_edit.setText("" + strut_q_value);
                        strut_r_value = ((double) Math.round(0.26495 * radius_value * 1000)) / 1000;
                            strut18_length_edit.setText("" + strut_r_value);

                            radius_edit.setText("" + ((double) Math.round(radius_value * 1000)) / 1000);
                            diameter_edit.setText("" + ((double) Math.round(diameter_value * 1000)) / 1000);
                            // Area is recomputed from the rounded radius rather than echoing the
                            // input, so an area of 100 comes back as pi * 5.642^2 = 100.004.
                            area_edit.setText("" + ((double) Math.round(Math.PI * Math.pow(radius_value, 2) * 1000)) / 1000);
                            height_edit.setText("" + ((double) Math.round(height_value * 1000)) / 1000);
                            circum_edit.setText("" + ((double) Math.round(circum_value * 1000)) / 1000);

                    }else if (!height_str.equals("")){

                        double height_value = Double.parseDouble(height_str);
                        // Height and radius are the same quantity, so height 5 gives radius 5.0,
                        // diameter 10.0, area 78.54 and circumference 31.416.
                        double radius_value = ((double) Math.round(height_value / 1 * 1000)) / 1000;
                        double diameter_value = radius_value * 2;
                        double area_value = ((double) Math.round(Math.PI * Math.pow(radius_value, 2) * 1000)) / 1000;
                        double circum_value = ((double) Math.round(diameter_value * Math.PI * 1000)) / 1000;

                        strut_a_value = ((double) Math.round(0.12427 * radius_value * 1000)) / 1000;
                            strut1_length_edit.setText("" + strut_a_value);
                        strut_b_value = ((double) Math.round(0.14146 * radius_value * 1000)) / 1000;
                            strut2_length_edit.setText("" + strut_b_value);
                        strut_c_value = ((double) Math.round(0.15379 * radius_value * 1000)) / 1000;
                            strut3_length_edit.setText("" + strut_c_value);
                        strut_d_value = ((double) Math.round(0.16250 * radius_value * 1000)) / 1000;
                            strut4_length_edit.setText("" + strut_d_value);
                        strut_e_value = ((double) Math.round(0.17541 * radius_value * 1000)) / 1000;
                            strut5_length_edit.setText("" + strut_e_value);
                        strut_f_value = ((double) Math.round(0.17837 * radius_value * 1000)) / 1000;
                            strut6_length_edit.setText("" + strut_f_value);
                        strut_g_value = ((double) Math.round(0.18508 * radius_value * 1000)) / 1000;
                            strut7_length_edit.setText("" + strut_g_value);
                        strut_h_value = ((double) Math.round(0.18597 * radius_value * 1000)) / 1000;
                            strut8_length_edit.setText("" + strut_h_value);
                        strut_i_value = ((double) Math.round(0.19519 * radius_value * 1000)) / 1000;
                            strut9_length_edit.setText("" + strut_i_value);
                        strut_j_value = ((double) Math.round(0.20635 * radius_value * 1000)) / 1000;
                            strut10_length_edit.setText("" + strut_j_value);
                        strut_k_value = ((double) Math.round(0.21070 * radius_value * 1000)) / 1000;
                            strut11_length_edit.setText("" + strut_k_value);
                        strut_l_value = ((double) Math.round(0.21572 * radius_value * 1000)) / 1000;
                            strut12_length_edit.setText("" + strut_l_value);
                        strut_m_value = ((double) Math.round(0.22086 * radius_value * 1000)) / 1000;
                            strut13_length_edit.setText("" + strut_m_value);
                        strut_n_value = ((double) Math.round(0.23223 * radius_value * 1000)) / 1000;
                            strut14_length_edit.setText("" + strut_n_value);
                        strut_o_value = ((double) Math.round(0.24080 * radius_value * 1000)) / 1000;
                            strut15_length_edit.setText("" + strut_o_value);
                        strut_p_value = ((double) Math.round(0.24592 * radius_value * 1000)) / 1000;
                            strut16_length_edit.setText("" + strut_p_value);
                        strut_q_value = ((double) Math.round(0.26261 * radius_value * 1000)) / 1000;
                            strut17_length_edit.setText("" + strut_q_value);
                        strut_r_value = ((double) Math.round(0.26495 * radius_value * 1000)) / 1000;
                            strut18_length_edit.setText("" + strut_r_value);

                            radius_edit.setText("" + ((double) Math.round(radius_value * 1000)) / 1000);
                            diameter_edit.setText("" + ((double) Math.round(diameter_value * 1000)) / 1000);
                            area_edit.setText("" + ((double) Math.round(area_value * 1000)) / 1000);
                            height_edit.setText("" + ((double) Math.round(height_value * 1000)) / 1000);
                            circum_edit.setText("" + ((double) Math.round(circum_value * 1000)) / 1000);

                    }else if (!circum_str.equals("")){

                        double circum_value = Double.parseDouble(circum_str);
                        // Radius is circumference / pi / 2, rounded first: circumference 100 gives
                        // radius 15.915 and diameter 31.83.
                        double radius_value = ((double) Math.round((((circum_value / Math.PI) / 2)) * 1000)) / 1000;
                        double diameter_value = radius_value * 2;
                        double height_value = ((double) Math.round(radius_value / 1 * 1000)) / 1000;
                        double area_value = ((double) Math.round(Math.PI * Math.pow(radius_value, 2) * 1000)) / 1000;

                        strut_a_value = ((double) Math.round(0.12427 * radius_value * 1000)) / 1000;
                            strut1_length_edit.setText("" + strut_a_value);
                        strut_b_value = ((double) Math.round(0.14146 * radius_value * 1000)) / 1000;
                            strut2_length_edit.setText("" + strut_b_value);
                        strut_c_value = ((double) Math.round(0.15379 * radius_value * 1000)) / 1000;
                            strut3_length_edit.setText("" + strut_c_value);
                        strut_d_value = ((double) Math.round(0.16250 * radius_value * 1000)) / 1000;
                            strut4_length_edit.setText("" + strut_d_value);
                        strut_e_value = ((double) Math.round(0.17541 * radius_value * 1000)) / 1000;
                            strut5_length_edit.setText("" + strut_e_value);
                        strut_f_value = ((double) Math.round(0.17837 * radius_value * 1000)) / 1000;
                            strut6_length_edit.setText("" + strut_f_value);
                        strut_g_value = ((double) Math.round(0.18508 * radius_value * 1000)) / 1000;
                            strut7_length_edit.setText("" + strut_g_value);
                        strut_h_value = ((double) Math.round(0.18597 * radius_value * 1000)) / 1000;
                            strut8_length_edit.setText("" + strut_h_value);
                        strut_i_value = ((double) Math.round(0.19519 * radius_value * 1000)) / 1000;
                            strut9_length_edit.setText("" + strut_i_value);
                        strut_j_value = ((double) Math.round(0.20635 * radius_value * 1000)) / 1000;
                            strut10_length_edit.setText("" + strut_j_value);
                        strut_k_value = ((double) Math.round(0.21070 * radius_value * 1000)) / 1000;
                            strut11_length_edit.setText("" + strut_k_value);
                        strut_l_value = ((double) Math.round(0.21572 * radius_value * 1000)) / 1000;
                            strut12_length_edit.setText("" + strut_l_value);
                        strut_m_value = ((double) Math.round(0.22086 * radius_value * 1000)) / 1000;
                            strut13_length_edit.setText("" + strut_m_value);
                        strut_n_value = ((double) Math.round(0.23223 * radius_value * 1000)) / 1000;
                            strut14_length_edit.setText("" + strut_n_value);
                        strut_o_value = ((double) Math.round(0.24080 * radius_value * 1000)) / 1000;
                            strut15_length_edit.setText("" + strut_o_value);
                        strut_p_value = ((double) Math.round(0.24592 * radius_value * 1000)) / 1000;
                            strut16_length_edit.setText("" + strut_p_value);
                        strut_q_value = ((double) Math.round(0.26261 * radius_value * 1000)) / 1000;
                            strut17_length_edit.setText("" + strut_q_value);
                        strut_r_value = ((double) Math.round(0.26495 * radius_value * 1000)) / 1000;
                            strut18_length_edit.setText("" + strut_r_value);

                            radius_edit.setText("" + ((double) Math.round(radius_value * 1000)) / 1000);
                            diameter_edit.setText("" + ((double) Math.round(diameter_value * 1000)) / 1000);
                            area_edit.setText("" + ((double) Math.round(area_value * 1000)) / 1000);
                            height_edit.setText("" + ((double) Math.round(height_value * 1000)) / 1000);
                            // Circumference is rebuilt from the rounded diameter, so 100 comes
                            // back as 31.83 * pi = 99.997.
                            circum_edit.setText("" + ((double) Math.round(diameter_value * Math.PI * 1000)) / 1000);

                    }
                    } catch (NumberFormatException e) {
                        // Text such as "." alone is not a number.
                        Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                    }

                }

            });
            // Resets the form: all five fields turn white, whereas the focus listeners grey four
            // of them, and every measurement and strut output is blanked. The strut_a to strut_r
            // fields keep their last values.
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


        // Called last because loadBanner reaches its container through getView(), which returns
        // the view only once onCreateView has returned it.
        loadBanner();

    }

    @Override
    public void onDestroy() {
        // Destroys the AdView that loadBanner added as the container's first child, then removes
        // it. The null check skips this when onViewCreated never ran.
        super.onDestroy();
        if (ad_container != null) {
            ((AdView) ad_container.getChildAt(0)).destroy();
            ad_container.removeAllViews();
        }
    }

    /**
     * Blanks the eighteen strut outputs through strutsViewsList. It depends on onViewCreated
     * having filled the list, and on an empty list it does nothing.
     */
    public void clearStruts(){

        for(int i=0; i<strutsViewsList.size(); i++){

            strutsViewsList.get(i).setText("");

        }
    }

    /**
     * Plays the YoYo library's BounceInDown effect on the given view for 2000 ms; onResume uses it
     * on the strut table.
     */
    public void animate_with_yoyo(View view){


        YoYo.with(Techniques.BounceInDown)
                .duration(2000)
                .playOn(view);



    }


    public void animate_scroll(View view){

        // Animates the view's scrollY from 0 to 1000 pixels over 2000 ms. ObjectAnimator finds
        // setScrollY by this property name, so the string must match that setter.
        ObjectAnimator pbAnimator = ObjectAnimator.ofInt(view, "scrollY", 0, 1000);
        pbAnimator.setDuration(2000);
        pbAnimator.start();


    }

    /**
     * On the first resume ever, judged by the stored flag, writes the flag and bounces the strut
     * table in. The flag is written before the tablet check, so on a tablet the animation is
     * skipped and is not offered again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Preferences file named after the app_name string, in private mode; the flag persists
        // across launches until app data is cleared.
        SharedPreferences prefs = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // getBoolean defaults to false, so a missing key counts as not yet started.
        boolean hasStarted = prefs.getBoolean(prevStarted_9, false);
        if(!hasStarted) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(prevStarted_9, Boolean.TRUE);
            // apply() saves in the background, so onResume does not wait on disk.
            edit.apply();
            if (!isTablet(getContext())) {
                animate_with_yoyo(strut_table);
            }
        }

    }

    ///// Is tablet or not /////
    public boolean isTablet(Context context) {
        // Keeps only the size bits of screenLayout. LARGE and XLARGE sit at or above
        // SCREENLAYOUT_SIZE_LARGE and count as tablets; SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    ///// Is screen small or not /////
    public boolean isSmall() {
        // Reads the default display's density, so this measures pixel density, not physical size:
        // densityDpi 320 or 400 counts as small, while 420 or 480 does not.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dpi = metrics.densityDpi;

        return dpi <= 400;
    }
    /**
     * Creates the banner in code and puts it in ad_container, the field onDestroy later reads. The
     * unit id and the adaptive size are both set before loadAd, which the Google Mobile Ads SDK
     * needs before it can request an ad.
     */
    private void loadBanner() {
        ad_container = getView().findViewById(R.id.ad_container);
        AdView adView = new AdView(getContext());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ad_container.addView(adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get adaptive ad size and load adaptive ad for the current orientation.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    /**
     * Converts the display width to density-independent pixels for the adaptive banner: 1080 px at
     * density 2.625 is 411.43, which the int cast truncates to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating rather than rounding keeps the requested ad width from exceeding the screen
        // width.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.getContext(), adWidth);
    }

}
