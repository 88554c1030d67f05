/*
 * Lays out the shop home screen as one section per category, each with a title, an advert image
 * and a two-column grid of that category's goods from a ShopListAdapter. Every bind builds a new
 * grid adapter and wires its taps. The add-cart button calls the view's addCart. A goods tap shows
 * progress and opens a detail page. Both the advert and the see-more link open the category's
 * secondary listing with its name and id.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_serve_shops.MainServeShopsContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsListBean;
import com.dd2007.app.aijiawuye.tools.CostomTwoOrThreeItemDecoration;

import java.util.List;

public class ShopsSecondCategoryAdapter extends BaseQuickAdapter<ShopsListBean, BaseViewHolder> {
    
    private Context mContext;
    private final MainServeShopsContract.View mView;
    /**
     * One decoration instance is shared by the grids of all rows.
     */
    private CostomTwoOrThreeItemDecoration costomTwoItemDecoration;
    
    public ShopsSecondCategoryAdapter(MainServeShopsContract.View view) {
        super(R.layout.list_item_shop_second_category, null);
        mView = view;
        costomTwoItemDecoration = new CostomTwoOrThreeItemDecoration(15, 2);
        
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ShopsListBean item) {
        // The context is taken from the bound row each time, and the listeners below start
        // activities from it.
        mContext = helper.itemView.getContext();
        ShopCategoryBean.DataBean categoryBean = item.getCategoryBean();
        ShopsBean shopsBean = item.getShopsBean();
        //广告图。
        ImageView adView = helper.getView(R.id.adView);
        //店铺list
        RecyclerView shopList = helper.getView(R.id.shopList);
        shopList.setLayoutManager(new GridLayoutManager(mContext, 2));
        ShopListAdapter adapter = new ShopListAdapter(mContext);
        // Removing before adding keeps a recycled row from holding the shared decoration twice,
        // which would apply its offsets twice.
        shopList.removeItemDecoration(costomTwoItemDecoration);
        shopList.addItemDecoration(costomTwoItemDecoration);
        helper.setText(R.id.categoryName, categoryBean.getCategory_name());
        
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.site);
        options.placeholder(R.mipmap.site);
        // Advert images bypass both Glide caches, so each bind loads the image again; the same
        // mipmap shows while loading and on error.
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(item.getCategoryBean().getImagePath()).apply(options).into(adView);
        // Without a shops bean or its data, the new grid adapter stays empty instead of keeping
        // another category's goods.
        if(shopsBean != null && shopsBean.getData() != null){
            adapter.setNewData(shopsBean.getData());
        }
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopItem data = (ShopItem) adapter.getData().get(position);
                int id = view.getId();
                // Only the add-cart child is handled; clicks on any other registered child view do
                // nothing here.
                if (id == R.id.addCart) {
                    mView.addCart(data);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Progress is shown before the detail activity is started.
                mView.showProgressBar();
                ShopItem data = (ShopItem) adapter.getData().get(position);
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                Intent intent2 = new Intent(mContext, GroupBookingDetailsActivity.class);
                intent.putExtra("itemId", data.getItemId());
                intent2.putExtra("itemId", data.getItemId());
                // Activity type 4 routes to group-booking details, every other type to goods
                // details, both keyed by itemId.
                if (Integer.parseInt(data.getActivityType()) == 4) {
                    mContext.startActivity(intent2);
                } else {
                    mContext.startActivity(intent);
                }
            }
        });
        shopList.setAdapter(adapter);
        
        helper.getView(R.id.seeMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SecondaryClassificationActivity.class);
                intent.putExtra("categoryName", categoryBean.getCategory_name());
                intent.putExtra("categoryId", categoryBean.getCategory_id());
                mContext.startActivity(intent);
            }
        });
        // The advert opens the same secondary listing as the see-more link.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SecondaryClassificationActivity.class);
                intent.putExtra("categoryName", categoryBean.getCategory_name());
                intent.putExtra("categoryId", categoryBean.getCategory_id());
                mContext.startActivity(intent);
            }
        });
        
    }
    
    /**
     * Delegates unchanged to the base class.
     */
    @Override public void setNewData(@Nullable List<ShopsListBean> data) {
        super.setNewData(data);
    }
}
