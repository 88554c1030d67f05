/*
 * A plain Android dialog whose content is set from a fixed layout in both constructors, so its
 * views exist as soon as the object is built; it keeps the passed context but adds no behavior of
 * its own.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.dd2007.app.aijiawuye.R;

public class SelectSexDialog extends  Dialog{
    Context context;
    public SelectSexDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_select_sex);
    }

    public SelectSexDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_select_sex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
