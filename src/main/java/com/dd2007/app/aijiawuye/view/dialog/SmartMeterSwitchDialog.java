/*
 * Builds a centered confirm/cancel dialog through a nested builder. Callers set a title, content
 * text and a listener, then create() inflates the layout, sizes the window to 70% of the display
 * width and wires both buttons. Each button reports its choice to the listener and then dismisses
 * the dialog. The dialog class itself only forwards to the platform constructors, and all setup
 * happens in the builder.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;

public class SmartMeterSwitchDialog extends Dialog {
    public SmartMeterSwitchDialog(@NonNull Context context) {
        super(context);
    }

    public SmartMeterSwitchDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    /**
     * Receives the user's choice: true from the confirm button, false from the cancel button.
     */
    public interface OnDialogSelectClickListener {
        void dialogSelect(boolean isConfirm);
    }

    /**
     * Collects an optional title and content plus a listener; each setter returns the builder so
     * calls can be chained before create().
     */
    public static class Builder {
        private OnDialogSelectClickListener mListener;
        private String title, content;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setmListener(OnDialogSelectClickListener mListener) {
            this.mListener = mListener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current fields. The context must be an Activity
         * because its window manager is read below; any other context makes the cast throw
         * ClassCastException.
         */
        public SmartMeterSwitchDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SmartMeterSwitchDialog dialog = new SmartMeterSwitchDialog(context,
                    R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_smart_meter_switch, null);
            // 添加到内容视图
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            //控制弹窗大小和位置
            Window dialogWindow = dialog.getWindow();
            WindowManager m = ((Activity)context).getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            dialogWindow.setGravity(Gravity.CENTER);
            // For example, a display 1080 pixels wide gives 756; the int cast drops any fraction.
            p.width = (int) (m.getDefaultDisplay().getWidth() * 0.7); // 宽度为屏幕宽度的0.7
            dialogWindow.setAttributes(p); // 设置生效

            TextView tv_alertDialog_ui_title = (TextView) layout
                    .findViewById(R.id.tv_alertDialog_ui_title);
            TextView tv_alertDialog_ui_content = (TextView) layout
                    .findViewById(R.id.tv_alertDialog_ui_content);
            TextView tv_alertDialog_ui_comfirm = (TextView) layout
                    .findViewById(R.id.tv_alertDialog_ui_comfirm);
            TextView tv_alertDialog_ui_cancle = (TextView) layout
                    .findViewById(R.id.tv_alertDialog_ui_cancle);
            // A null or empty title or content falls back to a fixed default string, so neither
            // view is left blank.
            tv_alertDialog_ui_title.setText(TextUtils.isEmpty(title) ? "提示" : title);
            tv_alertDialog_ui_content.setText(TextUtils.isEmpty(content) ? "提示内容" : content);
            tv_alertDialog_ui_comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setmListener must be called
                    // before either button can be tapped. The listener runs before the dismiss.
                    mListener.dialogSelect(true);
                    dialog.dismiss();
                }
            });
            tv_alertDialog_ui_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.dialogSelect(false);
                    dialog.dismiss();
                }
            });

            return dialog;
        }

    }
}
