/*
 * Shows a full-width sheet at the bottom of the screen with three choices: take a photo, pick one
 * image from the gallery, or cancel. Both picture actions start the PictureSelector library on the
 * context activity, with compression on and request code PictureConfig.CHOOSE_REQUEST, and then
 * close the dialog. The chosen image therefore arrives in that activity's result handling, not in
 * this class. The context must be an Activity, since create() casts it.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class SelectImageDialog extends Dialog {
    public SelectImageDialog(@NonNull Context context) {
        super(context);
    }

    public SelectImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建对话框
         */

        public SelectImageDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SelectImageDialog dialog = new SelectImageDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.popup_select_image, null);
            // The views are then looked up through the dialog, which works because the layout is
            // now part of its window.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView camera = dialog.findViewById(R.id.openCamera);
            TextView photo = dialog.findViewById(R.id.openAlbum);
            TextView cancel = dialog.findViewById(R.id.tv_cancel);
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Captures a single image with the camera; the dialog closes right after
                    // launching, not after the result comes back.
                    PictureSelector.create((Activity) context)
                            .openCamera(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    dialog.dismiss();
                }
            });
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the gallery limited to exactly one image (minimum and maximum 1),
                    // shown in a four-column grid.
                    PictureSelector.create((Activity) context)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Window dialogWindow = dialog.getWindow();
            Activity activity = (Activity) context;
            WindowManager windowManager = activity.getWindowManager();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Bottom gravity plus the full display width make this a bottom sheet, and its height
            // follows the content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Display d = windowManager.getDefaultDisplay();
            lp.width = (int) (d.getWidth());
            dialogWindow.setAttributes(lp);

            return dialog;
        }
    }
}
