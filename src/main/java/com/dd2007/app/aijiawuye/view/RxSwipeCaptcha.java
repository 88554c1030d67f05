package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.util.Random;

/**
 * The slider check before an SMS code is sent: the picture has a gap at a random place, and the
 * user drags a piece (through a SeekBar) until it covers the gap. The piece's position runs from
 * 0 to getMaxSwipeValue() pixels; matchCaptcha() reports whether it lies on the gap.
 */
public class RxSwipeCaptcha extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha);

        void matchFailed(RxSwipeCaptcha rxSwipeCaptcha);
    }

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    /** Where the gap starts, as a share of the way the piece can travel. */
    private float gapPosition;
    private int currentSwipeValue;

    public RxSwipeCaptcha(Context context) {
        this(context, null);
    }

    public RxSwipeCaptcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxSwipeCaptcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gapPaint.setColor(0x99000000);
        piecePaint.setColor(0xCCFFFFFF);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        this.onCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    /** A new gap, away from the start so the piece never begins on it, and the piece back at 0. */
    public void createCaptcha() {
        gapPosition = 0.3f + random.nextFloat() * 0.6f;
        resetCaptcha();
    }

    /** The piece goes back to the start; the gap stays where it is. */
    public void resetCaptcha() {
        currentSwipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        currentSwipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize());
    }

    /** Success when the piece lies within a quarter of its size from the gap. */
    public void matchCaptcha() {
        if (onCaptchaMatchCallback == null) {
            return;
        }
        int gapX = (int) (getMaxSwipeValue() * gapPosition);
        if (getMaxSwipeValue() > 0 && Math.abs(currentSwipeValue - gapX) < pieceSize() / 4) {
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    private int pieceSize() {
        return Math.min(getWidth(), getHeight()) / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = pieceSize();
        if (size == 0) {
            return;
        }
        float top = (getHeight() - size) / 2f;
        float gapX = getMaxSwipeValue() * gapPosition;
        canvas.drawRect(gapX, top, gapX + size, top + size, gapPaint);
        canvas.drawRect(currentSwipeValue, top, currentSwipeValue + size, top + size, piecePaint);
        canvas.drawRect(currentSwipeValue, top, currentSwipeValue + size, top + size, borderPaint);
    }
}
