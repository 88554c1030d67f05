/*
 * Builds a centred input dialog that takes one line of text and hands it to a UserHobbyPresenter.
 * Builder.create inflates the layout and sizes the window to 80% of the Activity's display width.
 * It then wires two buttons. Confirm trims the input; if it is empty, confirm shows a toast naming
 * the empty field, otherwise it passes the text to the presenter's addHobby and dismisses. Cancel
 * only dismisses. The type value picks which field name the toast uses, and the presenter must be
 * set before confirm is tapped with non-empty text.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby.UserHobbyPresenter;
import com.dd2007.app.aijiawuye.R;

public class CustomHobbyDialog extends Dialog {
    public CustomHobbyDialog(@NonNull Context context) {
        super(context);


    }

    public CustomHobbyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    protected CustomHobbyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {
        private Context context;
        private UserHobbyPresenter mPresenter;

        /**
         * Stays 0 unless the two-argument constructor sets it. Only 1 switches the empty-input
         * toast to the tag-name message; any other value uses the user-name one.
         */
        private int type = 0;


        public Builder setmPresenter(UserHobbyPresenter mPresenter) {
            this.mPresenter = mPresenter;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * @param context context
         * @param type    1:标签名，其他:用户名
         */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }


        public CustomHobbyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomHobbyDialog dialog = new CustomHobbyDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_custom_hobby, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Window window = dialog.getWindow();
            // The cast requires the builder's context to be an Activity; any other Context fails
            // here with a ClassCastException.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // Width is 80% of the display width, truncated to whole pixels: a 1080-pixel display
            // gives 864, and a 1081-pixel one gives 864.8, which the cast turns into 864.
            attributes.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(attributes);

            EditText edtHobbyname = layout.findViewById(R.id.edt_username);
            TextView alterText = layout.findViewById(R.id.tv_alter);
            TextView cancelText = layout.findViewById(R.id.tv_cancel);


            alterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Because the text is trimmed first, input made only of spaces counts as empty
                    // and is rejected with the toast, and the dialog stays open.
                    String hobby = edtHobbyname.getText().toString().trim();
                    if (TextUtils.isEmpty(hobby)) {
                        if (type == 1) {
                            ToastUtils.showShort("标签名不能为空");
                        } else {
                            ToastUtils.showShort("用户名不能为空");
                        }
                    } else {
                        // The text is handed on before dismissing; on the empty branch the dialog
                        // is kept open so the user can retry.
                        mPresenter.addHobby(hobby);
                        dialog.dismiss();

                    }


                }
            });

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            return dialog;
        }
    }
}
