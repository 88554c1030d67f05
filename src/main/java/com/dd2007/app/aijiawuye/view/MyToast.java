package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A toast in the middle of the screen; the caller shows it.
 */
public class MyToast {

    public static Toast show(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
