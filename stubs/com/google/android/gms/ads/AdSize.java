// Stand-in for Google's ads SDK (not served here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The banner spans the given width; 50 dp is the height of a standard banner.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is always 50 dp here; the SDK derives it from the width.
        return new AdSize(width, 50);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
