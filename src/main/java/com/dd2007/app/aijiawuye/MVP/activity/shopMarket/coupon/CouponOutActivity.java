/*
 * Shows the coupon list for state "1" in the same layout CouponActivity uses, with that screen's
 * tv_coupon_out view hidden. initViews sets up the RecyclerView with a ListCouponOutAdapter and
 * requests the list through CouponPresenter, which fills it via setCouponList. Row child taps open
 * a store page or a coupon shop by coupon type. A type-1 tap stores the shop id that setBusinessId
 * later puts into the WebShop data.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop.CouponShopActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.ListCouponOutAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.List;

public class CouponOutActivity extends BaseActivity<CouponContract.View, CouponPresenter> implements CouponContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_usable_coupon)
    RecyclerView rvUsableCoupon;
    @BindView(R.id.tv_coupon_out)
    TextView tvCouponOut;
    private ListCouponOutAdapter adapter;
    /**
     * Null until a type-1 row is tapped, then the id of the last such shop.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_coupon, so the tv_coupon_out view exists and has to be hidden in
        // initViews.
        setView(R.layout.activity_coupon);
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("优惠券");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Hides the view that opens this screen from CouponActivity.
        tvCouponOut.setVisibility(View.GONE);
        rvUsableCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListCouponOutAdapter();
        // Stays visible while the list is empty, which includes an empty server result because the
        // presenter skips it.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        adapter.setOnItemChildClickListener(this);
        rvUsableCoupon.setAdapter(adapter);

        // Called last, so the adapter is in place when setCouponList arrives.
        mPresenter.queryCoupon("1");
    }

    @Override
    public void setCouponList(List<PreferentialListBean> data) {
        adapter.setNewData(data);
    }

    @Override
    public void setBusinessId(String shopBusinessId) {
        hideProgressBar();
        // A null or empty merchant id shows the shop-unavailable message instead of opening
        // WebShop.
        if (!TextUtils.isEmpty(shopBusinessId)) {
            UserHomeBean.DataBean bean = ORMUtils.getSelectedHomeInfo();
            String houseId = "";
            String contractNo = "";//合同编号
            String propertId = ""; //物业公司ID
            // With no selected home, the house, contract and property ids are sent as empty
            // strings.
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
            // BaseActivity's startActivity takes with it.
            startActivity(WebShop.class, bundle, "bundle_bean");
        } else {
            showMsg("该店铺已下架");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PreferentialListBean data = (PreferentialListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Example: a type-1 row sets shopId and opens StoreInfoActivity with "shopId". A type-2
        // row opens CouponShopActivity with "preferentialId" set to the coupon id. Other values
        // are ignored.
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
}
