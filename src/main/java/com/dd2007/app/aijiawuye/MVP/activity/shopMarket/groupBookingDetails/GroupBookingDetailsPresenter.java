/*
 * Presenter for the group-buy product detail screen. It forwards each view request to a
 * GroupBookingDetailsModel and turns the JSON reply into a typed bean for the view. Every public
 * method works the same way: the model runs the request with an anonymous MyStringCallBack, and
 * its onResponse parses the string. A reply that parses to null is dropped silently. Otherwise the
 * bean, its data or its message goes to a setter on the view. The model is the presenter's only
 * state, so all requests from one presenter share it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import okhttp3.Call;

public class GroupBookingDetailsPresenter extends BasePresenter<GroupBookingDetailsContract.View>
        implements GroupBookingDetailsContract.Presenter{
    /**
     * Built once in the constructor from the class name and never replaced; every request goes
     * through it.
     */
    private GroupBookingDetailsContract.Model model;

    public GroupBookingDetailsPresenter(String ClassName) {
        model = new GroupBookingDetailsModel(ClassName);
    }

    @Override//获取拼团商品详情
    public void getGroupBookingitemDetail(String groupBookingItemId) {
        model.getGroupBookingitemDetail(groupBookingItemId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The progress bar is hidden before parsing, so it disappears even when the reply
                // cannot be parsed.
                getView().hideProgressBar();
                ShopDetailsBean shopDetailsBean = BaseResult.parseToT(response, ShopDetailsBean.class);
                if(shopDetailsBean==null){
                    return;
                }
                // A failed state does not stop delivery: the message is toasted and getData() is
                // still passed on, so setGroupBookingitemDetail receives whatever data a failed
                // reply carries.
                if(!shopDetailsBean.isState()){
                    ToastUtils.showShort(shopDetailsBean.getMsg());
                }
                getView().setGroupBookingitemDetail(shopDetailsBean.getData());
            }
        });
    }

    @Override//获取用户默认收礼地址
    public void getGroupBookingReveivingAddress() {
        model.getGroupBookingReveivingAddress(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                UserAddressResponse userAddressResponse = UserAddressResponse.parseToT(response, UserAddressResponse.class);
                if (userAddressResponse == null) {
                    return;
                }
                // Only a true state delivers the address data. A false state shows its message
                // through showMsg instead, and a null parse does neither.
                if (userAddressResponse.isState()) {
                    getView().setGroupBookingReceivingAddresses(userAddressResponse.getData());
                } else {
                    getView().showMsg(userAddressResponse.getMsg());
                }
            }

            // On a network error only the base handling runs; hideProgressBar is not called from
            // this override.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override//查询店铺以及位置是否符合拼团
    public void getGroupBookingvolidItems(String area, String itemNums) {
        model.getGroupBookingvolidItems(area, itemNums, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if(baseResult==null){
                    return;
                }
                // The whole BaseResult is passed on rather than a boolean, so the view reads its
                // state and message to decide whether the shop and location qualify.
                getView().setGroupBookingShopEnabled(baseResult);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike the address request, an error here also hides the progress bar.
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    /**
     * This is the same check as the two-argument overload with detailaddress added; the result
     * handling is identical.
     */
    @Override//查询店铺以及位置是否符合拼团
    public void getGroupBookingvolidItems(String area, String itemNums, String detailaddress) {
        model.getGroupBookingvolidItems(area, itemNums, detailaddress, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if(baseResult==null){
                    return;
                }
                getView().setGroupBookingShopEnabled(baseResult);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override//用户要领取的优惠券列表
    public void getSelectDiscount(String shopId, String spuId) {
        model.getSelectDiscount(shopId, spuId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                DiscountBaen baen = BaseResult.parseToT(response, DiscountBaen.class);
                if(baen == null){
                    return;
                }
                // The bean goes to the view without any state check, so setSelectDiscount must
                // judge success itself.
                getView().setSelectDiscount(baen);
            }
        });
    }

    @Override//领取优惠券
    public void getGetDiscount(String couponId) {
        model.getGetDiscount(couponId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ReceiveCouponResponse receiveCouponResponse = BaseResult.parseToT(response, ReceiveCouponResponse.class);
                if(receiveCouponResponse==null){
                    return;
                }
                // As with the coupon list, the state is not checked here; setGetDiscount receives
                // failed claims too.
                getView().setGetDiscount(receiveCouponResponse);
            }
        });
    }

    @Override//判断用户是否在团内
    public void getQueryInGroup(String spuId) {
        // This request and getJudgeGroupFinish never touch the progress bar, on either success or
        // error.
        model.getQueryInGroup(spuId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                InGroupBean inGroupBean = BaseResult.parseToT(response, InGroupBean.class);
                if(inGroupBean == null){
                    return;
                }
                getView().setQueryInGroup(inGroupBean);
            }
        });
    }

    @Override//判断拼团是否结束
    public void getJudgeGroupFinish(String assembleId, String orderNo) {
        model.getJudgeGroupFinish(assembleId, orderNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JudgeGroupFinishBean judgeGroupFinishBean = BaseResult.parseToT(response, JudgeGroupFinishBean.class);
                if(judgeGroupFinishBean == null){
                    return;
                }
                getView().setJudgeGroupFinish(judgeGroupFinishBean);
            }
        });
    }


    @Override
    public void queryUserRelation(String shopId) {
        model.queryUserRelation(shopId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // A reply that cannot be parsed is reported as the shop having no customer-service
                // account, through a fixed message rather than a silent return.
                ImAccountResponse imAccountResponse = ImAccountResponse.parseToT(response, ImAccountResponse.class);
                if(imAccountResponse == null){
                    getView().showMsg("该店铺未设置客服");
                    return;
                }
                // The account is passed on only when state is true and data is present. A true
                // state with null data falls to the else branch and shows the reply's message.
                if (imAccountResponse.isState()&&imAccountResponse.getData()!=null) {
                    getView().setImAccountResponse(imAccountResponse);
                } else {
                    getView().showMsg(imAccountResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
