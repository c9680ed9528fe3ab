// Stand-in for Google's ads SDK (not served here): an interstitial that loads and shows nothing
// but a line in the log.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Hands the loaded ad to the callback on the main thread, as the SDK does.
     */
    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback callback) {
        Log.i("Ads", "interstitial load " + adUnitId);
        // Always loads, one main-looper pass later; the SDK can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void show(Activity activity) {
        Log.i("Ads", "interstitial show " + adUnitId);
    }
}
