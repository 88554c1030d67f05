/*
 * A plain Dialog made by its Builder. create inflates the layout, fills the EditText with the
 * current name from the user info, and wires two buttons. The alter button trims the input and
 * refuses an empty result with a toast, keeping the dialog open; otherwise it asks the presenter
 * to update the profile and closes. create reads userInfoBean at once, while mPresenter is read
 * only when alter is tapped.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.UserInfoPresenter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserInfoResponse;

/**
 * Edits the user's name on the profile screen: the field starts with the current name, and a
 * non-empty new one is sent through the presenter as profile field "1" (name).
 */
public class InputUserNameDialog extends Dialog {

    public InputUserNameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private UserInfoResponse.DataBean userInfoBean;
        private UserInfoPresenter mPresenter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUserInfoBean(UserInfoResponse.DataBean userInfoBean) {
            this.userInfoBean = userInfoBean;
            return this;
        }

        public Builder setmPresenter(UserInfoPresenter mPresenter) {
            this.mPresenter = mPresenter;
            return this;
        }

        public InputUserNameDialog create() {
            // The NPDialog theme goes to the super constructor, the same theme the fragments pass
            // to setStyle.
            final InputUserNameDialog dialog = new InputUserNameDialog(context, R.style.NPDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_hobby, null);
            dialog.setContentView(layout);
            // Called after setContentView, so fitWidth gets a dialog that already has its content.
            DDTextDialog.fitWidth(dialog);
            final EditText edtUsername = layout.findViewById(R.id.edt_username);
            if (userInfoBean != null) {
                edtUsername.setText(userInfoBean.getName());
            }
            layout.findViewById(R.id.tv_alter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed first, so "  Tom " is sent as "Tom", and a name made only of spaces
                    // counts as empty.
                    String name = edtUsername.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort("用户名不能为空");
                        return;
                    }
                    // Closes right after handing the name over, whatever the presenter then does
                    // with it.
                    mPresenter.updatePersonInfo("1", name);
                    dialog.dismiss();
                }
            });
            layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
