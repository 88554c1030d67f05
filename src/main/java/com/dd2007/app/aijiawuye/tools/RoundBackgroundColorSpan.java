/*
 * Replaces the spanned text with a label: the width is the text width plus padding on each side.
 * Drawing fills a rounded rectangle from the font's ascent to its descent in the background
 * colour, then draws the text inset by the padding. The paint's colour is restored afterwards,
 * because the same paint draws the rest of the line.
 */
package com.dd2007.app.aijiawuye.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text as a label: in textColor on a rounded rectangle of bgColor (the red
 * activity tags in front of product names).
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    /**
     * Added on both sides, in pixels and not scaled by density.
     */
    private static final int PADDING = 10;
    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Must match the width drawn below, or following text overlaps or leaves a gap. Text
        // measuring 40 px gives 60. The font metrics are not changed, so the line height stays as
        // it is.
        return (int) paint.measureText(text, start, end) + 2 * PADDING;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // The paint is shared with the text around the span. Its colour is saved here and put back
        // at the end, so later text is not drawn in textColor.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * PADDING;
        paint.setColor(bgColor);
        // The rectangle spans ascent to descent around baseline y (ascent is negative, so y +
        // ascent lies above the baseline), with corner radii of 8 px.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), 8, 8, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        paint.setColor(color);
    }
}
