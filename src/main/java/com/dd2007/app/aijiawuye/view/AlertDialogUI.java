/*
 * Dialog fragment that shows a title, a message and cancel and confirm buttons from an
 * AlertDialogUIBean passed under the "params" argument, and reports clicks with the bean's
 * targetId. onAttach picks the callback, preferring a parent fragment that implements
 * DialogCallback over the host activity. onCreateView inflates and binds the views through
 * ButterKnife and fills them from the bean. onStart, which runs after that, sizes the window to
 * 87% of the screen width and applies the bean's cancelable flag. Confirm calls onConfirmWithExtra
 * when the bean carried non-empty extra data and onConfirm otherwise, while cancel calls onCancel.
 */
package com.dd2007.app.aijiawuye.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AlertDialogUIBean;

/**
 * AlertDialog UI
 */

public class AlertDialogUI extends  DialogFragment {

    private DialogCallback listener;//回调
    private Activity hostActivity;
    /**
     * Starts true and is replaced by the bean's flag in onCreateView; onStart applies it.
     */
    private boolean cancelable = true;
    private AlertDialogUIBean dialogBean;
    /**
     * 接住此代码，用于判断回调
     */
    private int targetId;
    /**
     * Non-empty text routes confirm to onConfirmWithExtra instead of onConfirm.
     */
    private String extraData;
    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.tv_alertDialog_UI_TITLE)
    TextView mTvAlertDialogUITITLE;
    @BindView(R.id.tv_alertDialog_UI_CANCLE)
    TextView mTvAlertDialogUICANCLE;
    @BindView(R.id.tv_alertDialog_UI_COMFIRM)
    TextView mTvAlertDialogUICOMFIRM;
    @BindView(R.id.tv_alertDialog_UI_CONTENT)
    TextView mTvAlertDialogUICONTENT;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            if (dialog.getWindow() != null) {
                // Width is truncated to int: a 1080 px screen gives 1080 * 0.87 = 939.6, so 939
                // px; height follows the content.
                dialog.getWindow().setLayout((int) (width * 0.87), ViewGroup.LayoutParams.WRAP_CONTENT );
            }
        }
        // Applied here because onCreateView has already copied the bean's flag into the field.
        setCancelable(cancelable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes an Activity context; onStart needs it for the display metrics.
        hostActivity = (Activity) context;
        if (getParentFragment() instanceof DialogCallback) {
            listener = (DialogCallback) getParentFragment();
        } else if (context instanceof DialogCallback) {
            listener = (DialogCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.alertdialog_ui, container, false);
        // The title bar must be removed before the dialog content is shown, which is why this runs
        // while the view is being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle arguments = getArguments();
        assert arguments != null;
        dialogBean = (AlertDialogUIBean)arguments.getSerializable("params");

        // A missing bean dismisses the dialog, but the inflated view is still returned.
        if (dialogBean == null) {
            dismiss();
        }else{

            targetId=dialogBean.getTargetId();//得到回调代码
            // Empty title or confirm text keeps the text set in the layout.
            if(!TextUtils.isEmpty(dialogBean.getWindowTitle())){
                mTvAlertDialogUITITLE.setText(dialogBean.getWindowTitle());
            }
            if(!TextUtils.isEmpty(dialogBean.getComfirmText())){
                mTvAlertDialogUICOMFIRM.setText(dialogBean.getComfirmText());
            }
            extraData = dialogBean.getExtraData();
            mTvAlertDialogUICONTENT.setText(dialogBean.getDialogContent());
            cancelable=dialogBean.isCancle();
            mTvAlertDialogUICANCLE.setVisibility(dialogBean.isShowCancleText()?View.VISIBLE:View.GONE);
            mTvAlertDialogUICANCLE.setVisibility(dialogBean.isShowCancleText()?View.VISIBLE:View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so they no longer point at the
        // destroyed view.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_alertDialog_UI_CANCLE, R.id.tv_alertDialog_UI_COMFIRM})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alertDialog_UI_CANCLE :
                // Cancel notifies the listener before dismissing; confirm below dismisses first
                // and then notifies.
                if(listener!=null) listener.onCancel(targetId);
                dismiss();
                break;
            case R.id.tv_alertDialog_UI_COMFIRM:
                dismiss();
                if(!TextUtils.isEmpty(extraData)){
                    if(listener!=null) listener.onConfirmWithExtra(targetId, extraData);
                }else{
                    if (listener != null) listener.onConfirm(targetId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The targetId passed back lets one host tell apart several dialogs that share the same
     * callback.
     */
    public interface DialogCallback{
        void onConfirm(int targetId);
        void onConfirmWithExtra(int targetId, String extraData);
        void onCancel(int targetId);
    }
}
