/*
 * Shows a full-screen animated splash with a spinner, then opens MainActivity and closes itself,
 * either when the splash image is tapped or when a 2.5 second timer fires, whichever comes first.
 * The tap handler and the timer runnable share the clicked flag so that only one of them starts
 * MainActivity, and onDestroy removes the pending timer so it cannot fire once the splash is gone.
 */
package talsatia.domemaster_free;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    Runnable timerRunnable;
    /**
     * Set by the tap handler before it finishes; the timer runnable checks it, so a tap followed
     * by the timer starts MainActivity only once.
     */
    private boolean clicked = false;
    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the
     * activity, and the delayed runnable runs on the UI thread.
     */
    private Handler timerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = (ProgressBar) findViewById(R.id.progress_loader);
        // Indeterminate means the bar just spins; nothing here ever sets a progress value.
        progressBar.setIndeterminate(true);

        // From Android 9 the window is allowed to lay out past the screen limits, under the system
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        View contentView = getWindow().getDecorView();
        // Hides the navigation bar and lays content out behind it; with IMMERSIVE_STICKY a swipe
        // shows the bars only briefly before they hide again.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        getWindow().setAttributes(winParams);


        final TextView logo_text = (TextView)findViewById(R.id.logo_text);
        final TextView logo_blurb = (TextView)findViewById(R.id.logo_blurb);

        Animation animationBase = AnimationUtils.loadAnimation(this, R.anim.splashtransition);
        Animation animationBase2 = AnimationUtils.loadAnimation(this, R.anim.splashtransition2);
        final ImageView splash_image = (ImageView) findViewById(R.id.splash_image);

        // The first animation plays on the decor view, so it moves the whole window content, image
        // included; the second plays on both text views.
        contentView.startAnimation(animationBase);
        logo_text.startAnimation(animationBase2);
        logo_blurb.startAnimation(animationBase2);

        //Tapping the splash image opens the main activity
        splash_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(in);
                clicked = true;
                finish();
            }
        });

        //Timer to Launch main activity if nobody clicks
        timerRunnable = new Runnable() {
            public void run() {
                // Only opens MainActivity if no tap has been seen.
                if(!clicked) {
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(in);
                    finish();
                }
            }

        };

        // The waiting time 2.5 sec.
        timerHandler.postDelayed(timerRunnable, 2500);

    } //end onCreate

    // Leaving the splash, by back or by opening MainActivity, drops the timer.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacks(timerRunnable);
    }


}
