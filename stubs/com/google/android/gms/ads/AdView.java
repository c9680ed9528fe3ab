// Stand-in for Google's ads SDK (not served here): a banner view that fetches and shows nothing,
// and writes each load and destroy to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Takes the banner's size, and no room before a size is set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
        }
    }

    public void loadAd(AdRequest adRequest) {
        // Only logs; the real AdView requests and shows an ad.
        Log.i("Ads", "banner load " + adUnitId + " " + adSize);
    }

    public void destroy() {
        Log.i("Ads", "banner destroy " + adUnitId);
    }
}
