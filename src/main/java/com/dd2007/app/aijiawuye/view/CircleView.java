/*
 * Fills a circle centered in the view with one color, defaulting to red. The color can come from
 * the first CircleView styleable attribute as a color string, or later from either setColor
 * overload, which update the shared paint.
 */
package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dd2007.app.aijiawuye.R;

public class CircleView extends View {
    private int backColor = Color.RED;

    private Paint mPaint;
    private int radius;
    private Context mContext;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // A missing or empty string keeps the red default; any other text goes through
        // Color.parseColor.
        String color = typedArray.getString(0);
        if(!TextUtils.isEmpty(color))
            backColor = Color.parseColor(color);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setColor(backColor);
        mPaint.setAntiAlias(true);
    }

    public void setColor(@ColorInt int color){
        // Zero is treated as no color and ignored, so fully transparent black cannot be set here.
        if(color==0)
            return;
        backColor = color;
        // Neither setter calls invalidate, so the new color appears only at the next redraw.
        mPaint.setColor(backColor);
    }
    public void setColor(String color){
        if(TextUtils.isEmpty(color))
            return;
        backColor = Color.parseColor(color);
        mPaint.setColor(backColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius comes from the width alone, so a 100x40 view draws a circle of radius 50 that
        // is cut off at the top and bottom.
        radius = getWidth() / 2;
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, mPaint);
    }
}
