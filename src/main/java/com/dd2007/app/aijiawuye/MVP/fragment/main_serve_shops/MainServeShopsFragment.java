/*
 * Shows the second-level categories under one category as rows in a vertical list, and fills each
 * row later with that subcategory's items. On creation it reads the category id from the
 * arguments, binds the list and asks the presenter for level-2 categories. showCategory builds one
 * row per subcategory and sends one findItems request per row, and showShops places each result by
 * its row index. addCart stores the chosen item and asks for its specs. showItemDetail then either
 * adds a single-spec item to the cart or opens a detail screen.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_shops;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopsSecondCategoryAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsListBean;

import java.util.ArrayList;
import java.util.List;

public class MainServeShopsFragment extends BaseFragment<MainServeShopsContract.View, MainServeShopsPresenter> implements MainServeShopsContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShopsSecondCategoryAdapter secondCategoryAdapter;
    private Activity mActivity;
    private String categoryId;
    /**
     * Argument key under which newInstance stores the category id.
     */
    public static final String TYPE = "type";
    private View parentView;
    /**
     * Set by addCart and read by showItemDetail, so the spec response is matched to the most
     * recently chosen item.
     */
    private ShopItem selectShopItem;
    /**
     * Keeps setUserVisibleHint from requesting categories more than once.
     */
    boolean isFirst = true;

    public String getCategoryId() {
        return categoryId;
    }

    public static MainServeShopsFragment newInstance(String type) {
        MainServeShopsFragment fragment = new MainServeShopsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MainServeShopsFragment.TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may run before onCreateView, while mPresenter or categoryId is still null. The
        // request is then skipped and isFirst stays true, so a later visible call can still load.
        if (isVisibleToUser && isFirst && mPresenter != null && categoryId != null) {
            isFirst = false;
            mPresenter.getCategory(categoryId, 2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // categoryId must be read before initViews, because initViews sends it in getCategory.
        categoryId = getArguments().getString(TYPE);
        parentView = inflater.inflate(R.layout.activity_recyclerview, container, false);
        ButterKnife.bind(this, parentView);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected void initViews() {
        secondCategoryAdapter = new ShopsSecondCategoryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(secondCategoryAdapter);
        mPresenter.getCategory(categoryId, 2);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected MainServeShopsPresenter createPresenter() {
        // The presenter's tag joins ClassName with categoryId and is passed to the model's
        // constructor.
        return new MainServeShopsPresenter(ClassName + categoryId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void showCategory(ShopCategoryBean categoryBean) {
        List<ShopCategoryBean.DataBean> cateGoryBeanData = categoryBean.getData();
        List<ShopsListBean> list = new ArrayList<>();
        // Null or empty data leaves the adapter as it was.
        if (cateGoryBeanData != null && cateGoryBeanData.size() > 0) {
            for (int x = 0; x < cateGoryBeanData.size(); x++) {
                ShopsListBean shopsListBean = new ShopsListBean();
                shopsListBean.setCategoryBean(cateGoryBeanData.get(x));
                list.add(shopsListBean);
            }
            // Rows are set before the item requests go out, so showShops can index into getData by
            // position.
            secondCategoryAdapter.setNewData(list);
            //根据二级分类获取商品
            for (int y = 0; y < cateGoryBeanData.size(); y++) {
                String newCategoryId = cateGoryBeanData.get(y).getCategory_id();
                mPresenter.findItems(newCategoryId, y);
            }

        }
    }

    @Override
    public void showShops(ShopsBean bean, int position) {
        secondCategoryAdapter.getData().get(position).setShopsBean(bean);
        // Redraws every row, not only the one at position.
        secondCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCart(ShopItem shopItem) {
        selectShopItem = shopItem;
        mPresenter.findSpecInfoByItemId(selectShopItem.getItemId());
    }

    @Override
    public void showItemDetail(ShopDetailsBean.DataBean data) {
        // With exactly one SKU the item goes straight to the cart, with quantity "1" and that
        // SKU's skuInfo as the item id. With zero or several SKUs a detail screen opens for
        // selectShopItem.
        if (data.getSpecSku().size() == 1) {
            AddOrderItemsBean bean = new AddOrderItemsBean();
            bean.setItemNum("1");
            bean.setItemId(data.getSpecSku().get(0).getSkuInfo());
            mPresenter.addToCart(bean);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId",selectShopItem.getItemId());
            // activityType 4 opens the group booking details screen; any other value opens the
            // shop details screen.
            if(data.getActivityType()==4){
                startActivity(GroupBookingDetailsActivity.class,bundle);
            }else {
                startActivity(ShopDetailsActivity.class,bundle);
            }
        }
    }
}
