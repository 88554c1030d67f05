/*
 * Shows a dialog fragment for sharing a Bluetooth key with a visitor. It takes a phone number and
 * an optional number of days and reports them as one comma-joined string. getInstance stores a
 * flag under the "days" argument; the flag decides whether the days field is shown and is sent
 * back with the result. The result goes to a ResultListener taken from the host context in
 * onAttach or set through setResultListener. View fields are bound by ButterKnife in onCreateView
 * and released in onDestroyView.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;

/**
 * 蓝牙钥匙分享
 */
public class DDBleShareDialog extends DialogFragment {

    public static final String TAG = "DDBLEShareDialog";

    public static DialogFragment getInstance(boolean b) {
        DialogFragment fragment = new DDBleShareDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("days", b);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.input_days)
    TextView mInputDays;
    @BindView(R.id.tv_share_keys_cancle)
    TextView mTvShareKeysCancle;
    @BindView(R.id.tv_share_keys_share)
    TextView mTvShareKeysShare;
    Unbinder unbinder;
    @BindView(R.id.input_phone)
    EditText mInputPhone;
    @BindView(R.id.input_days_layout)
    TextInputLayout mInputDaysLayout;

    private Context mContext;
    private ResultListener mResultListener;

    /**
     * Copied from the "days" argument in onCreateView and passed unchanged as the second argument
     * of onDialogResult; stays false when no arguments were set.
     */
    private boolean isShowDyas = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // A host that implements ResultListener becomes the receiver on attach, replacing any
        // listener set earlier through setResultListener; a listener set after attach wins.
        if (mContext instanceof ResultListener) {
            mResultListener = (ResultListener) mContext;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    private View parentView;


    private Unbinder mUnbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; unbinding the same binding a second time
        // throws.
        unbinder.unbind();
    }

    public void setResultListener(ResultListener resultListener) {
        mResultListener = resultListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Widens the dialog window to match its parent.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        parentView = inflater.inflate(R.layout.share_keys_dialog, container);

        unbinder = ButterKnife.bind(this, parentView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowDyas = bundle.getBoolean("days", false);
            // The days input layout is visible only when the flag is true, and hidden with GONE
            // otherwise.
            mInputDaysLayout.setVisibility(bundle.getBoolean("days", false) ? View.VISIBLE : View.GONE);
        }

        return parentView;
    }

    @OnClick({R.id.tv_share_keys_cancle, R.id.tv_share_keys_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_keys_cancle:
                dismiss();
                break;

            case R.id.tv_share_keys_share:

                if (TextUtils.isEmpty(mInputPhone.getText().toString())) {
                    ToastUtils.showShort("访客手机号不能为空");
                    return;
                }

                // With no listener, nothing is reported and the dialog stays open.
                if (mResultListener != null) {
                    // The result starts with a comma, then the phone, then the days text, or "1"
                    // when the days text is empty. Phone 123 with empty days gives ",123,1"; with
                    // days 7 it gives ",123,7".
                    mResultListener.onDialogResult(","
                                    + mInputPhone.getText().toString() + ","
                                    + (!TextUtils.isEmpty(mInputDays.getText().toString()) ? mInputDays.getText().toString() : "1")
                            , isShowDyas);
                    dismiss();
                }


                break;
        }
    }

    public interface ResultListener {
        void onDialogResult(String result, boolean isDays);
    }

}
