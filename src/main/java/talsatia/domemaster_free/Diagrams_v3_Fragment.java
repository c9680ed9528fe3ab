/*
 * Shows three diagram images over the calculator screen, each switched on and off by its own
 * button, and removes itself when the return button is tapped or any tab of the activity's tab
 * layout is selected. onViewCreated wires everything: it registers a listener on that tab layout,
 * loads the banner ad and starts an 8000 ms timer whose finish marks the interstitial as due. Both
 * exits go through closeDiagrams, which cancels the timer, asks MainActivity for an interstitial
 * only if the timer had finished, resets the toggles and commits the removal once. onDestroy
 * undoes the listener, timer and ad set up in onViewCreated, so the two must stay paired.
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

public class Diagrams_v3_Fragment extends Fragment {
    private LinearLayout banner_ad_container;
    private TextView btn_3d;
    private TextView btn_cladding;
    private TextView btn_plan;
    private TextView btn_return;
    /**
     * True from onViewCreated until the first closeDiagrams; it guards the interstitial and the
     * removal so that a return tap followed by a tab selection, or the reverse, removes the
     * fragment only once.
     */
    private boolean diagramOpen;
    private CountDownTimer interstitialTimer;
    /**
     * Each isVisible flag mirrors whether its image is shown and its button is orange; all start
     * false, so the first tap of a button makes its image VISIBLE.
     */
    private boolean isVisible3D;
    private boolean isVisibleCladding;
    private boolean isVisiblePlan;
    /**
     * Kept in a field so onDestroy can remove this same instance from the activity's tab layout.
     */
    public TabLayout.OnTabSelectedListener listener;
    private DisplayMetrics metrics;
    private TabLayout tabLayout;
    private ImageView view_3d;
    private ImageView view_cladding;
    private ImageView view_plan;
    /**
     * Becomes true only in the timer's onFinish, 8000 ms after onViewCreated; closing earlier
     * cancels the timer first, so the flag stays false.
     */
    private boolean isInterstitialTime = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.diagrams_v3_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view_cladding = view.findViewById(R.id.view_cladding);
        this.view_plan = view.findViewById(R.id.view_plan);
        this.view_3d = view.findViewById(R.id.view_3d);
        this.diagramOpen = true;
        // The tab layout belongs to the activity, not to this fragment's view, which is why its
        // listener has to be removed by hand in onDestroy.
        this.tabLayout = getActivity().findViewById(R.id.tab_layout);
        this.tabLayout.addOnTabSelectedListener(this.listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stops a tab selection that arrives after the fragment has started closing from
                // requesting a second interstitial or a second removal.
                if (diagramOpen) {
                    closeDiagrams();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        // On phones at 400 dpi or less, the top constraint of blank_ad_positioner is dropped, so
        // its position comes from its remaining constraints.
        if (!isTablet(getActivity()) && isSmall()) {
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout mainLayout = view.findViewById(R.id.v3_main_view);
            // clone copies the layout's current constraints first, so applyTo changes only the
            // cleared top constraint and leaves the others in place.
            set.clone(mainLayout);
            set.clear(R.id.blank_ad_positioner, ConstraintSet.TOP);
            set.applyTo(mainLayout);
        }
        this.btn_return = view.findViewById(R.id.btn_return);
        this.btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDiagrams();
            }
        });
        this.btn_plan = view.findViewById(R.id.btn_plan);
        this.btn_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button flips its image between INVISIBLE and VISIBLE and keeps its flag and
                // background colour in step. The else-if test is always true when reached.
                if (isVisiblePlan) {
                    // INVISIBLE rather than GONE keeps the image's space in the layout while it is
                    // hidden.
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
        this.btn_cladding = view.findViewById(R.id.btn_cladding);
        this.btn_cladding.setOnClickListener(new View.OnClickListener() {
            @Override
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
        this.btn_3d = view.findViewById(R.id.btn_3d);
        this.btn_3d.setOnClickListener(new View.OnClickListener() {
            @Override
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
        this.banner_ad_container = view.findViewById(R.id.banner_ad_container);
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The AdView must sit inside banner_ad_container, because onDestroy finds it through that
        // container to destroy it.
        mAdView.loadAd(adRequest);
        // Runs 8000 ms with 1 s ticks. Only onFinish matters.
        this.interstitialTimer = new CountDownTimer(8000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isInterstitialTime = true;
                if (interstitialTimer != null) {
                    interstitialTimer.cancel();
                }
            }
        }.start();
    }

    public void closeDiagrams() {
        // Cancelling here means a close before 8 s leaves isInterstitialTime false for good, since
        // onFinish can no longer run.
        if (this.interstitialTimer != null) {
            this.interstitialTimer.cancel();
        }
        // The host must be MainActivity or the cast throws. Example: closing 10 s after opening
        // asks for an interstitial, which MainActivity shows only if one is loaded; closing at 5 s
        // asks for none.
        if (this.diagramOpen && this.isInterstitialTime) {
            ((MainActivity) getActivity()).interShowInterstitial();
        }
        // Visibility flags and button backgrounds are reset even on a repeat call. Only the
        // interstitial and the removal are guarded by diagramOpen.
        this.isVisiblePlan = false;
        this.isVisibleCladding = false;
        this.isVisible3D = false;
        button_reset(this.btn_plan);
        button_reset(this.btn_cladding);
        button_reset(this.btn_3d);
        if (this.diagramOpen) {
            this.diagramOpen = false;
            // commit is asynchronous, so the view and the tab listener stay alive until onDestroy
            // runs later; diagramOpen is already false by then, which keeps late tab selections
            // from repeating the removal.
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top).remove(this).commit();
        }
    }

    public void button_pressed(TextView btn_id) {
        // getResources needs the fragment to be attached to its host, so both button helpers only
        // work while it is attached.
        btn_id.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_orange, null));
    }

    public void button_reset(TextView btn_id) {
        btn_id.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_grey_50, null));
    }

    public boolean isTablet(Context context) {
        // Masking keeps only the size bits: a NORMAL screen gives 2, below LARGE's 3, so it is not
        // a tablet.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Sizes LARGE and XLARGE count as tablet.
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isSmall() {
        // Reads the display again on every call, replacing the metrics field that onViewCreated
        // filled.
        this.metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        // Example: a 420 dpi screen gives false and a 320 dpi screen gives true; exactly 400
        // counts as small.
        return this.metrics.densityDpi <= 400;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a destroy that happens without closeDiagrams having run, where the timer would
        // still be pending.
        if (this.interstitialTimer != null) {
            this.interstitialTimer.cancel();
        }
        ((AdView) this.banner_ad_container.findViewById(R.id.adView)).destroy();
        // Runs after the AdView lookup and destroy above, since once the children are removed the
        // container could no longer find it.
        this.banner_ad_container.removeAllViews();
        // Without this the activity's tab layout would keep calling the listener, and so
        // closeDiagrams, for a fragment that is gone.
        this.tabLayout.removeOnTabSelectedListener(this.listener);
    }
}
