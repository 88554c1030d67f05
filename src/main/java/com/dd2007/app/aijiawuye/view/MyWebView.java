/*
 * Passes each scroll change of a WebView to one optional callback, so the page that holds it can
 * react, for example to the new vertical offset t. Calling setScrollCallBack again replaces the
 * callback, and null stops the reports.
 */
package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling to the page that holds it.
 */
public class MyWebView extends WebView {

    public interface onScrollCallBack {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    private onScrollCallBack scrollCallBack;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollCallBack(onScrollCallBack scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView's own handling runs first, and only then is the callback told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallBack != null) {
            scrollCallBack.onScrollChange(l, t, oldl, oldt);
        }
    }
}
