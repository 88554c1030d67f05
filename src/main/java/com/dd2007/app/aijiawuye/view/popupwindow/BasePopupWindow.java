/*
 * Base class for full-screen popups. A subclass calls init with a layout resource, which inflates
 * it into mMenuView and makes the popup fill its parent, take focus, resize for the soft keyboard
 * and show a translucent background. Subclasses then find their views inside mMenuView and attach
 * their own handlers. Helpers read the status bar height and the display height.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗基类
 */
public abstract class BasePopupWindow extends PopupWindow {
    public Context mContext;
    public View mMenuView;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * This must be called before subclasses use mMenuView. The context must be an Activity because
     * of the cast below.
     */
    public void init(int layout) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        int statuBarHeight = getStatusBarHeight(mContext);
        int mScreenHeight = getScreenHeight(mContext);
        int mSoftInputHeight = (int)dip2px(mContext, 84);

        mMenuView = inflater.inflate(layout, null);

        //设置弹窗的View
        this.setContentView(mMenuView);
        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置软键盘的模式
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x4C000000);
        //设置弹窗的背景
        this.setBackgroundDrawable(dw);

    }

    public int getStatusBarHeight(Context mContext) {
        int result = 0;
        // Looks up the platform dimension by name; if it is not found, the id is 0 and the method
        // returns 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getScreenHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        return outSize.y;
    }

    public static float dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest value once the caller truncates: at density 2.0, 84 dip
        // gives 168.5, which becomes 168 as an int.
        return dipValue * scale + 0.5f;
    }
}
