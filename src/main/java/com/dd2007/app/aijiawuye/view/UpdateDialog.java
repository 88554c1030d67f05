/*
 * Builds the update or install prompt from the arguments set by getInstance, so a recreated
 * fragment still knows its type, notes and force flag. onCreate makes it untitled and not
 * cancellable. onCreateView picks the texts and wires the buttons to the DialogClickListener.
 * onStart widens the window through DDTextDialog.fitWidth. The listener is a plain field, not an
 * argument, so after the fragment is recreated the screen has to set it again.
 */
package com.dd2007.app.aijiawuye.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

/**
 * The app update dialog. Type 1000 offers the new version with its notes, type 20000 offers to
 * install the downloaded file. A forced update has no cancel button, and it stays open while the
 * file downloads.
 */
public class UpdateDialog extends DialogFragment {

    /**
     * Any other type, such as 1000, shows the new-version texts.
     */
    private static final int TYPE_INSTALL = 20000;
    private static final String TYPE = "type";
    private static final String BEAN = "bean";
    private static final String FORCE = "force";

    public interface DialogClickListener {
        void updateNow(boolean isForce);

        void InstallNow(boolean isForce);

        void InstallCancle();

        void updateCancle();
    }

    private DialogClickListener mClickListener;

    public static UpdateDialog getInstance(int type, UpdateContentBean bean, boolean isForce) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putSerializable(BEAN, bean);
        bundle.putBoolean(FORCE, isForce);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setClickListener(DialogClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NPDialog);
        // The back key and taps outside do not close it; only the cancel button does, and a forced
        // dialog has no cancel button, so nothing in this class closes that one.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alertdialog_ui, container, false);
        // Needs an instance made by getInstance, which sets these arguments.
        final boolean install = getArguments().getInt(TYPE) == TYPE_INSTALL;
        final boolean force = getArguments().getBoolean(FORCE);
        UpdateContentBean bean = (UpdateContentBean) getArguments().getSerializable(BEAN);
        TextView title = view.findViewById(R.id.tv_alertDialog_UI_TITLE);
        TextView content = view.findViewById(R.id.tv_alertDialog_UI_CONTENT);
        final TextView confirm = view.findViewById(R.id.tv_alertDialog_UI_COMFIRM);
        TextView cancel = view.findViewById(R.id.tv_alertDialog_UI_CANCLE);
        title.setText(install ? "下载完成" : "发现新版本");
        // Without a bean the text of an update offer stays empty.
        content.setText(install ? "新版本已下载完成，是否立即安装？" : (bean == null ? "" : bean.getContent()));
        confirm.setText(install ? "立即安装" : "立即更新");
        cancel.setText(install ? "取消" : "以后再说");
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener == null) {
                    return;
                }
                // Confirm does not dismiss. For a forced update the button becomes a disabled
                // "downloading" label, so it cannot be pressed twice, while an optional update
                // leaves the dialog as it is.
                if (install) {
                    mClickListener.InstallNow(force);
                } else {
                    mClickListener.updateNow(force);
                    if (force) {
                        confirm.setText("正在下载...");
                        confirm.setEnabled(false);
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before telling the listener, and also when no listener is set.
                dismiss();
                if (mClickListener == null) {
                    return;
                }
                if (install) {
                    mClickListener.InstallCancle();
                } else {
                    mClickListener.updateCancle();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DDTextDialog.fitWidth(getDialog());
    }
}
