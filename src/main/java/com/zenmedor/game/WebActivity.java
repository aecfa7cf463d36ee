/*
 * Shows a web page full-screen in a WebView, taking the URL and title from the "url" and "title"
 * intent extras. MyClient keeps every navigation inside the same WebView.
 */
package com.zenmedor.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class WebActivity extends Activity {
	
    private final static String TAG="Bth_web";
	private WebView wv;
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);

		 wv = new WebView(this);
		 WebSettings ws = wv.getSettings();
		 ws.setJavaScriptEnabled(true);
		 wv.setWebViewClient(new MyClient());
		 setContentView(wv, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		 // Without extras, getExtras() returns null and the exception is caught and logged,
		 // leaving an empty WebView. The title is set only after loadUrl returns.
		 try {
			 wv.loadUrl(getIntent().getExtras().getString("url"));
			 setTitle(getIntent().getExtras().getString("title"));
		 } catch (Exception e) {
			 Log.i(TAG, "WebActivity onCreate", e);
		 }
	 }
	
	 class MyClient extends WebViewClient {

		 @Override
		 public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
			 // Loads each requested URL in this WebView and returns true, so the request is not
			 // passed on to another app.
			 webView.loadUrl(webResourceRequest.getUrl().toString());
			 return true;
		 }

		 @Override
		 public void onPageStarted(WebView view, String url, Bitmap favicon) {
			 super.onPageStarted(view, url, favicon);
			 // Both page callbacks only log.
			 Log.e(TAG, "onPageStarted: ");
		 }

		 @Override
		 public void onPageFinished(WebView webView, String s) {
			 super.onPageFinished(webView, s);
			 Log.e(TAG, "onPageFinished: ");
		 }
	 }
}
