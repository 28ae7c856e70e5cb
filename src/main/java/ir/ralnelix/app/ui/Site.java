/*
 * Hosts a full-screen WebView that loads one fixed site and routes links by their prefix. The
 * WebViewClient attached in startWebView sends tel: and sms: links to the dialer and messaging
 * apps. mailto: links go through a chooser, and the listed social hosts go to openUrl. Every other
 * link loads in the same WebView. The same client shows the progress bar when a page starts and
 * hides it when the page finishes. Back first walks the WebView history and only closes the
 * activity when there is nothing left to go back to.
 */
package ir.ralnelix.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import ir.ralnelix.app.R;

public class Site extends Activity {

    private static final int FILECHOOSER_RESULTCODE = 2888;
    private ProgressBar progressBar;
    final Activity activity = this;
    private WebView webView;
    private ValueCallback<Uri> mUploadMessage;
    public Uri imageUri;
    private Uri mCapturedImageURI = null;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site);
        webView = findViewById(R.id.webView1);
        progressBar = findViewById(R.id.Loading);
        // JavaScript is enabled so the loaded site's scripts run inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(false);
        // The client is attached before loadUrl, so the first page's start and finish callbacks
        // already drive the progress bar.
        startWebView();
        webView.loadUrl("https://xn--ghbh22ab.net/");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    private void startWebView() {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Returning false on a null URL lets the WebView handle the load itself.
                if (url == null) return false;
                try {
                    if (url.startsWith("tel:")) {
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                        return true;
                    } else if (url.startsWith("sms:")) {
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                        return true;
                    } else if (url.startsWith("mailto:")) {
                        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        // Only the chooser is started, so one mailto link opens one activity.
                        startActivity(Intent.createChooser(email, "انتخاب نرم افزار"));
                        return true;
                    } else if (
                            url.startsWith("https://www.facebook.com") ||
                                    url.startsWith("https://twitter.com") ||
                                    url.startsWith("https://plus.google.com") ||
                                    url.startsWith("https://www.linkedin.com") ||
                                    url.startsWith("https://t.me") ||
                                    url.startsWith("https://telegram.org/") ||
                                    url.startsWith("https://telegram.me/")) {
                        openUrl(url);
                        return true; // URL برای مرور گر سیستم
                    } else {
                        // all other links stay inside this WebView
                        webView.loadUrl(url);
                    }
                    // The WebView has already been told to load the URL, so returning true cancels
                    // the original navigation instead of loading the page twice.
                    return true;
                } catch (Exception e) {
                    return true;
                }


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every new load shows the progress bar again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    progressBar.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    progressBar.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ACTION_VIEW lets the system choose which browser or app handles the address.
     */
    public void openUrl(String url) {
        //open url on browser
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onBackPressed() {

        // This walks back through pages visited inside the WebView before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


}
