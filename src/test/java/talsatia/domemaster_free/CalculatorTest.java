/*
 * Robolectric tests that drive each calculator tab through the Screens helpers. Each test starts
 * the main screen, selects a tab, types into the five input fields and taps Go or AC. It then
 * reads the results back as space-joined strings, built by fields() over FIELDS and by struts()
 * over the strut fields found by resource name. Other tests check the empty-input toast, how focus
 * and field colours interact, the first-time fade of the strut table with its saved preference
 * flag, header visibility by screen qualifiers, and the removal of the banner when the tab
 * changes.
 */
package talsatia.domemaster_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * The order is radius, diameter, height, area, circumference. fields() joins the texts in this
     * order, and the inputs array in eachOtherFieldAloneGivesTheSameRadius is indexed by position
     * here, so reordering the ids breaks both.
     */
    private static final int[] FIELDS = {R.id.radius_edit, R.id.diameter_edit, R.id.height_edit, R.id.area_edit,
            R.id.circum_edit};

    /** Radius 10 and Go on the given tab give these height, area, circumference and struts. */
    private static void assertRadiusTen(int tab, String height, String area, String circumference, String... struts) {
        View screen = Screens.calculator(Screens.startMain(), tab);
        enterRadiusTen(screen);
        // Radius 10 shows as "10.0" and its diameter as "20.0", so only height, area and
        // circumference differ between tabs; for tab 0 the whole line is "10.0 20.0 14.47 190.047
        // 52.55".
        assertEquals("10.0 20.0 " + height + " " + area + " " + circumference, fields(screen));
        // The number of expected lengths must equal the number of strut fields in the tab's
        // layout, because struts() reads every one that strutCount finds.
        assertEquals(String.join(" ", struts), struts(screen));
    }

    private static void enterRadiusTen(View screen) {
        Screens.type(screen, R.id.radius_edit, "10");
        // Typing alone computes nothing; the tap runs the calculation and Screens.tap idles the
        // main looper so its results are in the fields before they are read.
        Screens.tap(screen, R.id.btn_go);
    }

    private static String fields(View screen) {
        List<String> texts = new ArrayList<>();
        for (int id : FIELDS) {
            texts.add(Screens.text(screen, id));
        }
        return String.join(" ", texts);
    }

    private static String struts(View screen) {
        List<String> texts = new ArrayList<>();
        // strutCount is evaluated again on every pass of the loop, which gives the same count each
        // time because the layout does not change here.
        for (int number = 1; number <= strutCount(screen); number++) {
            texts.add(Screens.text(screen, Screens.strutId(screen, number)));
        }
        return String.join(" ", texts);
    }

    private static int strutCount(View screen) {
        int number = 1;
        // Counting stops at the first number whose view is absent, so a layout with strut1 to
        // strut3 ends with number 4 and returns 3. The bound of 20 limits the result to 19, the
        // exact number of struts tab 7 expects.
        while (number < 20 && screen.findViewById(Screens.strutId(screen, number)) != null) {
            number++;
        }
        return number - 1;
    }

    @Test
    public void v1() {
        // Tab 0 has a single strut field.
        assertRadiusTen(0, "14.47", "190.047", "52.55", "10.51");
    }

    @Test
    public void v2() {
        assertRadiusTen(1, "10.0", "293.893", "62.832", "5.465", "6.18");
    }

    @Test
    public void v3() {
        assertRadiusTen(2, "11.72", "278.62", "62.832", "3.486", "4.036", "4.124");
    }

    @Test
    public void v4() {
        // Circumference 62.832 is 2π × 10 rounded to three decimals.
        assertRadiusTen(3, "10.0", "309.02", "62.832", "2.532", "2.952", "2.945", "3.129", "3.249", "2.986");
    }

    @Test
    public void v5() {
        assertRadiusTen(4, "11.114", "307.013", "62.832", "1.981", "2.318", "2.257", "2.472", "2.552", "2.451",
                "2.616", "2.316", "2.453");
    }

    @Test
    public void v6() {
        // The area is π × 10² = 314.159 for tabs 5 to 8.
        assertRadiusTen(5, "10.0", "314.159", "62.832", "1.626", "1.905", "1.819", "2.028", "1.874", "1.98",
                "2.059", "2.154", "2.166");
    }

    @Test
    public void v7() {
        // Tab 6 has 15 strut fields, the count that acClearsFieldsAndStruts expects to find
        // emptied.
        assertRadiusTen(6, "10.8", "314.159", "62.832", "1.377", "1.52", "1.566", "1.615", "1.648", "1.707",
                "1.71", "1.713", "1.735", "1.759", "1.816", "1.816", "1.824", "1.855", "1.879");
    }

    @Test
    public void v8() {
        // Strut 11 is the 8V chord 0.15296, between strut 10 (0.15267) and strut 12 (0.15315).
        assertRadiusTen(7, "10.0", "314.159", "62.832", "1.195", "1.303", "1.342", "1.402", "1.406", "1.455",
                "1.463", "1.48", "1.486", "1.527", "1.53", "1.532", "1.548", "1.564", "1.603", "1.604", "1.609",
                "1.63", "1.646");
    }

    @Test
    public void v9() {
        // Tab 8 has 18 struts.
        assertRadiusTen(8, "10.0", "314.159", "62.832", "1.243", "1.415", "1.538", "1.625", "1.754", "1.784",
                "1.851", "1.86", "1.952", "2.064", "2.107", "2.157", "2.209", "2.322", "2.408", "2.459", "2.626",
                "2.65");
    }

    @Test
    public void eachOtherFieldAloneGivesTheSameRadius() {
        // Tab 3 (4V) is the reference; the radius entry sets the results that each single-field
        // entry must reproduce.
        View screen = Screens.calculator(Screens.startMain(), 3);
        enterRadiusTen(screen);
        String fields = fields(screen);
        String struts = struts(screen);

        // These are the 4V results for radius 10. Index 0 stays null because the loop starts at 1,
        // since radius was already entered above.
        String[] inputs = {null, "20", "10", "309.02", "62.832"};
        for (int field = 1; field < FIELDS.length; field++) {
            for (int id : FIELDS) {
                // Every field is emptied first so that only one field holds a value when Go is
                // tapped.
                Screens.type(screen, id, "");
            }
            Screens.type(screen, FIELDS[field], inputs[field]);
            Screens.tap(screen, R.id.btn_go);
            assertEquals(fields, fields(screen));
            assertEquals(struts, struts(screen));
        }
    }

    @Test
    public void goWithEveryFieldEmptyOnlyAsksForAValue() {
        View screen = Screens.calculator(Screens.startMain(), 3);
        enterRadiusTen(screen);
        // The struts are recorded from the earlier radius entry so the test can show that an empty
        // Go leaves them untouched.
        String struts = struts(screen);
        for (int id : FIELDS) {
            Screens.type(screen, id, "");
        }

        Screens.tap(screen, R.id.btn_go);
        assertEquals("Enter a Value", ShadowToast.getTextOfLatestToast());
        // Four spaces are five empty texts joined, so Go also leaves all the fields empty.
        assertEquals("    ", fields(screen));
        assertEquals(struts, struts(screen));
    }

    @Test
    public void goWithOnlyADecimalPointAsksForAValueOnEveryTab() {
        MainActivity main = Screens.startMain();
        // The baseline count lets each Go be checked for adding exactly one toast: 9 tabs × 5
        // fields gives 45 taps and 45 toasts.
        int toasts = ShadowToast.shownToastCount();
        for (int tab = 0; tab < 9; tab++) {
            View screen = Screens.calculator(main, tab);
            for (int field : FIELDS) {
                for (int id : FIELDS) {
                    // Only the field under test gets a lone ".", and the other four are blank.
                    Screens.type(screen, id, id == field ? "." : "");
                }
                Screens.tap(screen, R.id.btn_go);
                assertEquals(++toasts, ShadowToast.shownToastCount());
                assertEquals("Enter a Value", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void editingTheStillFocusedFieldAfterGoUsesTheNewValueOnEveryTab() {
        MainActivity main = Screens.startMain();
        for (int tab = 0; tab < 9; tab++) {
            View screen = Screens.calculator(main, tab);
            // Focusing diameter before typing matches a person tapping the field; as
            // focusingAFieldMakesItWhiteAndClearsAndGreysTheOthers shows, focus clears the other
            // fields.
            screen.findViewById(R.id.diameter_edit).requestFocus();
            Screens.type(screen, R.id.diameter_edit, "20");
            Screens.tap(screen, R.id.btn_go);
            assertEquals("10.0", Screens.text(screen, R.id.radius_edit));

            // Tapping the field again to edit it.
            screen.findViewById(R.id.diameter_edit).requestFocus();
            Screens.type(screen, R.id.diameter_edit, "40");
            Screens.tap(screen, R.id.btn_go);
            // Diameter 40 must give radius 20.0 even though the field kept focus from the first
            // Go; the "tab n" message names the tab that failed.
            assertEquals("tab " + tab, "20.0", Screens.text(screen, R.id.radius_edit));
            assertEquals("40.0", Screens.text(screen, R.id.diameter_edit));
        }
    }

    @Test
    public void goUnderTheFocusRuleBeforeAndroid9UsesTheTypedFieldOnEveryTab() {
        MainActivity main = Screens.startMain();
        // The hidden static field of View is read through reflection and saved so the finally
        // block can restore it whatever the loop does.
        boolean alwaysAssignFocus = ReflectionHelpers.getStaticField(View.class, "sAlwaysAssignFocus");
        try {
            // With the flag set to true, Go must still compute from the typed diameter and leave
            // diameter focused.
            ReflectionHelpers.setStaticField(View.class, "sAlwaysAssignFocus", true);
            for (int tab = 0; tab < 9; tab++) {
                View screen = Screens.calculator(main, tab);
                screen.findViewById(R.id.diameter_edit).requestFocus();
                Screens.type(screen, R.id.diameter_edit, "20");
                Screens.tap(screen, R.id.btn_go);
                assertEquals("tab " + tab, "10.0", Screens.text(screen, R.id.radius_edit));
                assertEquals("20.0", Screens.text(screen, R.id.diameter_edit));
                assertTrue(screen.findViewById(R.id.diameter_edit).isFocused());
            }
        } finally {
            ReflectionHelpers.setStaticField(View.class, "sAlwaysAssignFocus", alwaysAssignFocus);
        }
    }

    @Test
    public void acClearsFieldsAndStruts() {
        // Tab 6 (7V) has 15 strut fields.
        View screen = Screens.calculator(Screens.startMain(), 6);
        enterRadiusTen(screen);
        // Diameter is focused after Go, which greys the other fields, so the test can check that
        // AC turns every field back to white.
        screen.findViewById(R.id.diameter_edit).requestFocus();

        Screens.tap(screen, R.id.btn_ac);
        assertEquals("    ", fields(screen));
        // The 15 strut fields still exist but are empty; 15 empty texts join to 14 spaces.
        assertEquals(String.join(" ", Collections.nCopies(15, "")), struts(screen));
        for (int id : FIELDS) {
            // 0xFFFFFFFF is opaque white.
            assertEquals(0xFFFFFFFF, background(screen, id));
        }
    }

    @Test
    public void focusingAFieldMakesItWhiteAndClearsAndGreysTheOthers() {
        View screen = Screens.calculator(Screens.startMain(), 8);
        for (int focused : FIELDS) {
            // Radius 10 is entered again on each round so the other fields hold values that
            // focusing must clear.
            enterRadiusTen(screen);
            screen.findViewById(focused).requestFocus();
            for (int id : FIELDS) {
                if (id != focused) {
                    assertEquals("", Screens.text(screen, id));
                }
                // The focused field is opaque white (0xFFFFFFFF) and every other field is grey
                // (0xFFBDBDBD).
                assertEquals(id == focused ? 0xFFFFFFFF : 0xFFBDBDBD, background(screen, id));
            }
        }
    }

    private static int background(View screen, int id) {
        // This assumes a plain colour background; any other drawable makes the cast throw
        // ClassCastException.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    /** The lowest alpha that the strut table is drawn with while tab 5V is selected. */
    private static float lowestStrutTableAlpha(final MainActivity main) {
        // A one-element array lets the anonymous listener update the value. It starts at 1, so a
        // table that is never drawn, or is only drawn fully opaque, gives 1.
        final float[] lowest = {1f};
        ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                // The table is looked up on each draw because it belongs to whichever calculator
                // is shown at that moment, and it is null until that calculator's view exists.
                View table = main.findViewById(R.id.strut_table);
                if (table != null) {
                    lowest[0] = Math.min(lowest[0], table.getAlpha());
                }
            }
        };
        // The listener is attached only while tab 4 is selected and the looper idles, then removed
        // so that later draws do not lower the value.
        main.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(listener);
        Screens.calculator(main, 4);
        main.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(listener);
        return lowest[0];
    }

    @Test
    public void strutTableBouncesOnlyTheFirstTime() {
        MainActivity main = Screens.startMain();
        // An alpha below 0.5 shows that the table faded during its first showing, and the flag
        // stored under "prevStarted_5" records that this has happened.
        assertTrue(lowestStrutTableAlpha(main) < 0.5f);
        assertTrue(main.getSharedPreferences(main.getString(R.string.app_name), 0).getBoolean("prevStarted_5", false));

        Screens.calculator(main, 0);
        // After leaving the tab and returning, the table must stay fully opaque on every frame,
        // with a tolerance of 0.
        assertEquals(1f, lowestStrutTableAlpha(main), 0f);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void strutTableDoesNotBounceOnTablets() {
        MainActivity main = Screens.startMain();
        // On the xlarge qualifier no fade is drawn, yet the flag is still saved.
        assertEquals(1f, lowestStrutTableAlpha(main), 0f);
        assertTrue(main.getSharedPreferences(main.getString(R.string.app_name), 0).getBoolean("prevStarted_5", false));
    }

    @Test
    public void headerIsHiddenOnPhonesAt400DpiOrLess() {
        View screen = Screens.startMain().findViewById(R.id.top_header);
        // With the default qualifiers the header is GONE, and with xxhdpi below it is VISIBLE.
        assertEquals(View.GONE, screen.getVisibility());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void headerShowsOnPhonesAbove400Dpi() {
        View screen = Screens.startMain().findViewById(R.id.top_header);
        assertEquals(View.VISIBLE, screen.getVisibility());
    }

    @Test
    public void leavingACalculatorRemovesItsBanner() {
        MainActivity main = Screens.startMain();
        ViewGroup banner = Screens.calculator(main, 1).findViewById(R.id.ad_container);
        // The banner container holds one child while its calculator is shown.
        assertEquals(1, banner.getChildCount());

        Screens.calculator(main, 2);
        // The reference to the old tab's container is kept, and that container must be empty once
        // tab 2 is selected.
        assertEquals(0, banner.getChildCount());
    }
}
