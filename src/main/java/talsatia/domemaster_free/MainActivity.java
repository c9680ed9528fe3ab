package talsatia.domemaster_free;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen: the tabs 1V to 9V each show their calculator in calculator_container, inside
 * main_layout, where the calculators' Diagrams button lays the diagrams over them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The interstitial loaded at start, and again after each one shown; null while none is loaded.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The Diagrams fragments add their own listeners to this same tab layout, so one selection
        // both swaps the calculator and closes open diagrams.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showCalculator(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // After recreation the fragment manager restores the calculator that was shown, so tab 0
        // is shown only on a fresh start.
        if (savedInstanceState == null) {
            showCalculator(0);
        }

        loadInterstitial();
    }

    /**
     * Shows the calculator of tab position 0 to 8, 1V to 9V.
     */
    private void showCalculator(int position) {
        Fragment fragment;
        switch (position) {
            case 0: fragment = new fragment_v1(); break;
            case 1: fragment = new fragment_v2(); break;
            case 2: fragment = new fragment_v3(); break;
            case 3: fragment = new fragment_v4(); break;
            case 4: fragment = new fragment_v5(); break;
            case 5: fragment = new fragment_v6(); break;
            case 6: fragment = new fragment_v7(); break;
            case 7: fragment = new fragment_v8(); break;
            // Position 8 and any other value fall through to the 9V calculator.
            default: fragment = new fragment_v9(); break;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.calculator_container, fragment)
                .commit();
    }

    private void loadInterstitial() {
        // Loading is asynchronous. The field stays null until onAdLoaded runs, and a failed load
        // leaves it null.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });
    }

    /**
     * Called by the Diagrams screens when they close after being open for 8 seconds.
     */
    public void interShowInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // An interstitial can be shown only once, so the reference is dropped and a new one is
            // loaded.
            mInterstitialAd = null;
            loadInterstitial();
        }
    }
}
