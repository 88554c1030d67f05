/*
 * Lists the coupons returned for state "0" and routes taps on them. initViews builds the
 * RecyclerView and its adapter, then asks CouponPresenter for the list, which comes back through
 * setCouponList. A child-view tap on a row opens a store page or a coupon shop, depending on the
 * coupon's type. The tv_coupon_out view opens CouponOutActivity. The shopId field links a row tap
 * to setBusinessId, which opens WebShop for that shop with the selected home's details.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop.CouponShopActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.ListCouponAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponContract.View, CouponPresenter> implements CouponContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_usable_coupon)
    RecyclerView rvUsableCoupon;
    private ListCouponAdapter adapter;
    /**
     * Holds the shop id of the last type-1 row tapped and stays null until such a tap;
     * setBusinessId copies it into the WebShop data.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_coupon);
    }

    @Override
    protected CouponPresenter createPresenter() {
        // ClassName comes from BaseActivity and reaches CouponModel's constructor through the
        // presenter.
        return new CouponPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("优惠券");
        setLeftButtonImage(R.mipmap.ic_back_black);
        rvUsableCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListCouponAdapter();
        // The adapter shows this view while its data list is empty, including before the first
        // reply and when the presenter skips an empty result.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        adapter.setOnItemChildClickListener(this);
        rvUsableCoupon.setAdapter(adapter);

        // Runs after the adapter is attached, so setCouponList has somewhere to put the rows;
        // CouponOutActivity sends "1" here instead.
        mPresenter.queryCoupon("0");
    }

    @Override
    public void setCouponList(List<PreferentialListBean> data) {
        // Replaces the whole list; in the shown presenter it is only called with a non-null,
        // non-empty list.
        adapter.setNewData(data);
    }

    @Override
    public void setBusinessId(String shopBusinessId) {
        hideProgressBar();
        // A null or empty id shows the shop-unavailable message instead of opening WebShop.
        if (!TextUtils.isEmpty(shopBusinessId)) {
            UserHomeBean.DataBean bean = ORMUtils.getSelectedHomeInfo();
            String houseId = "";
            String contractNo = "";//合同编号
            String propertId = ""; //物业公司ID
            // Without a selected home, the three ids go out as empty strings rather than null.
            if (bean != null) {
                houseId = bean.getHouseId();
                contractNo = bean.getContractNo();
                propertId = bean.getWycompanyId();
            }

            ShopH5Bean dataBean = new ShopH5Bean();
            dataBean.setShopId(shopId);
            dataBean.setMerchantsId(shopBusinessId);
            dataBean.setHouseId(houseId);
            dataBean.setPropertyId(propertId);
            dataBean.setContractNo(contractNo);
            dataBean.setfCompanyId("");
            dataBean.setqCompanyId("");
            dataBean.setOperatorId(DDSP.getOperatorId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", dataBean);
            // The bean sits under "data_bean" in the bundle; "bundle_bean" is the extra argument
            // that BaseActivity's startActivity overload receives with it.
            startActivity(WebShop.class, bundle, "bundle_bean");
        } else {
            showMsg("该店铺已下架");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PreferentialListBean data = (PreferentialListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Type 1 opens the store by shop id and remembers that id, type 2 opens the coupon shop by
        // the coupon's id, and any other type does nothing.
        switch (data.getPreferentialType()) {
            case 1: //跳转商铺首页
                shopId = data.getShopId();
                bundle.putString("shopId", data.getShopId());
                startActivity(StoreInfoActivity.class, bundle);
                break;
            case 2: //跳转优惠券商铺
                bundle.putString("preferentialId", data.getId());
                startActivity(CouponShopActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.tv_coupon_out)
    public void onViewClicked() {
        startActivity(CouponOutActivity.class);
    }
}
