/*
 * Inflates the shared alertdialog_ui layout into a Dialog with the NPDialog style, fills the
 * title, message and two buttons from the Builder's fields, and sizes the window with fitWidth.
 * create() reads the texts and visibilities once, but the click handlers read listener and
 * targetId from the Builder at click time. UpdateDialog also calls fitWidth, so a change there
 * resizes that dialog too.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;

/**
 * Message dialog with a confirm and a cancel button, built with its Builder. Each button reports
 * to the listener and then closes the dialog. A dialog given a target id reports confirm as
 * onConfirmClick(targetId), so one listener can tell its dialogs apart.
 */
public class DDTextDialog extends Dialog {

    public DDTextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface DialogTextClickListener {
        void onConfirmClick();

        void onCancelClick();

        void onConfirmClick(int position);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        /**
         * Default button texts; both buttons show unless showConfirm or showCancel hides them.
         */
        private String confirmText = "确定";
        private String cancelText = "取消";
        private boolean showConfirm = true;
        private boolean showCancel = true;
        /**
         * Integer, not int, so null means no target id was set; setTargetId(0) still counts as set
         * and makes confirm report onConfirmClick(0).
         */
        private Integer targetId;
        private DialogTextClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Without a title only the message shows. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder showConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setTargetId(int targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setClickListener(DialogTextClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Returns the dialog without showing it. */
        public DDTextDialog create() {
            final DDTextDialog dialog = new DDTextDialog(context, R.style.NPDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.alertdialog_ui, null);
            dialog.setContentView(layout);
            // The window is sized at creation, so callers only have to show it.
            fitWidth(dialog);

            TextView titleView = layout.findViewById(R.id.tv_alertDialog_UI_TITLE);
            titleView.setText(title);
            // TextUtils.isEmpty covers both a null and an empty title.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            ((TextView) layout.findViewById(R.id.tv_alertDialog_UI_CONTENT)).setText(content);

            TextView confirm = layout.findViewById(R.id.tv_alertDialog_UI_COMFIRM);
            confirm.setText(confirmText);
            confirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the Builder's fields when clicked, so a setTargetId or
                        // setClickListener call after create() changes what confirm reports.
                        if (targetId != null) {
                            listener.onConfirmClick(targetId);
                        } else {
                            listener.onConfirmClick();
                        }
                    }
                    // Dismissed after the listener returns, and also when there is no listener.
                    dialog.dismiss();
                }
            });

            TextView cancel = layout.findViewById(R.id.tv_alertDialog_UI_CANCLE);
            cancel.setText(cancelText);
            cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Cancel reports no target id, only onCancelClick().
                        listener.onCancelClick();
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }

    /** Centred at 80% of the screen width, like the app's other dialogs. */
    public static void fitWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // 80% of the display width in pixels, cut to an int: 1080 gives 864.
        attributes.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        // The height follows the content.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Writing the attributes back applies the new size to the window.
        window.setAttributes(attributes);
    }
}
