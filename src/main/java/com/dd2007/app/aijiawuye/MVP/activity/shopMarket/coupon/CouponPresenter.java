/*
 * Turns view requests into CouponModel calls and parses each JSON reply before updating the view.
 * Each request carries its own MyStringCallBack, and the presenter's own DDStringCallBack methods
 * do nothing.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Built once in the constructor from the activity's class name and used for every request.
     */
    private CouponContract.Model mModel;

    public CouponPresenter(String className) {
        mModel = new CouponModel(className);
    }


    @Override
    public void queryCoupon(String state) {
        mModel.queryCoupon(state, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Runs before parsing, so the progress bar goes away even when the reply cannot be
                // parsed.
                getView().hideProgressBar();
                DiscountBaen baen = BaseResult.parseToT(response, DiscountBaen.class);
                if (null == baen) {
                    // An unparseable reply ends here with no message to the user.
                    return;
                }
                if (baen.isState()) {
                    List<PreferentialListBean> data = baen.getData();
                    // An empty or missing list never reaches the view, so the adapter keeps its
                    // current rows.
                    if (data != null && !data.isEmpty()) {
                        getView().setCouponList(data);
                    }
                } else {
                    // A failed state shows the server's msg text.
                    getView().showMsg(baen.getMsg());
                }
            }
        });
    }

    @Override
    public void checkCouponUse(String couponId) {
        mModel.checkCouponUse(couponId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                //判断是否成功
                ReceiveCouponResponse baen = BaseResult.parseToT(response, ReceiveCouponResponse.class);
                if (null == baen) {
                    return;
                }
                if (baen.isState()) {
                    // On success, the remark from the reply's data is shown and nothing else on
                    // the screen changes.
                    getView().showMsg(baen.getData().getRemark());
                } else {
                    getView().showMsg(baen.getMsg());
                }
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String tips, int type, int id) {

    }

}
