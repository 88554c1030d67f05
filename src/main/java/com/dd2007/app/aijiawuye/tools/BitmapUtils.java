package com.dd2007.app.aijiawuye.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;

/**
 * Image, size and money helpers of the order screens; each hands on to the AppTools method that
 * does the work.
 */
public class BitmapUtils {

    /** Two decimals, e.g. 100 gives "100.00". */
    public static String formatMoney(double money) {
        return AppTools.doubleToString(money);
    }

    public static void hideKeyboard(Context context, View view) {
        AppTools.hideInputWindow(context, view);
    }

    /** A door snapshot is shown as a thumbnail, so it is scaled down before it is kept. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        return AppTools.createScaledBitmap(bitmap);
    }

    public static RequestOptions requestOptions() {
        return AppTools.getOptions();
    }

    public static int dpToPx(Context context, float dp) {
        return AppTools.dp2px(context, dp);
    }
}
