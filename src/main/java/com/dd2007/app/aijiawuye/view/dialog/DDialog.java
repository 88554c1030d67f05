/*
 * Builds a confirm/cancel dialog whose title and message live in the fragment arguments, so the
 * texts come back whenever the fragment is recreated. getInstance fills the arguments,
 * setContentAndTitle rewrites them, and showTexts copies them into the two TextViews once
 * onCreateView has found them. Confirm calls the listener, if any, and then dismisses; cancel only
 * dismisses. The listener sits in a plain field, so a recreated instance has none until its owner
 * sets one again.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;

/**
 * A title and a message with confirm and cancel, kept by the fragment manager so it survives a
 * rotation. Confirm reports to the OnClickListener; both buttons close it.
 */
public class DDialog extends DialogFragment {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String TYPE = "type";

    public interface OnClickListener {
        void onDDialogOnClick();
    }

    private OnClickListener mListener;
    private TextView tvTitle;
    private TextView tvContent;

    public static DDialog getInstance(String title, String content) {
        DDialog dialog = new DDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(CONTENT, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    /** type is kept with the arguments for the caller that tells its dialogs apart by it. */
    public static DDialog getInstance(String title, String content, int type) {
        // Reuses the two-text factory and then adds type to the same arguments Bundle, so
        // setArguments is called only once.
        DDialog dialog = getInstance(title, content);
        dialog.getArguments().putInt(TYPE, type);
        return dialog;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /** May be called before the view exists; the view then shows the new texts when it is made. */
    public void setContentAndTitle(String title, String content) {
        // Writes into the arguments rather than the views, so a later onCreateView or a recreated
        // fragment shows these texts too.
        getArguments().putString(TITLE, title);
        getArguments().putString(CONTENT, content);
        showTexts();
    }

    public String getContent() {
        return getArguments().getString(CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate: no
        // title bar, with the app's NPDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.NPDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alertdialog_ui, container, false);
        tvTitle = view.findViewById(R.id.tv_alertDialog_UI_TITLE);
        tvContent = view.findViewById(R.id.tv_alertDialog_UI_CONTENT);
        // Called here because the texts may have been set or changed before the view existed.
        showTexts();
        TextView confirm = view.findViewById(R.id.tv_alertDialog_UI_COMFIRM);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener runs before dismiss, while the fragment is still attached.
                    mListener.onDDialogOnClick();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_alertDialog_UI_CANCLE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because by then getDialog() returns the dialog that is being shown;
        // onCreateView is too early for it.
        DDTextDialog.fitWidth(getDialog());
    }

    private void showTexts() {
        // tvTitle stands for both views: onCreateView finds both together, so a non-null tvTitle
        // means tvContent is set too.
        if (tvTitle != null) {
            tvTitle.setText(getArguments().getString(TITLE));
            tvContent.setText(getArguments().getString(CONTENT));
        }
    }
}
