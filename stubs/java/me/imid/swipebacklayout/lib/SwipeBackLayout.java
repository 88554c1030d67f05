// Stand-in for the SwipeBackLayout library's SwipeBackLayout (not served by a registry): wraps an
// activity's content and finishes the activity when the content is dragged from the left edge.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    /**
     * The library also has right, bottom and all-edge flags; this stub has no constants for them
     * and tracks only the left edge.
     */
    public static final int EDGE_LEFT = 1;

    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    private int mEdgeFlags = EDGE_LEFT;
    private final int mEdgeSize;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mTracking;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (20 * context.getResources().getDisplayMetrics().density + .5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    /** Moves the window's content into this layout, as the gesture drags that content. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        mContentView = content;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable || (mEdgeFlags & EDGE_LEFT) == 0 || mContentView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mTracking = mDownX <= mEdgeSize;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && event.getX() - mDownX > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || !mTracking || mContentView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mContentView.setTranslationX(Math.max(0, event.getX() - mDownX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past a third of the width the page is swiped away; otherwise it springs back.
                boolean finish = event.getActionMasked() == MotionEvent.ACTION_UP
                        && mContentView.getTranslationX() > getWidth() / 3f;
                // The page jumps back or closes at once here; the library animates it settling and
                // also closes on a rightward fling, not only past a set fraction of the width.
                mContentView.setTranslationX(0);
                mTracking = false;
                mDragging = false;
                if (finish) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
