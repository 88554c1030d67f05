/*
 * Shows product parameter text as HTML in a WebView inside the shared full-screen popup. The close
 * icon, the close button and the background area each dismiss it.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;

/**
 * 查看商品参数弹窗
 */
public class CheckParameterPopup extends BasePopupWindow {

    private String parameterString;

    public CheckParameterPopup(Context context,String parameterString) {
        super(context);
        // The string is stored before init runs because init loads it into the WebView right away.
        this.parameterString = parameterString;

        init();
    }

    public void init() {
        super.init(R.layout.layout_popup_parameter);

        ImageView mCloseImage = (ImageView) mMenuView.findViewById(R.id.closeImage);
        TextView mCloseButton = (TextView) mMenuView.findViewById(R.id.closeButton);
        WebView mParameterView = (WebView) mMenuView.findViewById(R.id.parameterView);
        // The text is loaded as UTF-8 HTML with a null base URL, so relative links or images in it
        // have no page address to resolve against.
        mParameterView.loadDataWithBaseURL(null, parameterString, "text/html", "UTF-8", null);
        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mMenuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
