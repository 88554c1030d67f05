/*
 * Draws a rounded bar from the left padding, a grey track under a green part in proportion to the
 * progress, then writes the percentage after it. setProgress clamps the value and invalidates,
 * which brings a new onDraw. onMeasure asks for a height of 20dp and takes the offered width as it
 * is.
 */
package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.tools.AppTools;

/**
 * A horizontal bar filled to a percentage, with the number written after it (the vote results).
 */
public class NumberProgressView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int reachedColor;
    private final int unreachedColor;
    private int progress;

    public NumberProgressView(Context context) {
        this(context, null);
    }

    public NumberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedColor = ContextCompat.getColor(context, R.color.themeGreen);
        unreachedColor = ContextCompat.getColor(context, R.color.grayC3);
        textPaint.setColor(reachedColor);
        textPaint.setTextSize(AppTools.sp2px(context, 12));
    }

    /** 0 to 100; values outside are held at the nearest end. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float gap = AppTools.dp2px(getContext(), 4);
        // Room is always kept for the widest label "100%", so the bar keeps its length as the
        // number changes; width 300, no padding, a text width of 30 and a gap of 4 give a
        // 266-pixel bar.
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textPaint.measureText("100%") - gap;
        float barHeight = AppTools.dp2px(getContext(), 4);
        float top = (getHeight() - barHeight) / 2f;
        float left = getPaddingLeft();
        barPaint.setColor(unreachedColor);
        rect.set(left, top, left + barWidth, top + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);
        barPaint.setColor(reachedColor);
        // The filled part: at 50 on a 266-pixel bar it ends 133 pixels from the left, and the
        // float division keeps the fraction.
        rect.set(left, top, left + barWidth * progress / 100f, top + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle line.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, left + barWidth + gap, baseline, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 20dp when the parent leaves the height open, caps it at an AT_MOST
        // size and takes an EXACTLY size as given.
        int height = resolveSize(AppTools.dp2px(getContext(), 20), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
