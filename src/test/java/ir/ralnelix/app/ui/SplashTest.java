/*
 * One end-to-end test starts Splash from the package's launcher intent, then polls the main looper
 * until Splash starts another activity or 15 seconds pass. It then checks the elapsed time, the
 * logo animation and the fullscreen flag. Finally it builds Site from the exact intent Splash
 * started and confirms that Site loads a URL.
 */
package ir.ralnelix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import ir.ralnelix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The app started as a launcher starts it: the logo shows, and after tick 18 Site opens. */
    @Test
    public void launcherIntentShowsLogoThenOpensSite() throws InterruptedException {
        // Resolving the real launcher intent proves the manifest makes Splash the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ir.ralnelix.app");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // Taken before the activity is built, so the measured delay includes setup.
        long start = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        View logo = splash.findViewById(R.id.logo);
        Intent next = null;
        // Real sleeps let wall-clock delays elapse, and idling the looper runs any work posted to
        // the main thread; if nothing starts within 15 s, the loop exits with next still null.
        while (next == null && System.currentTimeMillis() - start < 15000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // At least 17 × 300 = 5100 ms must have passed before Site was started.
        assertTrue(System.currentTimeMillis() - start >= 17 * 300);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertFalse(shadowOf(logo).getAnimations().isEmpty());
        assertEquals(Site.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Site site = Robolectric.buildActivity(Site.class, next).setup().get();
        assertNotNull(shadowOf((WebView) site.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
