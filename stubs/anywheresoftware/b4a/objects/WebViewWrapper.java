// Stand-in for the B4A runtime's WebViewWrapper: raises <event>_overrideurl and <event>_pagefinished
// through a WebViewClient.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new WebView(ba.context));
			getObject().setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return Boolean.TRUE.equals(ba.raiseEvent(view, eventName + "_overrideurl", url));
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					ba.raiseEvent(view, eventName + "_pagefinished", url);
				}
			});
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	/**
	 * JavaScript stays off, as Android's default, until this is called with true, unlike B4A's
	 * WebView, which enables it at Initialize.
	 */
	public void setJavaScriptEnabled(boolean enabled) {
		getObject().getSettings().setJavaScriptEnabled(enabled);
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}

	public void Back() {
		getObject().goBack();
	}
}
