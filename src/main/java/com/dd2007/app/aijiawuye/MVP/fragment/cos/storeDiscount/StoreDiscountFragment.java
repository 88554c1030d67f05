/*
 * Shows one shop's items in a paged list, with the shop's coupons in a list placed as that list's
 * header. The shop id arrives as a fragment argument. It is sent with the first item and coupon
 * requests, and with every later page request, whose number the pageNum field tracks. Adding to
 * cart takes two steps: a click on the add button records selectShopItem and asks for its specs.
 * The reply reaches showItemDetail, which either adds the single SKU to the cart or opens a detail
 * page for that stored item. A click on a coupon claims it.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeDiscount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListStoreDiscountCommodityAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.ListStoreDiscountCouponAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.view.CustomLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDiscountFragment extends BaseFragment<StoreDiscountContract.View, StoreDiscountPresenter>
        implements StoreDiscountContract.View {
    /**
     * Argument key: newInstance stores its argument under it, and onCreateView reads it back as
     * the shop id.
     */
    public static final String TYPE = "type";

    private View parentView;
    Unbinder unbinder;
    @BindView(R.id.frag_discount_bussiness_recy)
    RecyclerView fragDiscountBussinessRecy;
    @BindView(R.id.img_shopping_cart)
    ImageView imgShoppingCart;
    RecyclerView fragCouponRecy;
    private ListStoreDiscountCommodityAdapter commodityAdapter;
    private ListStoreDiscountCouponAdapter couponAdapter;
    /**
     * Next page to request. It starts at 1 and advances only after a page arrives that is not the
     * last.
     */
    private int pageNum = 1;
    private String shopId;
    /**
     * Item whose child view was clicked last; showItemDetail reads it when the spec reply comes
     * back.
     */
    ShopItem selectShopItem;

    public static StoreDiscountFragment newInstance(String type) {
        StoreDiscountFragment fragment = new StoreDiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_store_discount, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        Bundle bundle = getArguments();
        // Read before initViews because the first item and coupon requests both send it.
        shopId = bundle.getString(TYPE);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected void initViews() {
        // Builds the item list with an empty view and a custom load-more footer and attaches the
        // coupon list as its header. It then requests page 1 of six items and the shop's coupons
        // as two separate requests.
        fragDiscountBussinessRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        commodityAdapter = new ListStoreDiscountCommodityAdapter();
        commodityAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop, null));
        commodityAdapter.setLoadMoreView(new CustomLoadMoreView());
        fragDiscountBussinessRecy.setAdapter(commodityAdapter);
        // Must run before initEvents, which registers a click listener on the coupon adapter
        // created here.
        addHeadView();
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "6");
        map.put("pageNum", "" + pageNum);
        map.put("shopId", shopId);

        mPresenter.findItems(map);
        mPresenter.queryPreferentialByShop(shopId);

    }

    private void addHeadView() {
        // Inflated against the item list's parent for layout parameters without attaching it, then
        // added as a header so the coupons sit above the items.
        View view = getLayoutInflater().inflate(R.layout.activity_recyclerview, (ViewGroup) fragDiscountBussinessRecy.getParent(), false);
        fragCouponRecy = view.findViewById(R.id.recyclerView);
        fragCouponRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new ListStoreDiscountCouponAdapter();
        fragCouponRecy.setAdapter(couponAdapter);
        commodityAdapter.addHeaderView(view);
    }

    @Override
    protected void initEvents() {
        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add-cart button starts the spec lookup whose reply reaches showItemDetail;
                // the row and the image open a detail page directly.
                selectShopItem = (ShopItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.addCart:
                        mPresenter.findSpecInfoByItemId(selectShopItem.getItemId());
                        break;
                    case R.id.ll_click_home:
                    case R.id.shopImage:
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", selectShopItem.getItemId());
                        // Activity type 4 opens GroupBookingDetailsActivity with only the item id;
                        // any other value opens ShopDetailsActivity with the type added as a
                        // string.
                        int type = Integer.parseInt(selectShopItem.getActivityType());
                        if (type == 4)
                            startActivity(GroupBookingDetailsActivity.class, bundle);
                        else {
                            bundle.putString("type", "" + type);
                            startActivity(ShopDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        commodityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same query as the first load, but showShopsItem has already advanced pageNum,
                // for example to 2 after page 1 arrived.
                Map<String, String> map = new HashMap<>();
                map.put("pageSize", "6");
                map.put("pageNum", "" + pageNum);
                map.put("shopId", shopId);
                mPresenter.findItems(map);
            }
        }, fragDiscountBussinessRecy);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreferentialListBean preferentialListBean = (PreferentialListBean) adapter.getData().get(position);
                // A child click on a coupon row claims that coupon by its id.
                mPresenter.userReceiveCoupon(preferentialListBean.getId());
            }
        });
    }

    @Override
    protected StoreDiscountPresenter createPresenter() {
        return new StoreDiscountPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void showShopsItem(ShopsBean shopsBean) {
        // Page 1 replaces the list and later pages are appended. With a page count of 3: page 1
        // arrives and pageNum becomes 2, so loading continues; page 2 moves it to 3; page 3 meets
        // 3 >= 3, so loading ends without another increment.
        if (pageNum == 1)
            commodityAdapter.setNewData(shopsBean.getData());
        else
            commodityAdapter.addData(shopsBean.getData());
        if (pageNum >= shopsBean.getPageCount())
            commodityAdapter.loadMoreEnd();
        else {
            pageNum++;
            commodityAdapter.loadMoreComplete();
        }

    }

    @Override
    public void showItemDetail(ShopDetailsBean.DataBean dataBean) {
        //选规格详情
        //规格超过1个，跳详情页
        if (dataBean.getSpecSku().size() == 1) {
            //加入购物车
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            // Exactly one SKU is added straight to the cart with quantity 1, using that SKU's
            // skuInfo as the item id.
            addOrderItemsBean.setItemNum("1");
            addOrderItemsBean.setItemId(dataBean.getSpecSku().get(0).getSkuInfo());
            mPresenter.addToCart(addOrderItemsBean);
        } else {
            // Zero or several SKUs open the detail page for selectShopItem, chosen by the same
            // type-4 rule as the click handler.
            Bundle bundle = new Bundle();
            bundle.putString("itemId", selectShopItem.getItemId());
            if (Integer.parseInt(selectShopItem.getActivityType()) == 4)
                startActivity(GroupBookingDetailsActivity.class, bundle);
            else
                startActivity(ShopDetailsActivity.class, bundle);
        }

    }


    @Override
    public void showCouponList(List<PreferentialListBean> list) {
        // Replaces the header's coupon list with the latest reply.
        couponAdapter.setNewData(list);
    }
}
