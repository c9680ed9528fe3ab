package talsatia.domemaster_free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Drives the app as a person would: start the main screen, pick a tab, type, tap. */
final class Screens {

    private Screens() {
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // Runs the tasks due now on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int millis) {
        // Moves the clock on and runs the delayed tasks that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Selects tab 0 to 8 (1V to 9V) and returns the view of the calculator that it shows. */
    static View calculator(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.calculator_container).getView();
    }

    /** The fragment that lies in main_layout over the calculator, or null. */
    static Fragment diagrams(MainActivity main) {
        // Null when no fragment has been added to main_layout.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    static void tap(View screen, int id) {
        screen.findViewById(id).performClick();
        // Idles so the work the click posts has finished before the caller asserts.
        idle();
    }

    static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int strutId(View screen, int number) {
        // Gives 0 when there is no such id. The package must be the app's.
        return screen.getResources().getIdentifier("strut" + number + "_length_edit", "id", "talsatia.domemaster_free");
    }
}
