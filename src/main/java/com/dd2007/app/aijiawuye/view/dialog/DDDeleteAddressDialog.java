/*
 * Builds a centred confirm/cancel dialog and reports which button was tapped through an optional
 * DialogTextClickListener. Builder.create inflates the layout and gives each button a handler. The
 * handler calls the matching listener method when a listener is set, then always dismisses.
 * Finally, create sizes the window to 80% of the Activity's display width.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;

public class DDDeleteAddressDialog extends Dialog {

    public DDDeleteAddressDialog(@NonNull Context context) {
        super(context);

    }

    public DDDeleteAddressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    protected DDDeleteAddressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Each callback runs before the dialog dismisses itself, so the dialog is still showing while
     * the handler runs.
     */
    public interface DialogTextClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public static class Builder {
        private Context context;

        /**
         * Optional; when it is null, both buttons only dismiss the dialog.
         */
        private DialogTextClickListener textClickListener;


        public Builder setClickListener(DialogTextClickListener textClickListener) {
            this.textClickListener = textClickListener;
            return this;

        }


        public Builder(Context context) {
            this.context = context;
        }

        public DDDeleteAddressDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DDDeleteAddressDialog dialog = new DDDeleteAddressDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_dd_delete_address, null);
            // FILL_PARENT keeps the content as wide as the window, whose width is set further
            // down.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView cancelText = layout.findViewById(R.id.dialogCancel);
            TextView deleteText = layout.findViewById(R.id.dialogDelete);

            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textClickListener != null) {
                        textClickListener.onConfirmClick();
                    }
                    dialog.dismiss();
                }
            });

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textClickListener != null) {
                        textClickListener.onCancelClick();
                    }
                    dialog.dismiss();
                }
            });

            Window window = dialog.getWindow();
            // The context must be an Activity; the cast throws for any other Context.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // For a 720-pixel-wide display the window becomes 576 pixels wide; any fraction is
            // dropped by the int cast.
            attributes.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(attributes);

            return dialog;
        }
    }
}
