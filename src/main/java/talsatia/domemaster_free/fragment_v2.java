/*
 * Turns one measurement typed into any of five fields (radius, diameter, height, area,
 * circumference) into all five plus two strut lengths, every figure scaled from a single radius.
 * Focus listeners keep one field active by greying and emptying the other four. When Go is pressed
 * the fields are read in the order radius, diameter, area, height, circumference, and the first
 * non-empty one sets the radius. Go then rewrites every field, and both strut fields, with values
 * rounded to three decimals. AC empties them, and the diagrams button swaps this fragment for a
 * diagrams fragment. The header is hidden on low-density non-tablet screens, and an adaptive
 * banner sized to the screen width is loaded at the end of setup and destroyed with the fragment.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class fragment_v2 extends Fragment {

    private TextView go,ac,diagrams,strut1_length_edit,strut2_length_edit;
    /**
     * Last strut lengths computed by Go, already rounded to three decimals; AC empties the strut
     * text but leaves these values as they were.
     */
    private Double strut_a_value,strut_b_value;
    /**
     * The strut result views that clearStruts empties, added in onViewCreated in the order strut
     * 1, strut 2.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<>();
    /**
     * Set only by loadBanner, so onDestroy treats null here as meaning no banner was added.
     */
    private LinearLayout ad_container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, since the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout top_header = view.findViewById(R.id.top_header);
        // go, ac and diagrams are plain TextViews that act as buttons through the click listeners
        // set below.
        go = view.findViewById(R.id.btn_go);
        ac = view.findViewById(R.id.btn_ac);
        diagrams = view.findViewById(R.id.btn_diagrams);

        EditText radius_edit = view.findViewById(R.id.radius_edit);
        EditText diameter_edit = view.findViewById(R.id.diameter_edit);
        EditText height_edit = view.findViewById(R.id.height_edit);
        EditText area_edit = view.findViewById(R.id.area_edit);
        EditText circum_edit = view.findViewById(R.id.circum_edit);


        strut1_length_edit = view.findViewById(R.id.strut1_length_edit);
        strutsViewsList.add(strut1_length_edit);
        strut2_length_edit = view.findViewById(R.id.strut2_length_edit);
        strutsViewsList.add(strut2_length_edit);


        // isTablet counts large and extra-large screen layouts, and on those the header is always
        // kept, whatever the density.
        boolean _isTablet = isTablet(getActivity());

        if(!_isTablet){
            //on small phones hide the header

            boolean smallPhone = isSmall();
            // On a non-tablet only a density of 400 dpi or less hides the header, so a 420 dpi
            // phone keeps it.
            if(smallPhone){
                top_header.setVisibility(View.GONE);


            }
        }

        //handle focus change
        radius_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasFocus is not read, so this runs on losing focus as well as gaining it;
                // emptying the other four fields leaves the radius as the only input Go can find.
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

        //handle focus change
        diameter_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same pattern as the radius listener, with the diameter as the one white field
                // that keeps its text.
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

        //handle focus change
        height_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the height stays white and keeps its text; the other four are greyed and
                // emptied.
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

        //handle focus change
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

        //handle focus change
        circum_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the circumference stays white and keeps its text, so Go falls through to
                // the last branch.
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


        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace removes whatever fragment sits in main_layout, and no addToBackStack
                // call is made on this transaction.
                Fragment fg = new Diagrams_v2_Fragment();
                FragmentTransaction fm = getParentFragmentManager().beginTransaction();
                fm.setCustomAnimations(R.anim.enter_from_top,R.anim.exit_to_top);
                fm.replace(R.id.main_layout,fg);
                fm.commit();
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
                if (focused instanceof EditText) focused.getOnFocusChangeListener().onFocusChange(focused, true);
                String radius = radius_edit.getText().toString();
                String diameter = diameter_edit.getText().toString();
                String area = area_edit.getText().toString();
                String height = height_edit.getText().toString();
                String circum = circum_edit.getText().toString();

                // With every field empty only the toast shows; none of the branches below match,
                // so no field changes.
                if(radius.equals("") && diameter.equals("") && area.equals("") && height.equals("") && circum.equals("")){

                    Toast.makeText(getContext(),"Enter a Value",Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        // Any exception here, such as getCurrentFocus returning null when no view
                        // is focused, is swallowed so the calculation below still runs.
                        InputMethodManager imm = (InputMethodManager)    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }catch (Exception e){}
                }

                try {
                // The first non-empty field in this order wins. With radius 10 the fields become
                // diameter 20.0, area 293.893, height 10.0, circumference 62.832 and struts 5.465
                // and 6.18.
                if(!radius.equals("")){
                    Double r1 = Double.parseDouble(radius);
                    Double d1 = r1*2;
                    Double area_val = Math.pow(r1,2) * 2.93893;
                    Double circum_val = d1 * Math.PI;
                    Double height_val = r1 * 1;

                    Double strut_1_pre_val = 0.54653 * r1;
                    // Math.round(x*1000)/1000 rounds half up to three decimals: 5.4653 becomes
                    // 5465, then 5.465. The double cast keeps the division from being integer
                    // division, and string concatenation prints whole numbers with a trailing .0.
                    strut_a_value =  ((double) Math.round(strut_1_pre_val*1000)) / 1000;
                    strut1_length_edit.setText(""+strut_a_value);
                    Double strut_2_pre_val = 0.61803 * r1;
                    strut_b_value =  ((double) Math.round(strut_2_pre_val*1000)) / 1000;
                    strut2_length_edit.setText(""+strut_b_value);
                    // The input itself is written back rounded, so a typed 3.14159 shows as 3.142.
                    radius_edit.setText(""+((double) Math.round(r1*1000)) / 1000);
                    diameter_edit.setText(""+((double)Math.round(d1*1000))/1000);
                    area_edit.setText(""+(double)Math.round(area_val*1000)/1000);
                    height_edit.setText(""+(double)Math.round(height_val*1000)/1000);
                    circum_edit.setText(""+(double)Math.round(circum_val*1000)/1000);

                }else if(!diameter.equals("")){

                    Double d1 = Double.parseDouble(diameter);
                    // Diameter 20 gives radius 10 and the same results as the radius example.
                    Double r1 = d1 / 2;
                    Double area_val = Math.pow(r1,2) * 2.93893;
                    Double circum_val = d1 * Math.PI;
                    Double height_val = r1 * 1;

                    Double strut_1_pre_val = 0.54653 * r1;
                    strut_a_value =  ((double) Math.round(strut_1_pre_val*1000)) / 1000;
                    strut1_length_edit.setText(""+strut_a_value);

                    Double strut_2_pre_val = 0.61803 * r1;
                    strut_b_value =  ((double) Math.round(strut_2_pre_val*1000)) / 1000;
                    strut2_length_edit.setText(""+strut_b_value);

                    radius_edit.setText(""+(double)Math.round(r1*1000)/1000);
                    diameter_edit.setText(""+(double)Math.round(d1*1000)/1000);
                    area_edit.setText(""+(double)Math.round(area_val*1000)/1000);
                    height_edit.setText(""+(double)Math.round(height_val*1000)/1000);
                    circum_edit.setText(""+(double)Math.round(circum_val*1000)/1000);

                }else if(!area.equals("")){

                    // Area is inverted through the same factor that computes it, so 293.893 gives
                    // radius 10. A negative area gives NaN from sqrt rather than an exception, and
                    // NaN is what gets written.
                    Double r1 = Math.sqrt((Double.parseDouble(area)/2.93893));
                    Double d1 = r1 * 2;
                    // area_val is recomputed from r1, so the area written back is the input
                    // rounded to three decimals.
                    Double area_val = Math.pow(r1,2) * 2.93893;
                    Double circum_val = d1 * Math.PI;
                    Double height_val = r1 * 1;

                    Double strut_1_pre_val = 0.54653 * r1;
                    strut_a_value =  ((double) Math.round(strut_1_pre_val*1000)) / 1000;
                    strut1_length_edit.setText(""+strut_a_value);

                    Double strut_2_pre_val = 0.61803 * r1;
                    strut_b_value =  ((double) Math.round(strut_2_pre_val*1000)) / 1000;
                    strut2_length_edit.setText(""+strut_b_value);

                    radius_edit.setText(""+(double)Math.round(r1*1000)/1000);
                    diameter_edit.setText(""+(double)Math.round(d1*1000)/1000);
                    area_edit.setText(""+(double)Math.round(area_val*1000)/1000);
                    height_edit.setText(""+(double)Math.round(height_val*1000)/1000);
                    circum_edit.setText(""+(double)Math.round(circum_val*1000)/1000);

                }else if(!height.equals("")){

                    Double height_val = Double.parseDouble(height) ;
                    // Height maps one to one onto the radius, so height 10 gives the same results
                    // as radius 10.
                    Double r1 = height_val;
                    Double d1 = r1 * 2;
                    Double area_val = Math.pow(r1,2) * 2.93893;
                    Double circum_val = d1 * Math.PI;

                    Double strut_1_pre_val = 0.54653 * r1;
                    strut_a_value =  ((double) Math.round(strut_1_pre_val*1000)) / 1000;
                    strut1_length_edit.setText(""+strut_a_value);

                    Double strut_2_pre_val = 0.61803 * r1;
                    strut_b_value =  ((double) Math.round(strut_2_pre_val*1000)) / 1000;
                    strut2_length_edit.setText(""+strut_b_value);

                    radius_edit.setText(""+(double)Math.round(r1*1000)/1000);
                    diameter_edit.setText(""+(double)Math.round(d1*1000)/1000);
                    area_edit.setText(""+(double)Math.round(area_val*1000)/1000);
                    height_edit.setText(""+(double)Math.round(height_val*1000)/1000);
                    circum_edit.setText(""+(double)Math.round(circum_val*1000)/1000);



                }else if(!circum.equals("")){

                    //radius is rounded to three decimals before the other values are derived
                    Double r_scaled = (double) Math.round((Double.parseDouble(circum)/Math.PI/2)*1000.0);
                    // With circumference 10: 10/π/2 = 1.59155, scaled to 1591.55, rounded to 1592,
                    // so the radius is 1.592 and the diameter 3.184. The recomputed circumference
                    // 3.184π = 10.00283 then shows as 10.003, not the 10 typed.
                    Double r1 = r_scaled / 1000;
                    Double d1 = r1 * 2;
                    Double area_val = Math.pow(r1,2) * 2.93893;
                    Double height_val = r1 * 1;
                    Double circum_val = d1 * Math.PI;

                    Double strut_1_pre_val = 0.54653 * r1;
                    strut_a_value =  ((double) Math.round(strut_1_pre_val*1000)) / 1000;
                    strut1_length_edit.setText(""+strut_a_value);

                    Double strut_2_pre_val = 0.61803 * r1;
                    strut_b_value =  ((double) Math.round(strut_2_pre_val*1000)) / 1000;
                    strut2_length_edit.setText(""+strut_b_value);

                    radius_edit.setText(""+(double)Math.round(r1*1000)/1000);
                    diameter_edit.setText(""+(double)Math.round(d1*1000)/1000);
                    area_edit.setText(""+(double)Math.round(area_val*1000)/1000);
                    height_edit.setText(""+(double)Math.round(height_val*1000)/1000);
                    circum_edit.setText(""+(double)Math.round(circum_val*1000)/1000);
                }
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AC whitens all five fields, unlike the focus listeners, which whiten only one.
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

        loadBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ad_container is non-null only after loadBanner ran. Child 0 is taken to be the AdView it
        // added, and it is destroyed before the views are removed.
        if(ad_container != null){
            ((AdView) ad_container.getChildAt(0)).destroy();
            ad_container.removeAllViews();
        }
    }

    public void clearStruts(){
        // Works on whatever views strutsViewsList holds; an empty list does nothing.
        for(int i = 0; i < strutsViewsList.size();i++){
            TextView current_strut = strutsViewsList.get(i);
            current_strut.setText("");
        }
    }

    public boolean isTablet(Context context) {
        // The masked size bucket is compared by value, so SIZE_LARGE and SIZE_XLARGE return true
        // and small, normal or undefined return false.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    //checks whether the screen density is at most 400 dpi
    public boolean isSmall(){
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // densityDpi is an integer bucket such as 320 or 480, and 400 itself counts as small.
        int density  = metrics.densityDpi;
        if(density <= 400){
            return true;
        }else{
            return false;
        }

    }

    private void loadBanner() {
        // Needs the fragment's view to exist, as getView() is used, which is why onViewCreated
        // calls this last.
        ad_container = getView().findViewById(R.id.ad_container);
        AdView mAdView = new AdView(getContext());
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The AdView is added to the container first; its size is then set before loadAd, since a
        // banner needs its size before loading.
        ad_container.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give the width in dp: 1080 px at density 2.625 is 411.43, and
        // the int cast drops the fraction to give 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.getContext(), adWidth);
    }

    }
