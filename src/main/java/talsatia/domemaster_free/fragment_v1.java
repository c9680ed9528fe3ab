/*
 * Works out the sizes of a dome from any one of five measurements: radius, diameter, height, floor
 * area or circumference. The user types into one field, and its focus listener highlights it and
 * empties the other four. On GO the single remaining value is turned into a radius and a strut
 * length with fixed factors, and all five fields and the strut output are rewritten, each rounded
 * to three decimals. AC empties every field and the strut output, the diagrams button swaps in the
 * diagrams fragment, and a banner ad is added when the view is created and destroyed in onDestroy.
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class fragment_v1 extends Fragment {


    /**
     * Last strut length worked out by GO, rounded to three decimals; it is null until the first
     * successful calculation.
     */
    private Double strut_a_value;
    private TextView diagrams, go, ac;
    private LinearLayout ad_container;
    private TextView strut1_length_edit;
    /**
     * Holds every strut output view so clearStruts can empty them; only strut1_length_edit is
     * added.
     */
    private ArrayList<TextView> strutsViewsList = new ArrayList<TextView>();

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the view to
        // container itself.
        return inflater.inflate(R.layout.fragment_v1, container, false); //inflates this fragment's layout
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ConstraintLayout top_header = (ConstraintLayout) view.findViewById(R.id.top_header);

        go =(TextView)view.findViewById(R.id.btn_go);
        ac =(TextView)view.findViewById(R.id.btn_ac);
        diagrams =(TextView)view.findViewById(R.id.btn_diagrams);

        final EditText radius_edit =(EditText)view.findViewById(R.id.radius_edit);
        final EditText diameter_edit =(EditText)view.findViewById(R.id.diameter_edit);
        final EditText height_edit =(EditText)view.findViewById(R.id.height_edit);
        final EditText area_edit =(EditText)view.findViewById(R.id.area_edit);
        final EditText circum_edit =(EditText)view.findViewById(R.id.circum_edit);


        // Strut length output, filled by GO and emptied through strutsViewsList.
        strut1_length_edit = (TextView)view.findViewById(R.id.strut1_length_edit);

        strutsViewsList.add(strut1_length_edit);

        // Hides the header on non-tablet devices whose density is at most 400 dpi; tablets (large
        // or larger screen layout) keep it whatever their density.
        if( !isTablet(getActivity()) && isSmall())
        {
        top_header.setVisibility(View.GONE);
        }


        diagrams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new diagrams fragment is made on each tap and replaces whatever is in
                // main_layout; the transaction is not put on the back stack.
                Diagrams_v1_Fragment diagramsFragment = new Diagrams_v1_Fragment();

                //Create a transaction to manage switching between fragments
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // Custom animations must be set before replace for them to apply to that
                // operation.
                transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top);

                // Replace the content of the main layout with the diagrams fragment
                transaction.replace(R.id.main_layout, diagramsFragment);

                // Commit the transaction
                transaction.commit();
            }
        });


        // hasFocus is not checked, so this highlighting and clearing runs both when the field
        // gains focus and when it loses it; the other four listeners follow the same pattern for
        // their own field.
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



        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


                // With all five fields empty only the toast is shown, and no branch of the
                // calculation below runs.
                if(radius.equals("") && diameter.equals("") && area.equals("") && height.equals("") && circum.equals(""))
                {
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // Hide keyboard
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus can return null when no view has focus; the resulting
                        // exception is swallowed so the calculation still runs.
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ignored) {
                        // Ignore exceptions if any
                    }
                }

                // Only the first non-empty field, in the order radius, diameter, area, height,
                // circumference, is used. Text that is not a number makes parseDouble throw, and
                // the catch after the last branch asks for a value.
                try {
                if(!radius.equals(""))
                    {
                    double r = Double.parseDouble(radius);
                    // Strut length is 1.051 × radius, rounded to three decimals by scaling by
                    // 1000, rounding to a long and dividing back; radius 10 gives 10.51.
                    strut_a_value =  Math.round(1.051 *r * 1000)/1000.0d;

                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    // Every field is rewritten from r, so radius 10 gives radius 10.0, diameter
                    // 20.0, area 190.047, height 14.47 and circumference 52.55.
                    radius_edit.setText(""+Math.round((r) * 1000)/1000.0d);
                    diameter_edit.setText(""+Math.round((r*2) * 1000)/1000.0d);
                    // Area is 1.9004744 × r², as in the area and height branches.
                    area_edit.setText(""+Math.round((1.9004744 * Math.pow(r,2)) * 1000) / 1000.0d);
                    height_edit.setText(""+Math.round((r*1.447) * 1000) / 1000.0d);

                    // Circumference is five strut lengths, taken from the already rounded strut
                    // value: 10.51 × 5 = 52.55.
                    circum_edit.setText("" + Math.round((strut_a_value * 5) * 1000) / 1000.0d);
                }
                 else if (!diameter.equals(""))
                 {
                    double d = Double.parseDouble(diameter);
                    // The shown radius is rounded to three decimals and is used for area and
                    // height, while the strut length below uses d/2 unrounded; diameter 20 gives
                    // radius 10.0 and strut 10.51.
                    double r = Math.round((d/2.0) * 1000)/1000.0d;

                    strut_a_value =  Math.round(1.051 * (d/2.0) * 1000)/1000.0d;

                    radius_edit.setText(""+r);
                    diameter_edit.setText(""+Math.round((d) * 1000)/1000.0d);
                    area_edit.setText(""+Math.round((1.9004744 * Math.pow(r,2)) * 1000) / 1000.0d);
                    height_edit.setText(""+Math.round((r*1.447) * 1000) / 1000.0d);

                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));

                    circum_edit.setText("" + Math.round((strut_a_value * 5) * 1000) / 1000.0d );
                }
                else if (!area.equals(""))
                {
                    double a = Double.parseDouble(area);
                    // Inverts area = 1.9004744 × r²: area 190.047 gives a root just under 10,
                    // which rounds to radius 10.0.
                    double r = Math.round(Math.sqrt(a/1.9004744) * 1000)/1000.0d;

                    radius_edit.setText(""+(r));
                    strut_a_value =  Math.round(1.051 *r * 1000)/1000.0d;
                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));
                  
                    diameter_edit.setText(""+Math.round((r*2) * 1000)/1000.0d);
                    // The typed area is kept, only rounded, instead of being recomputed from the
                    // rounded radius.
                    area_edit.setText(""+Math.round((a) * 1000) / 1000.0d);
                    height_edit.setText(""+Math.round((r*1.447) * 1000) / 1000.0d);

                    circum_edit.setText("" + Math.round((strut_a_value * 5) * 1000) / 1000.0d );
                }
                else if (!height.equals(""))
                {
                double h = Double.parseDouble(height);
                double r = Math.round((h/1.447)*1000)/1000.0d;    // 1.447* radius of the dome equals the height
                radius_edit.setText(""+r);

                // Height 14.47 gives radius 10.0 and strut 10.51, the same dome as radius 10.
                strut_a_value = Math.round(1.051 * r * 1000) / 1000.0d;
                strut1_length_edit.setText(""+String.valueOf(strut_a_value));


                diameter_edit.setText(""+Math.round((r*2) * 1000)/1000.0d);
                height_edit.setText(""+Math.round(h*1000)/1000.0d);
                area_edit.setText("" + Math.round(r * r * 1.9004744 * 1000) / 1000.0d); //area

                circum_edit.setText("" + Math.round((strut_a_value * 5) * 1000) / 1000.0d);
               }
                else if (!circum.equals(""))
                {
                    double circ = Double.parseDouble(circum);
                    double r;
                    double a;

                    // Circumference is five struts, so the strut is a fifth of it: 52.55 gives
                    // 10.51.
                    strut_a_value = Math.round((circ/5)*1000)/1000.0d;

                    strut1_length_edit.setText(""+String.valueOf(strut_a_value));


                        // 5.255 is 5 × 1.051, so this undoes circumference = 5 × 1.051 × r in one
                        // step: 52.55 gives radius 10.0.
                        r = Math.round((circ / 5.255) * 1000) / 1000.0d;

                        radius_edit.setText("" + r);
                        diameter_edit.setText("" +  Math.round((r * 2) * 1000) / 1000.0d);
                        height_edit.setText("" + Math.round((r * 1.447) * 1000) / 1000.0d);

                        // Area of a regular pentagon with side s is sqrt(5(5+2√5)) / 4 × s², about
                        // 1.7205 s². With s = 1.051 r, this is the other branches' 1.9004744 × r².
                        a = Math.sqrt((2.0*Math.sqrt(5.0)+5.0) * 5.0) * Math.pow(strut_a_value,2.0) * 1.0 / 4.0;
                        // Here the area comes from the rounded strut length, so 52.55 gives about
                        // 1.72048 × 10.51² ≈ 190.044.
                        area_edit.setText("" + Math.round(a*1000)/1000.0d);

                        circum_edit.setText("" + Math.round((circ) * 1000) / 1000.0d);




                } //end if
                } catch (NumberFormatException e) {
                    // Text such as "." alone is not a number.
                    Toast.makeText(getContext(), "Enter a Value", Toast.LENGTH_SHORT).show();
                }


            } //end onClick

        });

        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the focus listeners, AC sets all five backgrounds to white, so no field
                // stays highlighted.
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

                // Empties the strut output, which the field clearing above does not touch.
                clearStruts();

            }
        });

        loadBanner();

    } //end onViewCreated

    @Override public void onDestroy() {
        super.onDestroy();
        // The AdView is destroyed and removed. loadBanner assigns this field, so it is null only
        // if no banner was added.
        if (ad_container != null) {
            ((AdView) ad_container.getChildAt(0)).destroy();
            ad_container.removeAllViews();
        }
    }


    /**
     * Empties each view in strutsViewsList; its single entry is strut1_length_edit.
     */
    public void clearStruts()
    {
        for(int i=0; i< strutsViewsList.size(); i++)
        {
            strutsViewsList.get(i).setText("");
        }
    }


    /**
     * Plays the library's slide-in-up entrance on the given view over 250 ms.
     */
    public void animate_view(View view) {
        YoYo.with(Techniques.SlideInUp)
                .duration(250)
                .playOn(view);
    } //end animate

    public boolean isTablet(Context context) {
        // The size bits of screenLayout are masked out and compared as ordered constants, so large
        // and xlarge layouts count as tablets, while small and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }



    /**
     * Returns true for a density of 400 dpi or less, such as 320; 420 or 480 give false.
     */
    public boolean isSmall(){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int density= displayMetrics.densityDpi;

        if(density<=400)
        {
            return true;
        }

        return false;

    } //end isSmall


    /**
     * Needs the fragment's view, so it must run after onCreateView, and onViewCreated calls it
     * last. onDestroy casts the container's first child to AdView, so this AdView must be the
     * first view in it.
     */
    private void loadBanner() {
        ad_container = (LinearLayout) getView().findViewById(R.id.ad_container);
       AdView adView = new AdView(getContext());
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        ad_container.addView(adView);

        // Request the ad and load it into the AdView
        AdRequest ad_request = new AdRequest.Builder().build();
        // The ad size must be set before loadAd, and it is computed from the screen width at this
        // point.
        adView.setAdSize(getAdSize());
        adView.loadAd(ad_request);

    } //end loadBanner


    /**
     * admob Adaptive banner size */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in density-independent pixels, truncated to an int: 1080 px at density 2.75 gives
        // 392.
        int adWidth = (int) (widthPixels / density);

        // return ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                getContext(), adWidth
        );
    }

}
