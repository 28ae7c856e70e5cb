/*
 * Shows a logo animation, then opens Site. A Timer ticks on a background thread, and each tick is
 * handed to the UI thread, where count advances. The first tick reveals and animates the logo. The
 * eighteenth tick stops the timer and switches to Site. onDestroy also cancels the timer.
 */
package ir.ralnelix.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ir.ralnelix.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {

    private int count = 0;
    private ImageView logo;
    private Animation splashBack;
    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        logo = findViewById(R.id.logo);
        splashBack = AnimationUtils.loadAnimation(this, R.anim.splash_back);
        logo.setVisibility(View.INVISIBLE);
        // The timer owns a background thread, so it must be cancelled on both exit paths.
        timer = new Timer();


        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // Views may only be touched on the UI thread, and count is only ever changed
                // there.
                runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       ++count;
                       if (count == 1) {
                           logo.setVisibility(View.VISIBLE);
                           logo.startAnimation(splashBack);
                       }
                       if (count == 6) {
                       }

                       if (count == 11) {
                       }

                       if (count == 18) { //پایان زمانبندی تایمر و رفتن به اکتیویتی صفحه اصلی
                           timer.cancel();
                           // Finishing first removes the splash from the back stack, so pressing
                           // back in Site never returns to it.
                           finish();
                           startActivity(new Intent(Splash.this, Site.class));
                       }
                   }
               });
            }
        };
        // The first tick runs after 1 ms and then every 300 ms. Tick n therefore fires at about 1
        // + (n−1)·300 ms, so tick 18 fires near 5101 ms.
        timer.scheduleAtFixedRate(task, 1, 300);


    }

    @Override
    protected void onDestroy() {
        // A splash left before tick 18 must not open the main page later.
        timer.cancel();
        super.onDestroy();
    }
}
