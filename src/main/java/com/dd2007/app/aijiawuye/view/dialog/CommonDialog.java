/*
 * Wraps DDTextDialog.Builder with the title "提示" fixed, so callers give only the message and a
 * DialogCallback. create() maps the confirm and cancel clicks to onConfirm and onCancel, and
 * DDTextDialog closes the dialog after either one. The callback is read when a button is clicked,
 * so setCallback after create() still takes effect.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * A confirm or cancel question ("是否立即拨打号码"), built with its Builder on the DDTextDialog
 * layout and behaviour; the answer goes to the DialogCallback.
 */
public class CommonDialog {

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {
        private final DDTextDialog.Builder builder;
        private DialogCallback callback;

        public Builder(@NonNull Context context) {
            builder = new DDTextDialog.Builder(context).setTitle("提示");
        }

        public Builder setMessage(String message) {
            builder.setContent(message);
            return this;
        }

        public Builder setCallback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public Dialog create() {
            return builder.setClickListener(new DDTextDialog.DialogTextClickListener() {
                @Override
                public void onConfirmClick() {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }

                @Override
                public void onCancelClick() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                // Left empty: this builder sets no target id, so DDTextDialog reports confirm
                // without a position.
                @Override
                public void onConfirmClick(int position) {
                }
            }).create();
        }
    }
}
