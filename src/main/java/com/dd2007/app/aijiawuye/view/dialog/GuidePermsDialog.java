/*
 * Shows a list of permission explanations built from the perm keys passed to getInstance, and
 * hands the next-button tap to an Onclick listener. The keys are stored in the arguments.
 * onCreateView turns each known key into a GuidePermsBean with a system icon and a text, in the
 * order given, and feeds the list to GuidePermsAdapter. The button does not dismiss the dialog
 * itself.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GuidePermsAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.GuidePermsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the user which permissions the app is about to ask for ("perms_lbs", "perms_store",
 * "perms_camera"). Its button hands on to Onclick, which asks for them; the screen closes the
 * dialog once they are given.
 */
public class GuidePermsDialog extends DialogFragment {

    private static final String PERMS = "perms";

    public interface Onclick {
        void onCLickNext();
    }

    private Onclick listener;

    /**
     * The varargs are kept as one String array in the arguments, so they are there again if the
     * fragment is recreated.
     */
    public static GuidePermsDialog getInstance(String... perms) {
        GuidePermsDialog dialog = new GuidePermsDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray(PERMS, perms);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(Onclick listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NPDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_perms_dialog, container, false);
        List<GuidePermsBean> beans = new ArrayList<>();
        // One row per key in the given order: ("perms_camera", "perms_lbs") lists the camera row
        // first. An unknown key adds no row, and a repeated key adds its row twice.
        for (String perm : getArguments().getStringArray(PERMS)) {
            switch (perm) {
                case "perms_lbs":
                    beans.add(new GuidePermsBean(android.R.drawable.ic_menu_mylocation, "定位权限：查找附近的小区和商家"));
                    break;
                case "perms_store":
                    beans.add(new GuidePermsBean(android.R.drawable.ic_menu_save, "存储权限：保存图片和更新文件"));
                    break;
                case "perms_camera":
                    beans.add(new GuidePermsBean(android.R.drawable.ic_menu_camera, "相机权限：扫码和拍照"));
                    break;
            }
        }
        ((ListView) view.findViewById(R.id.lv_guide_perms)).setAdapter(new GuidePermsAdapter(beans, getContext()));
        view.findViewById(R.id.tv_guide_perms_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored while no listener is set, for example after the fragment was
                // recreated, since the listener is a plain field.
                if (listener != null) {
                    listener.onCLickNext();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width handled the same way as in DDialog, applied in onStart once the dialog exists.
        DDTextDialog.fitWidth(getDialog());
    }
}
