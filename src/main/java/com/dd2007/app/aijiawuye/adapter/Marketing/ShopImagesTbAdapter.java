/*
 * Pager adapter for a product detail image carousel, one page per image path. Pages come only from
 * views pre-built by updateData; the constructor stores the list but builds nothing, so the count
 * is 0 until updateData runs. updateData rebuilds every page view, then notifyDataSetChanged;
 * because getItemPosition answers POSITION_NONE, the pager discards its old pages and requests new
 * ones. Image taps go to an optional listener with the current list and page index.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情，轮播图适配器
 *
 */
public class ShopImagesTbAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> data;
    /**
     * Prebuilt page views in path order; views.get(i) is the page for data.get(i).
     */
    private List<View> views = new ArrayList<>();
    /**
     * Holds the page count taken at the last notifyDataSetChanged.
     */
    private int mChildCount = 0;

    private OnImageClickListener listener;

    public void setOnImageClickListener(OnImageClickListener listener){
        this.listener=listener;
    }

    public ShopImagesTbAdapter(Context mContext,List<String> data){
        this.mContext=mContext;
        this.data=data;
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public int getCount() {
        // Counts built views, not paths, so a list set only through the constructor shows no
        // pages.
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the prebuilt view and returns that same object as the page key; isViewFromObject
        // matches it by identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so after an update the pager drops all current pages and
        // asks instantiateItem again.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is read before the base notify so mChildCount matches the new page set.
        mChildCount=getCount();
        super.notifyDataSetChanged();
    }

    /**
     * 图片更新
     */
    public void updateData(List<String> data){
        this.data=data;
        createChildView();
    }

    private void createChildView(){
        //清除原有数据
        if (views.size()>0){
            // Old views are dropped before rebuilding, so an update with an empty list leaves zero
            // pages.
            views.clear();
        }
        //更新
        for (int i = 0; i < data.size(); i++) {
            View view = createView(data.get(i),i);
            views.add(view);
        }
        this.notifyDataSetChanged();
    }

    private View createView(String path,final int position){
        //获得view
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_shop_image,null);
        ImageView iv = view.findViewById(R.id.image);

        // A null or empty path skips loading and leaves the layout's own image in place.
        if (!TextUtils.isEmpty(path)){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.site);
            options.error(R.mipmap.site);
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(iv);
        }

        // Each page captures its own index; since all pages are rebuilt on update, the index
        // matches the list passed with the tap.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onImageClick(data,position);
                }
            }
        });

        return view;
    }



    /**
     * Receives the full image list and the tapped page index, e.g. for opening a larger viewer.
     */
    public interface OnImageClickListener{
        void onImageClick(List<String> images,int position);
    }
}
