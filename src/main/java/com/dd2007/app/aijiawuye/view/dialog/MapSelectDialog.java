/*
 * Shows a centered chooser for map apps. Each of three rows passes a fixed map-name constant and
 * the current state of the cb_memory checkbox to the caller's listener, then closes the dialog.
 * The Builder holds the listener and the context. create() builds the dialog, sizes it to 70% of
 * the display width and wires the rows. The listener must be set before any row is tapped, because
 * every click handler calls it directly.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dd2007.app.aijiawuye.R;

/**
 * Describe:选择地图APP类型弹窗
 */

public class MapSelectDialog extends Dialog {
    /**
     * These values arrive as mapName in OnSelectMapClickListener.selectMap, so callers should
     * compare against these constants.
     */
    public static final String BAIDU="baidumap";
    public static final String GAODE="gaodemap";
    public static final String TENGXUN="tengxunmap";
    public MapSelectDialog(@NonNull Context context) {
        super(context);
    }

    public MapSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        //**********************************************************设置监听**********************************************************/
        private OnSelectMapClickListener mListener;
        /**
         * Sets the receiver for row taps and returns the Builder for chaining.
         */
        public Builder setmListener(OnSelectMapClickListener mListener) {
            this.mListener = mListener;
            return this;
        }

        //**********************************************************设置监听**********************************************************/



        private Context context;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建对话框
         */

        public MapSelectDialog create() {
            // The context is cast to Activity below, so only an Activity context works here.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MapSelectDialog dialog = new MapSelectDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_map_select, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            Window dialogWindow = dialog.getWindow();
            Activity activity = (Activity) context;
            WindowManager windowManager = activity.getWindowManager();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = windowManager.getDefaultDisplay();
            // The width is 70% of the default display width, so 1080 px gives 756 px; the height
            // follows the content.
            lp.width = (int) (d.getWidth() * 0.7);
            dialogWindow.setAttributes(lp);

            LinearLayout baiduLayout = layout.findViewById(R.id.ll_select_baidu);
            LinearLayout gaodeLayout = layout.findViewById(R.id.ll_select_gaode);
            LinearLayout tengxunLayout = layout.findViewById(R.id.ll_select_tengxun);
            // Declared final so the click handlers can read its checked state when a row is
            // tapped, not when the dialog is built.
            final CheckBox cbMemory=layout.findViewById(R.id.cb_memory);

            baiduLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the checkbox state and the constant, and the dialog is
                    // dismissed only after the listener returns.
                    mListener.selectMap(cbMemory.isChecked(),BAIDU);
                    dialog.dismiss();
                }
            });
            gaodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.selectMap(cbMemory.isChecked(),GAODE);
                    dialog.dismiss();
                }
            });
            tengxunLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.selectMap(cbMemory.isChecked(),TENGXUN);
                    dialog.dismiss();
                }
            });


            return dialog;
        }
    }

    /**
     * Receives the chosen map constant and whether the checkbox was ticked when the row was
     * tapped.
     */
    public interface OnSelectMapClickListener {
        void selectMap(boolean check,String mapName);
    }
}
