/*
 * Pages product images in a ViewPager by building one inflated view per image path up front and
 * handing those views out as pages. updateData replaces the list, rebuilds every view and notifies
 * the pager. getItemPosition returns POSITION_NONE, so each change makes the pager drop all
 * current pages and instantiate them again from the new views. The page count comes from the built
 * views, not the data list, so a list passed only to the constructor yields zero pages until
 * updateData runs. Image taps report the current list and the tapped index to an optional
 * listener.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播 适配器
 */
public class ShopImagesAdapter extends PagerAdapter {
    /**
     * Kept so that click callbacks can pass the list; updateData replaces it.
     */
    private List<ShopDetailsBean.DataBean.PathsBean> data;
    /**
     * Holds one prebuilt page per data entry, index-aligned with data; createChildView clears and
     * refills it.
     */
    private List<View> views = new ArrayList<>();
    private Context mContext;
    private OnImageClickListener listener;

    public ShopImagesAdapter(Context context, List<ShopDetailsBean.DataBean.PathsBean> data) {
        mContext = context;
        this.data = data;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Counting views rather than data keeps the count in line with what instantiateItem can
        // actually return.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page only from the container; the view stays in views and is added again if
        // the page comes back.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the prebuilt view itself as the page key, which isViewFromObject then matches by
        // identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    public void updateData(List<ShopDetailsBean.DataBean.PathsBean> data) {
        this.data = data;
        createChildView();
    }

    private void createChildView() {
        if (views.size() > 0) {
            views.clear();
        }
        // A null list leaves zero pages but still notifies, so the pager clears the pages it
        // showed before.
        if (data == null) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            View view = createView(data.get(i), i);
            views.add(view);
        }
        notifyDataSetChanged();
    }

    private View createView(ShopDetailsBean.DataBean.PathsBean bean, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_image, null);
        ImageView image = view.findViewById(R.id.image);
        // Placeholder and error options are applied only inside this branch, so an empty path
        // leaves the image unloaded and blank.
        if (!TextUtils.isEmpty(bean.getPath())) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.site);
            options.error(R.mipmap.site);
            Glide.with(mContext).load(bean.getPath()).apply(options).into(image);
        }

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was fixed when the view was built and equals the view's index in views;
                // the listener is read at tap time, so it may be set after updateData.
                if (listener != null)
                    listener.onImageClick(data, position);
            }
        });
        return view;
    }

    public interface OnImageClickListener {
        void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> data, int position);
    }
}
