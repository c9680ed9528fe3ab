/*
 * Robolectric tests of the start-up path and the ad hooks. They cover when the splash timer and a
 * tap on the splash open MainActivity, and that each of the nine tabs shows its own calculator
 * fragment with labels 1V to 9V. They also check that interShowInterstitial shows only an
 * interstitial that has loaded and then requests the next one. count() tallies "Ads" log lines by
 * prefix, and DiagramsTest uses it too.
 */
package talsatia.domemaster_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The index in this array is the tab number, so tab 0 maps to fragment_v1.
     */
    private static final Class<?>[] CALCULATORS = {fragment_v1.class, fragment_v2.class, fragment_v3.class,
            fragment_v4.class, fragment_v5.class, fragment_v6.class, fragment_v7.class, fragment_v8.class,
            fragment_v9.class};

    @Test
    public void splashOpensMainAfterTimerAndFinishes() {
        // The clock is read before setup because setup itself moves the clock on.
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setting up runs the splash animations, which move the clock on.
        Screens.wait((int) (start + 2499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The one extra millisecond reaches 2500 ms, when the timer fires.
        Screens.wait(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnSplashImageOpensMainOnceAtOnce() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splash_image).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A full timer period later there is still no second start, so the tap leads to exactly
        // one launch.
        Screens.wait(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsCalculator() {
        MainActivity main = Screens.startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(9, tabs.getTabCount());
        assertEquals(fragment_v1.class, main.getSupportFragmentManager().findFragmentById(R.id.calculator_container).getClass());
        // Counting down from 8 makes each selection change the tab, including the final selection
        // of tab 0, which was already selected at launch.
        for (int tab = 8; tab >= 0; tab--) {
            Screens.calculator(main, tab);
            assertEquals((tab + 1) + "V", tabs.getTabAt(tab).getText().toString());
            assertEquals(CALCULATORS[tab], main.getSupportFragmentManager().findFragmentById(R.id.calculator_container).getClass());
        }
    }

    @Test
    public void interShowInterstitialShowsTheLoadedOneThenLoadsNext() {
        ShadowLog.clear();
        MainActivity main = Screens.startMain();
        main.interShowInterstitial();
        // The show uses the ad that loaded during start-up, so there are two load lines: one at
        // start-up and one requested after the show.
        assertEquals(1, count("interstitial show"));
        assertEquals(2, count("interstitial load"));

        // The next one is not loaded yet.
        main.interShowInterstitial();
        // The next ad's load callback is still queued on the main looper, so this show logs
        // nothing.
        assertEquals(1, count("interstitial show"));

        // Idling runs the queued callback, and the following show finds a loaded ad.
        Screens.idle();
        main.interShowInterstitial();
        assertEquals(2, count("interstitial show"));
    }

    static int count(String message) {
        int count = 0;
        // Only "Ads" lines logged since the last ShadowLog.clear are seen. startsWith ignores the
        // ad unit id that follows the message, so "interstitial show" counts every shown
        // interstitial.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        for (ShadowLog.LogItem item : logs) {
            if (item.msg.startsWith(message)) {
                count++;
            }
        }
        return count;
    }
}
