/*
 * A fragment-based error dialog that inflates a fixed layout, binds its views and clicks through
 * ButterKnife, and forwards reload requests to a listener. The listener comes from the host
 * activity when it implements the nested interface, or from setClickListener. Views are bound in
 * onCreateView and released in onDestroyView, and show commits its own transaction.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dd2007.app.aijiawuye.R;

public class UserHomeErrorDialog extends DialogFragment {
    public static final String TAG = "USER_HOME_ERROR_DIALOG";
    private Activity mActivity;
    private DialogClickListener mClickListener;
    private View parentView;
    Unbinder unbinder;

    public UserHomeErrorDialog() {
        // Required empty public constructor
    }


    public static UserHomeErrorDialog getInstance() {
        return new UserHomeErrorDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws. A host that implements the listener
        // interface replaces any listener set earlier, while a later setClickListener call
        // overrides it.
        mActivity = (Activity) context;
        if (context instanceof DialogClickListener) {
            mClickListener = (DialogClickListener) context;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; each view creation gets a fresh unbinder, so
        // each is unbound once.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.dialog_user_home_error, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @BindView(R.id.img_icon_user_home)
    ImageView mImgIconUserHome;
    @BindView(R.id.tv_title_user_home_Error)
    TextView mTvTitleUserHomeError;
    @BindView(R.id.tv_cause_user_home)
    TextView mTvCauseUserHome;
    @BindView(R.id.cancle_user_home)
    TextView mCancleUserHome;
    @BindView(R.id.reloadBtn_user_home)
    TextView mReloadBtnUserHome;

    public void setClickListener(DialogClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @OnClick({R.id.cancle_user_home, R.id.reloadBtn_user_home})
    public void onViewClicked(View view) {
        // With no listener, both buttons do nothing, including cancel, so the dialog cannot then
        // be closed from these buttons.
        if (mClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancle_user_home:
                dismiss();
                break;
            case R.id.reloadBtn_user_home:
                // Reload only notifies the listener and leaves the dialog open; closing it
                // afterwards is up to the listener.
                mClickListener.dialogReload();
                break;
        }
    }


    public interface DialogClickListener {
        void dialogReload();
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Using commitAllowingStateLoss instead of commit avoids the IllegalStateException thrown
        // once the host has saved its state. The cost is that the dialog may not be restored with
        // that state.
        transaction.commitAllowingStateLoss();
    }


}
