/*
 * Robolectric tests of the Site activity. Each test builds a fresh activity through setup(), which
 * runs its lifecycle up to resumed. The tests then drive its WebView through Robolectric's shadow,
 * calling the installed WebViewClient directly and sending back-key events. Started intents are
 * read one at a time from the activity's shadow in launch order, so each check consumes one
 * intent, and a null read proves nothing further was launched.
 */
package ir.ralnelix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.ralnelix.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    /**
     * Expected first URL the activity loads; also checked again to show that a link routed to an
     * app leaves the WebView where it was.
     */
    private static final String HOME = "https://xn--ghbh22ab.net/";

    private Site site;
    private WebView webView;
    /**
     * Queue of activities started by Site; getNextStartedActivity removes the oldest entry and
     * returns null once the queue is empty.
     */
    private ShadowActivity started;

    @Before
    public void setUp() {
        site = Robolectric.buildActivity(Site.class).setup().get();
        webView = site.findViewById(R.id.webView1);
        started = shadowOf(site);
    }

    @Test
    public void loadsHomePageAndHidesProgressOnceFinished() {
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getAllowFileAccess());
        View loading = site.findViewById(R.id.Loading);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // No real page loads under Robolectric, so the test calls the client's callback itself to
        // mark the load as finished.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, HOME);
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }

    @Test
    public void routesLinksToAppsBrowserOrWebView() {
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:021123"));
        assertStarted(Intent.ACTION_DIAL, "tel:021123", started.getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(webView, "sms:021123"));
        assertStarted(Intent.ACTION_SENDTO, "sms:021123", started.getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:a@b.ir"));
        // A mailto link is wrapped in a chooser, so the SENDTO intent is read from the chooser's
        // EXTRA_INTENT, and the queue must then be empty.
        Intent chooser = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertStarted(Intent.ACTION_SENDTO, "mailto:a@b.ir",
                (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        assertNull(started.getNextStartedActivity());

        // This https link is consumed (returns true) and opens ACTION_VIEW, while the WebView's
        // last loaded URL stays HOME.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://t.me/channel"));
        assertStarted(Intent.ACTION_VIEW, "https://t.me/channel", started.getNextStartedActivity());
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());

        // Other https URLs also return true, but they load in the WebView itself and start
        // nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/x"));
        assertEquals("https://example.org/x", shadowOf(webView).getLastLoadedUrl());
        assertNull(started.getNextStartedActivity());

        // A null URL is not handled: false lets the WebView proceed, and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, (String) null));
        assertNull(started.getNextStartedActivity());
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        // With history present, back calls goBack once and the activity stays open; with none, the
        // count stays at 1 and the activity finishes instead.
        shadowOf(webView).setCanGoBack(true);
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(site.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(site.isFinishing());
    }

    /**
     * Sends a full down/up pair so the back press registers whichever of the two events the
     * activity reacts to.
     */
    private void pressBack() {
        site.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        site.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Intent data is a Uri, so the expected string is parsed before comparing.
     */
    private static void assertStarted(String action, String uri, Intent intent) {
        assertEquals(action, intent.getAction());
        assertEquals(Uri.parse(uri), intent.getData());
    }
}
