// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary): shows the given texts
// one line at a time, turning to the next line every few seconds while the animator runs, and
// tells the ITextBannerItemClickListener which line was tapped.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /** Replaces the lines shown and starts turning them when there is more than one. */
    public void setDatas(List<String> datas) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            final String data = datas.get(i);
            TextView line = new TextView(getContext());
            line.setText(data);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextColor(Color.DKGRAY);
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(data, position);
                    }
                }
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startViewAnimator();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopViewAnimator() {
        stopFlipping();
    }
}
