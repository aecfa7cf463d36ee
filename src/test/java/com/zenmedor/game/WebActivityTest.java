/*
 * Tests WebActivity, which reads the url and title extras from its intent. It loads the url into a
 * WebView held as the content view's first child and sets the activity title. Its WebViewClient
 * opens followed links in the same WebView. With no extras, nothing loads and a line is logged
 * under Bth_web.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsUrlWithTitleAndKeepsLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://example.com/").putExtra("title", "Help");
        Activity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = webView(activity);

        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Help", activity.getTitle().toString());

        // The client returns true and loads the link itself, so the new page opens in this same
        // WebView.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://other.example.org/page"));
        assertTrue(handled);
        assertEquals("https://other.example.org/page", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void noExtrasIsLoggedAndLeavesAnEmptyPage() {
        // Started with no intent extras, setup still completes, but no url is loaded.
        Activity activity = Robolectric.buildActivity(WebActivity.class).setup().get();

        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
        assertFalse(ShadowLog.getLogsForTag("Bth_web").isEmpty());
    }

    private static WebView webView(Activity activity) {
        // The WebView is the first child of the content view.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Builds a request for url as a main-frame GET with a user gesture, no redirect and no
     * headers.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
