/*
 * Shows the v8 diagram panel, inflated from diagrams_v8_fragment, in which three buttons each show
 * or hide one image (plan, cladding or 3D) and switch their own background between orange and
 * grey. onViewCreated sets up the toggles, registers a listener on the activity's tab bar, shifts
 * an ad positioner on smaller phones, loads a banner and starts an eight second timer.
 * closeDiagrams, called by the return button or by any tab selection, clears the toggle state,
 * asks MainActivity for an interstitial only once the timer has finished, and removes the fragment
 * a single time. onDestroy undoes the timer, the banner and the tab registration.
 */
package talsatia.domemaster_free;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

//-------------------------------------------------------------------------
//The dome - v8 DIAGRAMS FRAGMENT
//Shows plan, cladding and 3D diagrams that can be toggled on and off
//-------------------------------------------------------------------------

public class Diagrams_v8_Fragment extends Fragment {

    /**
     * True from view creation until the first closeDiagrams call; it keeps a tab selection and a
     * return press from each showing an interstitial or each committing a remove.
     */
    private boolean diagramOpen;
    private ImageView view_cladding, view_plan, view_3d;
    private TextView btn_plan, btn_cladding, btn_3d, btn_return;
    /**
     * Only the timer's onFinish sets this, eight seconds after the view is created.
     */
    private boolean isInterstitialTime = false;
    private CountDownTimer interstitialTimer;

    /**
     * These flags start false, which matches the first press of each button showing its image.
     */
    private boolean isVisibleCladding;
    private boolean isVisiblePlan;
    private boolean isVisible3D;

    private LinearLayout banner_ad_container;
    /**
     * Kept so onDestroy can pass the same instance to removeOnTabSelectedListener.
     */
    public TabLayout.OnTabSelectedListener listener;
    private TabLayout tabLayout;

    public Diagrams_v8_Fragment() {
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.diagrams_v8_fragment, container, false);
        return rootView;
    }

    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        //Setsup layout
        view_cladding = v.findViewById(R.id.view_cladding);
        view_plan = v.findViewById(R.id.view_plan);
        view_3d = v.findViewById(R.id.view_3d);

        diagramOpen = true;

        // The tab bar belongs to the activity, so it outlives this fragment and must be
        // unregistered in onDestroy.
        tabLayout = (getActivity().findViewById(R.id.tab_layout));
        listener = new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting any tab closes an open panel; the other two callbacks are empty.
                if (diagramOpen) {closeDiagrams();}
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(listener);


        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Runs only when the screen size is below LARGE and densityDpi is at most 400, for example
        // a 400 dpi phone; at 480 dpi or on a tablet the inflated constraints stay. The top
        // constraint of blank_ad_positioner is removed from a clone of v8_main_view and applied
        // back.
        if (!isTablet(getActivity()) && isSmall()) {
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout parentConstraintLayout = v.findViewById(R.id.v8_main_view);
            constraintSet.clone(parentConstraintLayout);
            constraintSet.clear(R.id.blank_ad_positioner, ConstraintSet.TOP);
            constraintSet.applyTo(parentConstraintLayout);
        }


        //Button for returning to the main screen
        btn_return = v.findViewById(R.id.btn_return);
        btn_return.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeDiagrams();
            }
        });


        btn_plan = v.findViewById(R.id.btn_plan);
        btn_plan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each press flips one image between VISIBLE and INVISIBLE, swaps the button
                // background to match and stores the new state in the flag.
                if (isVisiblePlan) {
                    view_plan.setVisibility(View.INVISIBLE);
                    button_reset(btn_plan);
                    isVisiblePlan = false;
                } else if (!isVisiblePlan) {
                    view_plan.setVisibility(View.VISIBLE);
                    button_pressed(btn_plan);
                    isVisiblePlan = true;
                }
            }
        });


        //Toggles the cladding image
        btn_cladding = v.findViewById(R.id.btn_cladding);
        btn_cladding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isVisibleCladding) {
                    view_cladding.setVisibility(View.INVISIBLE);
                    button_reset(btn_cladding);
                    isVisibleCladding = false;
                } else if (!isVisibleCladding) {
                    view_cladding.setVisibility(View.VISIBLE);
                    button_pressed(btn_cladding);
                    isVisibleCladding = true;
                }
            }
        });

        btn_3d = v.findViewById(R.id.btn_3d);
        btn_3d.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isVisible3D) {
                    view_3d.setVisibility(View.INVISIBLE);
                    button_reset(btn_3d);
                    isVisible3D = false;
                } else if (!isVisible3D) {
                    view_3d.setVisibility(View.VISIBLE);
                    button_pressed(btn_3d);
                    isVisible3D = true;
                }
            }
        });


        banner_ad_container = v.findViewById(R.id.banner_ad_container);


        //The ads
        AdView adView = v.findViewById(R.id.adView);
        // A plain request built with default options, sent once per view creation.
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        adView.loadAd(adRequest);


        //After 8 seconds, closing the diagrams may show an interstitial
        interstitialTimer = new CountDownTimer(8000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            // Fires a single time after 8000 ms; the one-second ticks are unused.
            @Override
            public void onFinish() {
                isInterstitialTime = true;
                if (interstitialTimer != null) {
                    interstitialTimer.cancel();
                }
            }
        }.start();

    }
    //End OnView Created


    //Close diagrams fragment
    public void closeDiagrams() {

        // Stopping the timer here means a close before eight seconds leaves isInterstitialTime
        // false for good.
        if (interstitialTimer !=null) {interstitialTimer.cancel();}

        // The interstitial needs the panel still open and the timer finished; the host activity
        // must be a MainActivity for the cast to succeed.
        if (diagramOpen && isInterstitialTime) {((MainActivity) getActivity()).interShowInterstitial();}

        // The toggle flags and button looks are cleared on every call, while the images keep
        // whatever visibility they had.
        isVisiblePlan = false;
        isVisibleCladding = false;
        isVisible3D = false;
        button_reset(btn_plan);
        button_reset(btn_cladding);
        button_reset(btn_3d);

        if (diagramOpen) {
            diagramOpen=false;
            // Removes this fragment with the top slide animations; this branch runs once because
            // diagramOpen was cleared just above.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top)
                    .remove(Diagrams_v8_Fragment.this)
                    .commit();
        }
    } //End close diagrams


    //Sets button to "pressed" state
    public void button_pressed(TextView pressedbutton) {

        // The orange background marks a button whose image is shown; the drawable is fetched again
        // on each call.
        pressedbutton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_orange, null));
    }

    //Returns button to default "unpressed" state
    public void button_reset(TextView pressedbutton) {

        // Grey marks a hidden image and is also applied to all three buttons by closeDiagrams.
        pressedbutton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_grey_50, null));
    }


    //Test if tablet
    public boolean isTablet(Context context) {
        // Compares only the size bits of screenLayout, so LARGE and XLARGE return true and SMALL
        // or NORMAL return false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Rewritten by each isSmall call; only its densityDpi value is used.
     */
    private DisplayMetrics metrics;
    public boolean isSmall() {
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int dpi = metrics.densityDpi;
        // Values up to and including 400 dpi count as small, so 400 returns true and 401 returns
        // false.
        if (dpi <= 400) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled again here for the case where the fragment is destroyed without closeDiagrams.
        if (interstitialTimer != null) {interstitialTimer.cancel();}
        ((AdView) banner_ad_container.findViewById(R.id.adView)).destroy();
        // The banner is destroyed first, since it is found inside this container before the
        // container is cleared.
        banner_ad_container.removeAllViews();
        // Without this, later tab selections would still call closeDiagrams on the destroyed
        // fragment.
        tabLayout.removeOnTabSelectedListener(listener);
    }

    }
