/*
 * Shows a centred dialog with three rows, Notification, Suspend and SelfStarting, and tells a
 * listener which row the user picked. When create runs, it checks NotificationAccess and
 * WindowPermissionCheck once and labels the first two rows as granted or as needing setup. Those
 * labels are not refreshed while the dialog stays open. Tapping a row passes one of the three
 * String constants to the DialogLimitsClickListener without dismissing; only the close control
 * dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.tools.NotificationAccess;
import com.dd2007.app.aijiawuye.tools.WindowPermissionCheck;

public class DDNotificationLimitsDialog extends Dialog {
    public DDNotificationLimitsDialog(@NonNull Context context) {
        super(context);


    }

    public DDNotificationLimitsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    protected DDNotificationLimitsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * The argument is one of the three row constants below, not an index.
     */
    public interface DialogLimitsClickListener {
        void onSelectOver(String position);

    }

    /**
     * These values tell the listener which row was tapped, so a receiver should compare against
     * these constants.
     */
    public static final String Notification = "Notification";
    public static final String Suspend = "Suspend";
    public static final String SelfStarting = "SelfStarting";


    public static class Builder {
        private Context context;

        private DialogLimitsClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The listener must be set before any row is tapped, because the row handlers call it
         * directly.
         */
        public Builder setListener(DialogLimitsClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DDNotificationLimitsDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DDNotificationLimitsDialog dialog = new DDNotificationLimitsDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_dd_notifi_limits, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout close = layout.findViewById(R.id.close);

            LinearLayout llNotification = layout.findViewById(R.id.ll_notification);
            LinearLayout llSuspend = layout.findViewById(R.id.ll_suspend);
            LinearLayout llSelfStarting = layout.findViewById(R.id.ll_self_starting);

            TextView tvNotification = layout.findViewById(R.id.tv_notification);
            TextView tvSuspend = layout.findViewById(R.id.tv_suspend);

            // Status is read only here: if access is granted later in system settings, the label
            // keeps showing the old state until a new dialog is created.
            if (NotificationAccess.isNotificationEnabled(context)) {
                tvNotification.setText("已授权");
            } else {
                tvNotification.setText("去设置");
                // Only the not-granted case recolours the text; the granted case keeps the colour
                // from the layout.
                tvNotification.setTextColor(context.getResources().getColor(R.color.gray_999999));
            }

            if (WindowPermissionCheck.isPermission(context)) {
                tvSuspend.setText("已授权");
            } else {
                tvSuspend.setText("去设置");
                tvSuspend.setTextColor(context.getResources().getColor(R.color.gray_999999));
            }

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Row taps report the choice but leave the dialog open, so the caller decides whether
            // to dismiss it.
            llNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelectOver(Notification);
                }
            });

            llSuspend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelectOver(Suspend);

                }
            });

            llSelfStarting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SelfStarting row has no status label; it only reports its constant.
                    listener.onSelectOver(SelfStarting);
                }
            });

            Window window = dialog.getWindow();
            // The cast requires an Activity context; any other Context throws here.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // Width is 80% of the display width, truncated: 1080 pixels gives 864.
            attributes.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(attributes);

            return dialog;
        }
    }
}
