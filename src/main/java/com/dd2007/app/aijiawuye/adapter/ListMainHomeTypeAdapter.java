/*
 * Binds home-screen entries, each an image with a title, in one of two modes fixed at
 * construction. Type 0 takes a local image resource and the title from the item. Type 1 reads a
 * name and an image URL from the title string and loads the image with Glide. Any other type binds
 * nothing.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MainHomeTypeBean;

import java.util.List;

public class ListMainHomeTypeAdapter extends BaseQuickAdapter<MainHomeTypeBean, BaseViewHolder> {

    private String biaoshi = "";

    /**
     * 0 or 1 selects the binding mode used in convert.
     */
    private int type = 0;

    private Context context;

    /**
     * Leaves type at 0 and context null, which is enough because mode 0 never uses the context.
     */
    public ListMainHomeTypeAdapter(@Nullable List<MainHomeTypeBean> data) {
        super(R.layout.listitem_main_home_type, data);
    }

    public ListMainHomeTypeAdapter(@Nullable List<MainHomeTypeBean> data, Context context, int type) {
        super(R.layout.listitem_main_home_type, data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHomeTypeBean item) {

        if (type == 0) {
            helper.setImageResource(R.id.iv_type, item.image);
            helper.setText(R.id.tv_type, item.title);

        } else if (type == 1) {
            // title holds "name,imageUrl"
            String[] strings = item.title.split(",");
            ImageView imageView = helper.getView(R.id.iv_type);
            helper.setText(R.id.tv_type, strings[0]);
            // Only an exact "name,url" pair loads an image. With no comma, or with more than one,
            // only the first part is shown, no load starts and the image is cleared.
            if (strings.length == 2) {
                Glide.with(context).load(strings[1]).into(imageView);
            } else {
                Glide.with(context).clear(imageView);
            }

        }
    }

    /**
     * Stores biaoshi and asks the list to rebind only the row at position 3, the fourth entry.
     */
    public void setTitle(String biaoshi) {
        this.biaoshi = biaoshi;
        notifyItemChanged(3);
    }

}
