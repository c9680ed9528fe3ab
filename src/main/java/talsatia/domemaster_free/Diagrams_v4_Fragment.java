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

/**
 * Fragment that shows the v4 dome diagrams as three overlay images, each toggled by its own
 * button, and closes either from its return button or when any main menu tab is selected.
 */
public class Diagrams_v4_Fragment extends Fragment {

    private TextView btn_return;
    private TextView btn_plan;
    private TextView btn_cladding;
    private TextView btn_3d;

    private ImageView view_cladding;
    private ImageView view_plan;
    private ImageView view_3d;

    /**
     * Set true when the view is created and cleared in closeDiagrams, so the fragment is removed
     * at most once even if the return button and a tab selection both fire.
     */
    private boolean diagramOpen;
    /**
     * The three visibility flags start false, so each image's first button press shows it.
     */
    private boolean isVisibleCladding;
    private boolean isVisiblePlan;
    private boolean isVisible3D;

    /**
     * onDestroy reaches the AdView through this container, so adView must be a child view inside
     * banner_ad_container.
     */
    private LinearLayout banner_ad_container;

    /**
     * Only densityDpi is used, and isSmall replaces this object on every call.
     */
    private DisplayMetrics metrics;
    private TabLayout tabLayout;                        // The tab layout of the hosting activity
    public TabLayout.OnTabSelectedListener listener;    // The interface used to track when tabs are selected
    private CountDownTimer interstitialTimer;           // Timer that delays when an interstitial ad may be shown
    private boolean isInterstitialTime = false;         // Checked when exiting the fragment to decide whether to display an interstitial ad

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.diagrams_v4_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // initializing views
        view_cladding = view.findViewById(R.id.view_cladding);
        view_plan = view.findViewById(R.id.view_plan);
        view_3d = view.findViewById(R.id.view_3d);

        // initializing booleans
        diagramOpen = true;

        // Linking to the tab layout of the calling context so that we can catch when
        // a tab has been selected and tie that to closing the diagram fragment.
        tabLayout = getActivity().findViewById(R.id.tab_layout);

        // Creating the actual interface instance so that we can listen for tab selections
        listener = new TabLayout.OnTabSelectedListener() {

            // Used to check when a tab is selected
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards against acting after closeDiagrams has already run, since the listener
                // stays attached until onDestroy and the removal is animated.
                if (diagramOpen) {
                    // When we detect a tab selection, we exit the current Diagram fragment.
                    closeDiagrams();
                }
            }

            // Used to detect when a tab is reselected, not currently in use
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Used to detect when a tab is unselected, not currently in use
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };

        // We attach the interface to the tab layout, so we can more
        // easily detect when users move between the main menu tabs.
        tabLayout.addOnTabSelectedListener(listener);


        // declaring new display metrics and getting metrics from the window manager
        metrics = new DisplayMetrics();
        // These metrics are read again by isSmall, so this first read is not what the size check
        // depends on.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // on small non-tablet devices, release the top constraint of the ad positioner
        if (!isTablet(getActivity()) && isSmall()) {
            // clone copies the layout's current constraints. applyTo writes them back with only
            // the top of blank_ad_positioner cleared, and its other constraints are kept.
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.v4_main_view);
            set.clone(layout);
            set.clear(R.id.blank_ad_positioner, ConstraintSet.TOP);
            set.applyTo(layout);
        }

        // initializing views and setting OnClickListener for leaving fragment
        btn_return = (TextView) view.findViewById(R.id.btn_return);
        // The return button and a tab selection both end in closeDiagrams, which handles being
        // called twice.
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDiagrams();
            }
        });

        // initializing views and setting OnClickListener for view change
        btn_plan = (TextView) view.findViewById(R.id.btn_plan);
        btn_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the view's actual visibility, drives the toggle, so the flag and
                // the image must always be changed together.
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

        // initialize views and set OnClickListener for view change
        btn_cladding = view.findViewById(R.id.btn_cladding);
        btn_cladding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag-driven toggle as the plan button, for the cladding image.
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

        // initialize views and set OnClickListener for view change
        btn_3d = view.findViewById(R.id.btn_3d);
        btn_3d.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same toggle again, for the 3D image.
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

        // Link the main ad container to the layout
        banner_ad_container = view.findViewById(R.id.banner_ad_container);

        // Link the ad view for this tab to the layout and load an ad
        AdView ad = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A banner is requested on each view creation and destroyed in onDestroy.
        ad.loadAd(adRequest);

        // Creating the timer we use to control the showing of the interstitial ad.
        interstitialTimer = new CountDownTimer(8000, 1000) {

            // Ticks are ignored. Only the finish after 8000 ms changes state, so the 1000 ms
            // interval has no visible effect.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isInterstitialTime = true;

                // The timer has already finished here, so this cancel has no remaining ticks to
                // stop.
                if (interstitialTimer != null) interstitialTimer.cancel();
            }
        }.start();


    }

    /**
     * Closes the fragment: stops the timer, asks the hosting MainActivity for an interstitial if
     * the delay has passed, resets all toggles and removes the fragment. The host must be a
     * MainActivity, or the cast throws.
     */
    public void closeDiagrams() {
        // Stop the interstitial timer
        if (interstitialTimer != null) interstitialTimer.cancel();

        // Call the method for displaying the interstitial ad
        if (diagramOpen && isInterstitialTime) ((MainActivity) getActivity()).interShowInterstitial();

        // The state and buttons are reset on every call, even when the fragment is already
        // closing. Only the interstitial and the removal are guarded.
        isVisiblePlan = false;
        isVisibleCladding = false;
        isVisible3D = false;

        // These resets need the fragment attached, since button_reset reads resources from its
        // context.
        button_reset(btn_plan);
        button_reset(btn_cladding);
        button_reset(btn_3d);

        // Clearing the flag before committing means a tab selection during the exit animation will
        // not queue a second removal.
        if (diagramOpen) {
            diagramOpen = false;
            // setCustomAnimations is placed before remove so exit_to_top applies to the removal.
            // The commit runs asynchronously, not at this line.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top)
                    .remove(this)
                    .commit();

        }
    }

    /**
     * button appearance when pressed
     *
     * @param button the button to highlight
     */
    public void button_pressed(TextView button) {
        // Each call creates a new drawable from resources with no theme.
        button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_orange, null));
    }

    /**
     * button appearance when released/reset back to grey
     *
     * @param button the button to reset
     */
    public void button_reset(TextView button) {
        button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_grey_50, null));
    }

    /**
     * detecting if the device is tablet
     *
     * @param context context used to read the screen configuration
     * @return boolean
     */
    public boolean isTablet(Context context) {

        // Masks out the screen size bits, so LARGE and XLARGE count as tablets while SMALL and
        // NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * detecting if the device is a standard or small
     * @return boolean
     */
    public boolean isSmall() {

        // Overwrites the shared metrics field with a fresh read each time it is called.
        metrics = new DisplayMetrics();
        // getActivity must return the host here, so this is only valid while the fragment is
        // attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A density of 400 dpi or lower counts as small, so 420 dpi is not small while 320 dpi is.
        return (metrics.densityDpi <= 400);
    }

    // Cleanup
    @Override
    public void onDestroy() {
        // The tab listener is removed here rather than in onDestroyView, so tab selections keep
        // reaching closeDiagrams for as long as the instance lives.
        super.onDestroy();

        // Remove anything holding an ad
        if (interstitialTimer != null) interstitialTimer.cancel();
        ((AdView) banner_ad_container.findViewById(R.id.adView)).destroy();
        // Destroying the AdView must come before removeAllViews, or the lookup through the
        // container would return null.
        banner_ad_container.removeAllViews();

        // When the Fragment is finished, we no longer need to listen for tab changes
        tabLayout.removeOnTabSelectedListener(listener);
    }

}
