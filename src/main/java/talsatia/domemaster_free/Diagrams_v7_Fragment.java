/*
 * Displays a diagram panel whose plan, cladding and 3D images are each toggled by their own
 * button. Each toggle is tracked by a boolean flag and shown in the button background.
 * onViewCreated wires the buttons, a listener on the host activity's tab bar, a phone-only layout
 * tweak, a banner ad and an eight second timer. closeDiagrams is reached from the return button or
 * any tab selection. It resets the toggle state, shows an interstitial through MainActivity only
 * after the timer has finished, and removes the fragment at most once, guarded by diagramOpen.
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
//The dome - v7 DIAGRAMS FRAGMENT
//Shows plan, cladding and 3D diagrams that can be toggled on and off
//-------------------------------------------------------------------------

public class Diagrams_v7_Fragment extends Fragment {

    /**
     * Set true when the view is created and false on the first closeDiagrams call, so a second
     * close (return button plus tab selection) neither shows another interstitial nor commits a
     * second remove.
     */
    private boolean diagramOpen;
    private ImageView view_cladding, view_plan, view_3d;
    private TextView btn_plan, btn_cladding, btn_3d, btn_return;
    /**
     * Flipped to true only by the timer's onFinish; until then closing the panel skips the
     * interstitial.
     */
    private boolean isInterstitialTime = false;
    private CountDownTimer interstitialTimer;


    /**
     * One flag per image, all starting false, so the first press of each button makes its image
     * visible and turns the button orange.
     */
    private boolean isVisibleCladding;
    private boolean isVisiblePlan;
    private boolean isVisible3D;

    private LinearLayout banner_ad_container;
    /**
     * Held in a field so onDestroy can remove this exact instance from the activity's tab bar.
     */
    public TabLayout.OnTabSelectedListener listener;
    private TabLayout tabLayout;

    public Diagrams_v7_Fragment() {
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.diagrams_v7_fragment, container, false);
        return rootView;
    }

    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        //Setsup layout
        view_cladding = v.findViewById(R.id.view_cladding);
        view_plan = v.findViewById(R.id.view_plan);
        view_3d = v.findViewById(R.id.view_3d);

        diagramOpen = true;


        // The tab bar is looked up in the activity rather than in this fragment's view, so the
        // listener added below stays on it until onDestroy removes it.
        tabLayout = (getActivity().findViewById(R.id.tab_layout));

        listener = new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab selection closes the panel while it is open; reselection and unselection
                // do nothing.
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
        // Only phones below the LARGE screen size with a density of 400 dpi or less are adjusted,
        // for example 320 dpi; a 420 dpi phone or any tablet keeps the inflated layout. The cloned
        // constraint set drops the top anchor of blank_ad_positioner and is applied back to the
        // same layout.
        if (!isTablet(getActivity()) && isSmall()) {
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout parentConstraintLayout = v.findViewById(R.id.v7_main_view);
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
                // Each toggle keeps image visibility, button background and flag in step; hiding
                // uses INVISIBLE, so the image keeps its space in the layout.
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
        // A default request with no extra options; loading starts as soon as the view is created.
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();

        adView.loadAd(adRequest);


        //After 8 seconds, closing the diagrams may show an interstitial
        interstitialTimer = new CountDownTimer(8000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            // Runs once, 8000 ms after start; the 1000 ms ticks do nothing.
            @Override
            public void onFinish() {
                isInterstitialTime = true;
                if (interstitialTimer != null) {
                    interstitialTimer.cancel();
                }
            }
        }.start();


        }
        //End onView created


        //Close diagrams fragment
        public void closeDiagrams() {

        // Cancelling first stops a pending onFinish from setting isInterstitialTime after the
        // panel has closed.
        if (interstitialTimer != null) {interstitialTimer.cancel();}

            // Both conditions are needed, so a close within the first eight seconds or a repeated
            // close shows nothing. The cast requires the host activity to be MainActivity.
            if (diagramOpen && isInterstitialTime) {((MainActivity) getActivity()).interShowInterstitial();}

            // Flags and button backgrounds are reset even on a repeated close; the image views
            // themselves are not changed here.
            isVisiblePlan = false;
        isVisibleCladding = false;
        isVisible3D = false;
        button_reset(btn_plan);
        button_reset(btn_cladding);
        button_reset(btn_3d);

        if (diagramOpen) {
            diagramOpen=false;

            // The removal plays the enter_from_top and exit_to_top animations, and the fragment
            // then reaches onDestroy, which releases the ad and the tab listener.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top)
                    .remove(Diagrams_v7_Fragment.this)
                    .commit();
        }
    } //End close diagrams


    //Sets button to "pressed" state
    public void button_pressed(TextView pressedbutton) {

        // Loads the drawable on each call; getResources needs the fragment to be attached.
        pressedbutton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_orange, null));
    }

    //Returns button to default "unpressed" state
    public void button_reset(TextView pressedbutton) {

        // The grey background is the unpressed look, used both by the toggles and by
        // closeDiagrams.
        pressedbutton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_grey_50, null));
    }


    //Test if tablet
    public boolean isTablet(Context context) {
        // Masks out the screen size bits and compares them, so LARGE and XLARGE count as tablets
        // while SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Filled by onViewCreated and again by each isSmall call; only densityDpi is read.
     */
    private DisplayMetrics metrics;
    public boolean isSmall() {
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int dpi = metrics.densityDpi;
        // The boundary is inclusive: exactly 400 dpi counts as small.
        if (dpi <= 400) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled again in case the fragment is destroyed without closeDiagrams
        // running.
        if (interstitialTimer != null) {interstitialTimer.cancel();}
        ((AdView) banner_ad_container.findViewById(R.id.adView)).destroy();
        // The AdView is destroyed before its container is emptied, because it is found by
        // searching that container.
        banner_ad_container.removeAllViews();
        // Unregistering stops later tab selections from calling closeDiagrams on this destroyed
        // fragment.
        tabLayout.removeOnTabSelectedListener(listener);
    }

    }
