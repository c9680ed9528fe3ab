/*
 * A calculator screen for a shape whose measurements all scale from one radius. The user types one
 * value: radius, diameter, area, height or circumference. The go button derives the radius from
 * that value, then fills every input with rounded results and three strut lengths scaled from the
 * radius. The five inputs' focus listeners keep one field highlighted and empty the rest, so go
 * normally finds a single input. The ac button resets everything, the diagrams button swaps this
 * fragment for another, and a banner ad is built at the end of onViewCreated and destroyed in
 * onDestroy.
 */
package talsatia.domemaster_free;

import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * All state is view references and the last strut values, set in onViewCreated; the listeners and
 * clearStruts rely on that method having run first.
 */
public class fragment_v3 extends Fragment {

    /**
     * Plain TextViews used as buttons: go computes, ac resets, diagrams switches fragments.
     */
    private TextView go;
    private TextView ac;
    private TextView diagrams;

    /**
     * Output views for the three strut lengths, also collected in strutsViewsList so clearStruts
     * can empty them in one loop.
     */
    private TextView strut1_length_edit;
    private TextView strut2_length_edit;
    private TextView strut3_length_edit;

    /**
     * Last strut lengths, already rounded to three decimals; only the go handler sets them, and
     * they stay null until it first computes.
     */
    private Double strut_a_value;
    private Double strut_b_value;
    private Double strut_c_value;

    /**
     * Filled in onViewCreated in strut 1, 2, 3 order.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<>();

    /**
     * Set by loadBanner; onDestroy checks it for null before touching the ad.
     */
    private LinearLayout ad_container;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_v3, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);


        final ConstraintLayout top_header = v.findViewById(R.id.top_header);
        go = v.findViewById(R.id.btn_go);
        ac = v.findViewById(R.id.btn_ac);
        diagrams = v.findViewById(R.id.btn_diagrams);

        final EditText radius_edit = v.findViewById(R.id.radius_edit);
        final EditText diameter_edit = v.findViewById(R.id.diameter_edit);
        final EditText height_edit = v.findViewById(R.id.height_edit);
        final EditText area_edit = v.findViewById(R.id.area_edit);
        final EditText circum_edit = v.findViewById(R.id.circum_edit);

        strut1_length_edit = v.findViewById(R.id.strut1_length_edit);
        strutsViewsList.add(strut1_length_edit);
        strut2_length_edit = v.findViewById(R.id.strut2_length_edit);
        strutsViewsList.add(strut2_length_edit);
        strut3_length_edit = v.findViewById(R.id.strut3_length_edit);
        strutsViewsList.add(strut3_length_edit);



        //Hides header for small phones only
        if(!isTablet(getActivity())){
            // Both checks must pass, so a large or xlarge screen keeps its header whatever its
            // density.
            if(isSmall()){top_header.setVisibility(View.GONE);}
        }


        //LISTENERS.........
        //At listener for each edit on focus, change bg color of one input then clear others
        radius_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // hasFocus is not read, so the same highlight-and-clear runs whether this field gains
            // or loses focus.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //Highlight this edit, grey out the others
                radius_edit.setBackgroundResource(R.color.white);
                // Grey marks the fields go will not read; only the field with focus stays white.
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //clear other edits
                diameter_edit.setText(""); height_edit.setText(""); area_edit.setText(""); circum_edit.setText("");
            }
        });
        // Same pattern as the radius listener, with diameter as the kept field; each of the five
        // listeners empties exactly the other four inputs.
        diameter_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //Highlight this edit, grey out the others
                diameter_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //clear other edits
                radius_edit.setText(""); height_edit.setText(""); area_edit.setText(""); circum_edit.setText("");
            }
        });
        height_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //Highlight this edit, grey out the others
                height_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //clear other edits
                radius_edit.setText(""); diameter_edit.setText(""); area_edit.setText(""); circum_edit.setText("");
            }
        });
        area_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //Highlight this edit, grey out the others
                area_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                circum_edit.setBackgroundResource(R.color.grey5);

                //clear other edits
                radius_edit.setText(""); diameter_edit.setText(""); height_edit.setText(""); circum_edit.setText("");
            }
        });
        circum_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //Highlight this edit, grey out the others
                circum_edit.setBackgroundResource(R.color.white);
                radius_edit.setBackgroundResource(R.color.grey5);
                diameter_edit.setBackgroundResource(R.color.grey5);
                height_edit.setBackgroundResource(R.color.grey5);
                area_edit.setBackgroundResource(R.color.grey5);

                //clear other edits
                radius_edit.setText(""); diameter_edit.setText(""); height_edit.setText(""); area_edit.setText("");
            }
        });



        // Switches the screen to the diagrams fragment, sliding in from the top.
        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Diagrams_v3_Fragment diagramsV3_fragment = new Diagrams_v3_Fragment();
                FragmentTransaction diagramsV3_transaction;
                // The parent fragment manager is the one holding this fragment, so the replace
                // targets main_layout, where this view sits; no back stack entry is added.
                diagramsV3_transaction = getParentFragmentManager().beginTransaction();
                diagramsV3_transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top);
                diagramsV3_transaction.replace(R.id.main_layout,diagramsV3_fragment);
                diagramsV3_transaction.commit();
            }
        });

        //GO...---------------------------------------------------------------------------
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field being edited keeps its focus and runs its focus listener again, which
                // clears the others, as they may still hold the last results, so it is the only
                // input. Clearing its focus would, before Android 9, hand the focus to radius_edit
                // and clear this field.
                View focused = getView().findFocus();
                // findFocus can return null when nothing has focus, and the instanceof check then
                // skips the call.
                if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);

                // Read after the focus listener re-run, so at most the focused field still holds
                // text.
                String radiusV =    radius_edit.getText().toString();
                String diameterV =  diameter_edit.getText().toString();
                String areaV =      area_edit.getText().toString();
                String heightV =    height_edit.getText().toString();
                String circumV =    circum_edit.getText().toString();

                // The toast does not stop the handler: the code below still runs, but every branch
                // is skipped because all five strings are empty.
                if(radiusV.equals("") && diameterV.equals("") && areaV.equals("")
                        && heightV.equals("") && circumV.equals("")){
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }
                //close keyboard
                else{
                    // getCurrentFocus() can return null, and the catch swallows that and any other
                    // failure so the calculation still runs.
                    try{
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }catch(Exception e){}
                }

                //---------------------------------------------------------------------------------
                //RADIUS
                try {
                // The first non-empty field wins, in the order radius, diameter, area, height,
                // circumference; the parse sits inside the try so bad text reaches the toast in
                // the catch.
                if(!radiusV.equals("")) {
                    double radius = Double.parseDouble(radiusV);
                    double diameter = radius * 2;

                    //Send all the results to all views
                    strut_a_value = Math.round(radius * 0.34862 * 1000) / 1000.0;
                    strut1_length_edit.setText(""+strut_a_value);
                    strut_b_value = Math.round(radius * 0.40355 * 1000) / 1000.0;
                    strut2_length_edit.setText(""+strut_b_value);
                    strut_c_value = Math.round(radius * 0.41241 * 1000) / 1000.0;
                    strut3_length_edit.setText(""+strut_c_value);

                    // The input itself is rewritten in rounded form; the long divided by 1000.0 is
                    // a double, so "10" shows as "10.0".
                    radius_edit.setText(""+Math.round(radius * 1000) / 1000.0);
                    diameter_edit.setText(""+Math.round(diameter * 1000) / 1000.0);
                    // For radius 10: area 2.7862 * 100 = 278.62, height 11.72, circumference
                    // 62.8318... rounded to 62.832.
                    area_edit.setText(""+Math.round((2.7862 * Math.pow(radius,2)) * 1000) / 1000.0);
                    height_edit.setText(""+Math.round((1.172 * radius) * 1000) / 1000.0);
                    circum_edit.setText(""+Math.round(((2 * Math.PI * radius) * 1000)) / 1000.0);


                }
                //---------------------------------------------------------------------------------
                //DIAMETER
                else if(!diameterV.equals("")) {
                    double diameter = Double.parseDouble(diameterV);
                    // Diameter 20 gives radius 10, so every output matches the radius branch's
                    // example.
                    double radius = diameter / 2;

                    //Send all the results to all views
                    strut_a_value = Math.round(radius * 0.34862 * 1000) / 1000.0;
                    strut1_length_edit.setText(""+strut_a_value);
                    strut_b_value = Math.round(radius * 0.40355 * 1000) / 1000.0;
                    strut2_length_edit.setText(""+strut_b_value);
                    strut_c_value = Math.round(radius * 0.41241 * 1000) / 1000.0;
                    strut3_length_edit.setText(""+strut_c_value);

                    radius_edit.setText(""+Math.round(radius * 1000) / 1000.0);
                    // The diameter is rebuilt from the radius rather than echoed, so "20" shows as
                    // "20.0".
                    diameter_edit.setText(""+Math.round((radius * 2) * 1000) / 1000.0);
                    area_edit.setText(""+Math.round((2.7862 * Math.pow(radius,2)) * 1000) / 1000.0);
                    height_edit.setText(""+Math.round((1.172 * radius) * 1000) / 1000.0);
                    circum_edit.setText(""+Math.round(((2 * Math.PI * radius) * 1000)) / 1000.0);
                }
                //---------------------------------------------------------------------------------
                //AREA
                else if(!areaV.equals("")){
                    double area = Double.parseDouble(areaV);
                    //Convert area to radius
                    double radius = Math.sqrt(area/2.7862);

                    //Send all the results to all views
                    strut_a_value = Math.round(radius * 0.34862 * 1000) / 1000.0;
                    strut1_length_edit.setText(""+strut_a_value);
                    strut_b_value = Math.round(radius * 0.40355 * 1000) / 1000.0;
                    strut2_length_edit.setText(""+strut_b_value);
                    strut_c_value = Math.round(radius * 0.41241 * 1000) / 1000.0;
                    strut3_length_edit.setText(""+strut_c_value);

                    radius_edit.setText(""+Math.round(radius * 1000) / 1000.0);
                    diameter_edit.setText(""+Math.round((radius * 2) * 1000) / 1000.0);
                    // The area is recomputed from the derived radius, so the shown value can
                    // differ in the last digit from what was typed.
                    area_edit.setText(""+Math.round((2.7862 * Math.pow(radius,2)) * 1000) / 1000.0);
                    height_edit.setText(""+Math.round((1.172 * radius) * 1000) / 1000.0);
                    circum_edit.setText(""+Math.round(((2 * Math.PI * radius) * 1000)) / 1000.0);
                }
                //---------------------------------------------------------------------------------
                //HEIGHT
                else if(!heightV.equals("")){
                    double height = Double.parseDouble(heightV);

                    //Convert height to radius
                    double radius_raw = (height/1.172);
                    // Unlike the radius, diameter and area branches, this radius is rounded before
                    // the struts and other values use it. Height 11.72 gives 11.72 / 1.172 = 10,
                    // then 10.0.
                    double radius = Math.round(radius_raw * 1000)/1000.0;

                    //Send all the results to all views
                    strut_a_value = Math.round(radius * 0.34862 * 1000) / 1000.0;
                    strut1_length_edit.setText(""+strut_a_value);
                    strut_b_value = Math.round(radius * 0.40355 * 1000) / 1000.0;
                    strut2_length_edit.setText(""+strut_b_value);
                    strut_c_value = Math.round(radius * 0.41241 * 1000) / 1000.0;
                    strut3_length_edit.setText(""+strut_c_value);

                    radius_edit.setText(""+Math.round(radius * 1000) / 1000.0);
                    diameter_edit.setText(""+Math.round((radius * 2) * 1000) / 1000.0);
                    // Unlike the other branches, the height field shows the typed height rounded,
                    // not a value recomputed from the radius.
                    height_edit.setText(""+Math.round(height * 1000) / 1000.0);
                    area_edit.setText(""+Math.round((2.7862 * Math.pow(radius,2)) * 1000) / 1000.0);
                    circum_edit.setText(""+Math.round(((2 * Math.PI * radius) * 1000)) / 1000.0);
                }
                //---------------------------------------------------------------------------------
                //CIRCUMFERENCE
                else if(!circumV.equals("")){
                    double circum = Double.parseDouble(circumV);
                    //Get radius from circumf
                    double radius_raw = (circum/Math.PI)/2;
                    double radius = Math.round(radius_raw * 1000) / 1000.0;

                    //Send all the results to all views
                    strut_a_value = Math.round(radius * 0.34862 * 1000) / 1000.0;
                    strut1_length_edit.setText(""+strut_a_value);
                    strut_b_value = Math.round(radius * 0.40355 * 1000) / 1000.0;
                    strut2_length_edit.setText(""+strut_b_value);
                    strut_c_value = Math.round(radius * 0.41241 * 1000) / 1000.0;
                    strut3_length_edit.setText(""+strut_c_value);

                    radius_edit.setText(""+Math.round(radius * 1000) / 1000.0);
                    diameter_edit.setText(""+Math.round((radius * 2) * 1000) / 1000.0);
                    area_edit.setText(""+Math.round((2.7862 * Math.pow(radius,2)) * 1000) / 1000.0);
                    height_edit.setText(""+Math.round((1.172 * radius) * 1000) / 1000.0);
                    // The circumference is recomputed from the rounded radius: 2 * PI * 5.0 =
                    // 31.4159..., shown as 31.416.
                    circum_edit.setText(""+Math.round(((2 * Math.PI * radius) * 1000)) / 1000.0);
                }
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //AC...-----------------------------------------------------------------------------------
        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //change all backgrounds to white
                radius_edit.setBackgroundResource(R.color.white);
                diameter_edit.setBackgroundResource(R.color.white);
                height_edit.setBackgroundResource(R.color.white);
                area_edit.setBackgroundResource(R.color.white);
                circum_edit.setBackgroundResource(R.color.white);

                //Clear all input
                radius_edit.setText("");
                diameter_edit.setText("");
                height_edit.setText("");
                area_edit.setText("");
                circum_edit.setText("");

                // Empties the three strut views; the strut_*_value fields keep their last numbers.
                clearStruts();
            }
        });




        loadBanner();
    }

    //On Destroy
    @Override
    public void onDestroy() {
        // The ad teardown below runs once the fragment itself is destroyed, not merely when its
        // view is.
        super.onDestroy();

        // Child 0 is the AdView loadBanner added as the container's only child; it is destroyed
        // before the views are detached.
        if(ad_container != null) {
            ((AdView) ad_container.getChildAt(0)).destroy();
            ad_container.removeAllViews();
        }
    }

    //Clears all struts values
    public void clearStruts(){
        // Walks the list built in onViewCreated, so it must not be called before that method has
        // run.
        for(int i=0; i<strutsViewsList.size();i++){
            strutsViewsList.get(i).setText("");
        }
    }

    //checks if device is tablet or not
    public boolean isTablet(Context context) {
        // A masked size equal to either large or xlarge counts as a tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // screenLayout is masked down to its size bits and compared with each constant; SMALL or
        // NORMAL sizes make both flags false.
        boolean large = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    //Checks size of device to see if its small or not
    public boolean isSmall(){
        // Filled in place by getMetrics on the activity's default display, so it needs a live
        // activity.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int density= dm.densityDpi;

        // The test is on densityDpi, not pixel size: a 320 dpi screen counts as small, a 480 dpi
        // screen does not.
        if (density <= 400){
            return true;
        }
        else {
            return false;
        }
    }

    // --------------------------------------------------------------------------------------------
    // ***** Admob Functions *****
    private void loadBanner() {
        // Uses getView(), so it only works once the view exists, which is why it is called at the
        // end of onViewCreated.
        ad_container = getView().findViewById(R.id.ad_container);
        AdView mAdView = new AdView(getContext());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Added before any other child, so it is child 0, which onDestroy's cast depends on.
        ad_container.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd is called, and the width is measured at the moment of the
        // call.
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Reads the full default display width, not the container's width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives the width in dp; the cast truncates, e.g. 1080 / 2.625 =
        // 411.43, giving 411.
        int adWidth = (int) (widthPixels / density);
        // The banner's height is chosen by the ads library for this width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }
}
