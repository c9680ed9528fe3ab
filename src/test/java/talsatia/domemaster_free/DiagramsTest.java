/*
 * Robolectric tests of the diagrams screen that each calculator's Diagrams button opens. A test
 * opens the diagrams fragment from a tab, then checks that it is added to main_layout as that
 * layout's second child. It also checks that the calculator fragment keeps its view, so values
 * survive the return. Other tests cover the three image toggle buttons and their colours, closing
 * by Return or by selecting a tab, and the interstitial, counted through the "Ads" log lines with
 * StartTest.count.
 */
package talsatia.domemaster_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DiagramsTest {

    /** The Diagrams button of tab 0 to 8 lays that frequency's diagrams over its calculator. */
    private static void assertDiagramsOpen(int tab, Class<?> diagrams, int rootId) {
        MainActivity main = Screens.startMain();
        View calculator = Screens.calculator(main, tab);
        Screens.tap(calculator, R.id.btn_diagrams);

        Fragment open = Screens.diagrams(main);
        // Each tab index maps to its own diagrams fragment class and root view id.
        assertEquals(diagrams, open.getClass());
        assertEquals(rootId, open.getView().getId());
        View mainLayout = main.findViewById(R.id.main_layout);
        // Child index 1 means the diagrams view is added after the calculator container, so it is
        // drawn over it.
        assertSame(open.getView(), ((ViewGroup) mainLayout).getChildAt(1));
        // assertSame requires the calculator's view to be the very same object, not one rebuilt
        // when the diagrams opened.
        assertSame(calculator, main.getSupportFragmentManager().findFragmentById(R.id.calculator_container).getView());
    }

    @Test
    public void v1() {
        assertDiagramsOpen(0, Diagrams_v1_Fragment.class, R.id.v1_main_view);
    }

    @Test
    public void v2() {
        assertDiagramsOpen(1, Diagrams_v2_Fragment.class, R.id.v2_main_view);
    }

    @Test
    public void v3() {
        assertDiagramsOpen(2, Diagrams_v3_Fragment.class, R.id.v3_main_view);
    }

    @Test
    public void v4() {
        assertDiagramsOpen(3, Diagrams_v4_Fragment.class, R.id.v4_main_view);
    }

    @Test
    public void v5() {
        assertDiagramsOpen(4, Diagrams_v5_Fragment.class, R.id.v5_main_view);
    }

    @Test
    public void v6() {
        assertDiagramsOpen(5, Diagrams_v6_Fragment.class, R.id.v6_main_view);
    }

    @Test
    public void v7() {
        assertDiagramsOpen(6, Diagrams_v7_Fragment.class, R.id.v7_main_view);
    }

    @Test
    public void v8() {
        assertDiagramsOpen(7, Diagrams_v8_Fragment.class, R.id.v8_main_view);
    }

    @Test
    public void v9() {
        assertDiagramsOpen(8, Diagrams_v9_Fragment.class, R.id.v9_main_view);
    }

    private static View openDiagrams(MainActivity main) {
        // The Diagrams button is found inside whichever calculator currently fills
        // calculator_container.
        Screens.tap(main.findViewById(R.id.calculator_container), R.id.btn_diagrams);
        return Screens.diagrams(main).getView();
    }

    private static int buttonColour(View diagrams, int id) {
        // The colour is pixel (0, 0) of the button's bitmap background; any other background type
        // throws ClassCastException.
        return ((BitmapDrawable) diagrams.findViewById(id).getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void eachButtonShowsItsImageInOrangeAndHidesItAgain() {
        View diagrams = openDiagrams(Screens.startMain());
        // Each pair is a button id followed by the id of the image that it toggles.
        int[][] buttons = {{R.id.btn_plan, R.id.view_plan}, {R.id.btn_cladding, R.id.view_cladding},
                {R.id.btn_3d, R.id.view_3d}};
        // The images are opened one after another and the earlier ones stay open, so each image
        // toggles on its own. An opened button is orange (0xFFFF9800).
        for (int[] button : buttons) {
            assertEquals(View.INVISIBLE, diagrams.findViewById(button[1]).getVisibility());
            Screens.tap(diagrams, button[0]);
            assertEquals(View.VISIBLE, diagrams.findViewById(button[1]).getVisibility());
            assertEquals(0xFFFF9800, buttonColour(diagrams, button[0]));
        }
        // A second tap hides the image again and turns its button grey (0xFFBDBDBD).
        for (int[] button : buttons) {
            Screens.tap(diagrams, button[0]);
            assertEquals(View.INVISIBLE, diagrams.findViewById(button[1]).getVisibility());
            assertEquals(0xFFBDBDBD, buttonColour(diagrams, button[0]));
        }
    }

    @Test
    public void returnShowsTheCalculatorAgainWithItsValues() {
        MainActivity main = Screens.startMain();
        View calculator = Screens.calculator(main, 0);
        Screens.type(calculator, R.id.radius_edit, "10");
        // On tab 0 a radius of 10 gives strut 1 as 10.51, the value checked after Return.
        Screens.tap(calculator, R.id.btn_go);

        Screens.tap(openDiagrams(main), R.id.btn_return);
        assertNull(Screens.diagrams(main));
        // Once the diagrams fragment is removed, only the calculator container is left in
        // main_layout.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.main_layout)).getChildCount());
        assertSame(calculator, main.getSupportFragmentManager().findFragmentById(R.id.calculator_container).getView());
        assertEquals("10.51", Screens.text(calculator, R.id.strut1_length_edit));
    }

    @Test
    public void selectingATabClosesTheDiagrams() {
        MainActivity main = Screens.startMain();
        openDiagrams(main);
        // Selecting tab 1 while the diagrams are open must remove them and show the 2V calculator.
        View calculator = Screens.calculator(main, 1);
        assertNull(Screens.diagrams(main));
        assertEquals(fragment_v2.class, main.getSupportFragmentManager().findFragmentById(R.id.calculator_container).getClass());
        assertEquals(View.VISIBLE, calculator.getVisibility());
    }

    @Test
    public void closingAfterEightSecondsAsksForAnInterstitial() {
        MainActivity main = Screens.startMain();
        // The log is cleared so that only the "Ads" lines from this test are counted.
        ShadowLog.clear();
        View diagrams = openDiagrams(main);
        Screens.wait(7000);
        Screens.tap(diagrams, R.id.btn_return);
        assertEquals(0, StartTest.count("interstitial show"));

        diagrams = openDiagrams(main);
        // The main looper advances by 7000 ms in the first round and by 8000 ms here. The
        // threshold therefore lies above 7000 and at or below 8000, and only the second close logs
        // one show.
        Screens.wait(8000);
        Screens.tap(diagrams, R.id.btn_return);
        assertEquals(1, StartTest.count("interstitial show"));
    }
}
