/*
 * Renames GridImageAdapter's listener types: the add listener passes straight to the base class,
 * and a photo listener is wrapped into the base item listener.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.view.View;

/**
 * The image grid of the refund and evaluation forms: GridImageAdapter under the names these
 * screens use.
 */
public class PhotoGridAdapter extends GridImageAdapter {

    public interface OnAddClickListener extends OnAddPicClickListener {
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, View view);
    }

    public PhotoGridAdapter(Context context, OnAddClickListener onAddClickListener) {
        super(context, onAddClickListener);
    }

    /**
     * Replaces any item listener set before, since the base class holds only one.
     */
    public void setOnPhotoClickListener(final OnPhotoClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                listener.onPhotoClick(position, v);
            }
        });
    }
}
