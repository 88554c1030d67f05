/*
 * Shows a list of drawable resource ids, one per row, by setting each id as the background of the
 * row's image view.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class ListMainHomeActivityModuleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;

    public ListMainHomeActivityModuleAdapter(Context context) {
        super(R.layout.activity_module_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer moduleImageId) {
        ImageView imageView = helper.getView(R.id.image);
        // The Integer item must be a drawable resource id; getDrawable throws
        // Resources.NotFoundException for an id with no drawable.
        imageView.setBackground(context.getDrawable(moduleImageId));
    }

}
