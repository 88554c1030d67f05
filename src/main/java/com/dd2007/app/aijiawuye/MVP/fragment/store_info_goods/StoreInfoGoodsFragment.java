/*
 * Shows a store's goods list with sales and price sort toggles. onCreateView reads the type
 * argument into groupId, inflates the layout, binds the views with ButterKnife and then sets up
 * the list. createPresenter appends groupId to ClassName to form the presenter's tag. Tapping the
 * sales or price row flips that field's sort string between ascending and descending and swaps the
 * arrow icon to match.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.store_info_goods;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopsSecondCategoryAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;

public class StoreInfoGoodsFragment extends BaseFragment<StoreInfoGoodsContract.View, StoreInfoGoodsPresenter>
        implements StoreInfoGoodsContract.View{
    @BindView(R.id.goods_sort_grid)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;

    /**
     * This is the Bundle key under which newInstance stores the type, and onCreateView reads it
     * back into groupId.
     */
    public static final String TYPE = "type";
    private String groupId;
    private View parentView;
    private ShopsSecondCategoryAdapter secondCategoryAdapter;
    private ShopItem selectShopItem;
    private Activity mActivity;

    /**
     * 0为升序
     */
    private static final String ASCENDING_ORDER = "0";
    /**
     * 1为降序
     */
    private static final String DESCENDING_ORDER = "1";
    /**
     * Both sorts start ascending, so the first tap on either row switches it to descending.
     */
    private String salesSort=ASCENDING_ORDER;
    private String priceSort=ASCENDING_ORDER;


    /**
     * The type goes into the fragment arguments rather than a field, so Android keeps it when it
     * recreates the fragment.
     */
    public static StoreInfoGoodsFragment newInstance(String type) {
        StoreInfoGoodsFragment fragment = new StoreInfoGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst is cleared the first time the fragment becomes visible to the user, and later
        // visibility changes leave it false.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
        }
    }

    boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This expects the arguments that newInstance sets.
        groupId = getArguments().getString(TYPE);
        parentView = inflater.inflate(R.layout.activity_store_info_goods, container, false);
        ButterKnife.bind(this, parentView);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(secondCategoryAdapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected StoreInfoGoodsPresenter createPresenter() {
        // The presenter tag is the class name followed by groupId; for example, groupId "5" gives
        // ClassName + "5".
        return new StoreInfoGoodsPresenter(ClassName + groupId);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as an Activity, and the cast fails if the context is not one.
        mActivity = (Activity) context;
    }

    @OnClick({R.id.ll_sales, R.id.ll_price})
    public void onViewClicked(View view) {
        // Each row is mapped to its arrow icon, because changeSortType switches on the icon's id,
        // not the row's.
        switch (view.getId()) {
            case R.id.ll_sales:
                changeSortType(ivSales);
                break;
            case R.id.ll_price:
                changeSortType(ivPrice);
                break;
        }
    }

    //每次点击,改变箭头状态
    private void changeSortType(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.iv_sales:
                // Starting from "0", a tap sets "1" and shows the descending icon, and the next
                // tap sets "0" again with the ascending icon.
                if (salesSort.equals(DESCENDING_ORDER)){
                    salesSort=ASCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    salesSort=DESCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                break;
            case R.id.iv_price:
                // The price sort toggles the same way, independently of the sales sort.
                if (priceSort.equals(DESCENDING_ORDER)){
                    priceSort=ASCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    priceSort=DESCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                break;
        }
    }
}
