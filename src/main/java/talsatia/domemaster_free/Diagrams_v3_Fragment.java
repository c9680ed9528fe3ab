package talsatia.domemaster_free;

import android.content.Context;
import android.content.res.Resources;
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
 * Overlay fragment that shows up to three diagram images (plan, cladding, 3D), each toggled
 * independently by its own button. It closes itself when any tab is selected or the return button
 * is tapped.
 */
public class Diagrams_v3_Fragment extends Fragment {
    private LinearLayout banner_ad_container;
    private TextView btn_3d;
    private TextView btn_cladding;
    private TextView btn_plan;
    private TextView btn_return;
    private boolean diagramOpen;
    private CountDownTimer interstitialTimer;
    private boolean isVisible3D;
    private boolean isVisibleCladding;
    private boolean isVisiblePlan;
    public TabLayout.OnTabSelectedListener listener;
    private DisplayMetrics metrics;
    private TabLayout tabLayout;
    private ImageView view_3d;
    private ImageView view_cladding;
    private ImageView view_plan;
    /**
     * Set only by the countdown timer's onFinish, so the interstitial is offered only when the
     * diagrams have stayed open for the full 8 seconds.
     */
    private boolean isInterstitialTime = false;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.diagrams_v3_fragment, container, false);
        return v;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view_cladding = (ImageView) view.findViewById(R.id.view_cladding);
        this.view_plan = (ImageView) view.findViewById(R.id.view_plan);
        this.view_3d = (ImageView) view.findViewById(R.id.view_3d);
        // Guards closeDiagrams so the remove transaction is committed once, even when a tab
        // selection and the return button both close the diagrams.
        this.diagramOpen = true;
        this.tabLayout = (TabLayout) getActivity().findViewById(R.id.tab_layout);
        // Listener is kept in a field so onDestroy can detach it; the TabLayout belongs to the
        // activity and outlives this fragment.
        this.tabLayout.addOnTabSelectedListener(this.listener = new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                if (Diagrams_v3_Fragment.this.diagramOpen) {
                    Diagrams_v3_Fragment.this.closeDiagrams();
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        // Constant 3 is ConstraintSet.TOP. On phones at 400 dpi or less, the top constraint of
        // blank_ad_positioner is dropped, so its position comes from its remaining constraints.
        if (!isTablet(getActivity()) && isSmall()) {
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout mainLayout = (ConstraintLayout) view.findViewById(R.id.v3_main_view);
            set.clone(mainLayout);
            set.clear(R.id.blank_ad_positioner, 3);
            set.applyTo(mainLayout);
        }
        this.btn_return = (TextView) view.findViewById(R.id.btn_return);
        this.btn_return.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                Diagrams_v3_Fragment.this.closeDiagrams();
            }
        });
        this.btn_plan = (TextView) view.findViewById(R.id.btn_plan);
        this.btn_plan.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                // Each button flips its image between INVISIBLE (4) and VISIBLE (0) and keeps its
                // flag and background colour in step. The else-if test is always true when
                // reached.
                if (Diagrams_v3_Fragment.this.isVisiblePlan) {
                    Diagrams_v3_Fragment.this.view_plan.setVisibility(4);
                    Diagrams_v3_Fragment diagrams_v3_Fragment = Diagrams_v3_Fragment.this;
                    diagrams_v3_Fragment.button_reset(diagrams_v3_Fragment.btn_plan);
                    Diagrams_v3_Fragment.this.isVisiblePlan = false;
                } else if (!Diagrams_v3_Fragment.this.isVisiblePlan) {
                    Diagrams_v3_Fragment.this.view_plan.setVisibility(0);
                    Diagrams_v3_Fragment diagrams_v3_Fragment2 = Diagrams_v3_Fragment.this;
                    diagrams_v3_Fragment2.button_pressed(diagrams_v3_Fragment2.btn_plan);
                    Diagrams_v3_Fragment.this.isVisiblePlan = true;
                }
            }
        });
        this.btn_cladding = (TextView) view.findViewById(R.id.btn_cladding);
        this.btn_cladding.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                if (Diagrams_v3_Fragment.this.isVisibleCladding) {
                    Diagrams_v3_Fragment.this.view_cladding.setVisibility(4);
                    Diagrams_v3_Fragment diagrams_v3_Fragment = Diagrams_v3_Fragment.this;
                    diagrams_v3_Fragment.button_reset(diagrams_v3_Fragment.btn_cladding);
                    Diagrams_v3_Fragment.this.isVisibleCladding = false;
                } else if (!Diagrams_v3_Fragment.this.isVisibleCladding) {
                    Diagrams_v3_Fragment.this.view_cladding.setVisibility(0);
                    Diagrams_v3_Fragment diagrams_v3_Fragment2 = Diagrams_v3_Fragment.this;
                    diagrams_v3_Fragment2.button_pressed(diagrams_v3_Fragment2.btn_cladding);
                    Diagrams_v3_Fragment.this.isVisibleCladding = true;
                }
            }
        });
        this.btn_3d = (TextView) view.findViewById(R.id.btn_3d);
        this.btn_3d.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                if (Diagrams_v3_Fragment.this.isVisible3D) {
                    Diagrams_v3_Fragment.this.view_3d.setVisibility(4);
                    Diagrams_v3_Fragment diagrams_v3_Fragment = Diagrams_v3_Fragment.this;
                    diagrams_v3_Fragment.button_reset(diagrams_v3_Fragment.btn_3d);
                    Diagrams_v3_Fragment.this.isVisible3D = false;
                } else if (!Diagrams_v3_Fragment.this.isVisible3D) {
                    Diagrams_v3_Fragment.this.view_3d.setVisibility(0);
                    Diagrams_v3_Fragment diagrams_v3_Fragment2 = Diagrams_v3_Fragment.this;
                    diagrams_v3_Fragment2.button_pressed(diagrams_v3_Fragment2.btn_3d);
                    Diagrams_v3_Fragment.this.isVisible3D = true;
                }
            }
        });
        this.banner_ad_container = (LinearLayout) view.findViewById(R.id.banner_ad_container);
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Runs 8000 ms with 1 s ticks. Only onFinish matters; onTick's computed seconds are not
        // used.
        this.interstitialTimer = new CountDownTimer(8000, 1000L) {
            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
                long secondsUntilFinished = millisUntilFinished / 1000;
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                Diagrams_v3_Fragment.this.isInterstitialTime = true;
                if (Diagrams_v3_Fragment.this.interstitialTimer != null) {
                    Diagrams_v3_Fragment.this.interstitialTimer.cancel();
                }
            }
        }.start();
    }

    /**
     * Cancels the timer first so a late onFinish cannot set isInterstitialTime after closing
     * begins. The interstitial is requested before the fragment is removed, and it needs the host
     * activity to be a MainActivity.
     */
    public void closeDiagrams() {
        CountDownTimer countDownTimer = this.interstitialTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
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
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top).remove(this).commit();
        }
    }

    public void button_pressed(TextView btn_id) {
        Resources res = getResources();
        btn_id.setBackground(ResourcesCompat.getDrawable(res, R.drawable.btn_orange, null));
    }

    public void button_reset(TextView btn_id) {
        Resources res = getResources();
        btn_id.setBackground(ResourcesCompat.getDrawable(res, R.drawable.btn_grey_50, null));
    }

    public boolean isTablet(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The low four bits are Configuration.SCREENLAYOUT_SIZE_MASK. Sizes LARGE (3) and XLARGE
        // (4) count as tablet.
        return (screenLayout & 15) >= 3;
    }

    public boolean isSmall() {
        // Re-reads the display metrics instead of relying on the field, so the result reflects the
        // current display.
        this.metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        return ((float) this.metrics.densityDpi) <= 400.0f;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener here because the activity's TabLayout would otherwise keep calling
        // closeDiagrams on a destroyed fragment.
        if (this.interstitialTimer != null) {
            this.interstitialTimer.cancel();
        }
        ((AdView) this.banner_ad_container.findViewById(R.id.adView)).destroy();
        this.banner_ad_container.removeAllViews();
        this.tabLayout.removeOnTabSelectedListener(this.listener);
    }
}
