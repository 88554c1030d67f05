/*
 * Lists the user's coupons and opens the shop a shop coupon belongs to. initView finds the current
 * home in the cached home list and asks the presenter for coupons by user ID and house ID;
 * showCoupons fills the adapter. Tapping a child view of a type "1" coupon stores its shop ID in
 * selectedShopId and asks the presenter for the merchant ID. The presenter answers through
 * openShop, which combines that stored shop ID with the merchant ID and current home data to open
 * WebShop. Other coupon types only show a toast.
 */
package com.dd2007.app.aijiawuye.MVP.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListCouponAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyCouponBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.OperatorUtils;
import com.dd2007.app.aijiawuye.tools.UserCache;

import java.util.List;

public class CouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,CouponContract.View{
    @BindView(R.id.rv_usable_coupon)
    RecyclerView rvUsableCoupon;
    private ListCouponAdapter couponAdapter;
    /**
     * Written in onItemChildClick before queryMerchantsId and read back in openShop, so openShop
     * depends on that order of calls.
     */
    private String selectedShopId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_coupon);
    }

    protected CouponPresenter newPresenter() {
        return new CouponPresenter(className);
    }

    @Override
    protected void initView() {
        bindActivity(this);
        setTopTitle("我的优惠券");
        setLeftButtonImage(R.mipmap.ic_back_black);
        rvUsableCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new ListCouponAdapter();
        // The empty_data layout is shown whenever the adapter's list is empty.
        couponAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        couponAdapter.setOnItemChildClickListener(this);
        rvUsableCoupon.setAdapter(couponAdapter);
        UserBean userBean = UserCache.getUser();
        List<UserHomeBean.DataBean> houseInfos = UserCache.getHomeList(); // 获取当前用户的房屋数据
        String houseId = "";
        // The loop does not break, so if several entries match, the last one's house ID is used;
        // with no match houseId stays "" and the query is still sent.
        for (int i = 0; i < houseInfos.size(); i++) {
            UserHomeBean.DataBean homeBean = houseInfos.get(i);
            // The match is made on the entry's getId, but the value kept is the separate
            // getHouseId field.
            if (OperatorUtils.getCurrentHomeId().equals(homeBean.getId())) {
                houseId = homeBean.getHouseId();
            }
        }
        /*获取优惠卷*/
        ((CouponPresenter) mPresenter).queryCoupons(userBean.getUserId(), houseId);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showCoupons(List<MyCouponBean.DataBean> bean) {
        // The progress bar is hidden before the data is set.
        hideProgressBar();
        couponAdapter.setNewData(bean);
    }

    /*打开店铺*/
    @Override
    public void openShop(String merchantsId) {
        hideProgressBar();
        // An empty or null merchant ID means the shop can no longer be opened, so only a message
        // is shown.
        if (!TextUtils.isEmpty(merchantsId)){
            UserHomeBean.DataBean homeData = UserCache.getCurrentHome();
            String houseId = "";
            if (homeData != null) houseId = homeData.getHouseId();
            ShopH5Bean shopBean = new ShopH5Bean();
            String contractNo = "";
            String wycompanyId = "";
            // With no current home, contract number and property company ID stay "" in the bean.
            if (homeData != null) {
                contractNo = homeData.getContractNo();
                wycompanyId = homeData.getWycompanyId();
            }
            shopBean.setShopId(selectedShopId);
            shopBean.setMerchantsId(merchantsId);
            shopBean.setHouseId(houseId);
            shopBean.setPropertyId(wycompanyId);
            shopBean.setContractNo(contractNo);
            // These two company IDs are always sent empty from this screen.
            shopBean.setfCompanyId("");
            shopBean.setqCompanyId("");
            shopBean.setOperatorId(OperatorUtils.getOperatorId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", shopBean);
            // WebShop gets the bean under "data_bean" inside a bundle stored under "bundle_bean".
            openActivity(WebShop.class, bundle, "bundle_bean");
        }else {
            showMsg("该店铺已下架");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<MyCouponBean.DataBean> couponBeanList = ((ListCouponAdapter) adapter).getData();
        // Calling equals on the constant handles a null coupon type, which falls to the platform
        // coupon branch.
        if ("1".equals(couponBeanList.get(position).getCouponType())){
            selectedShopId=couponBeanList.get(position).getShopId();
            ((CouponPresenter) mPresenter).queryMerchantsId(selectedShopId);
        }else {
            ToastUtils.showShort("该券为平台优惠券，请下单使用");
        }
    }
}
