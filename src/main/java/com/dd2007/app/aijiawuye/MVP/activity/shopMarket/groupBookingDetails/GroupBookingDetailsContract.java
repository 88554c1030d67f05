/*
 * Declares the three roles of the group booking details screen's MVP split. The View receives
 * parsed results, the Presenter exposes one request per user action, and the Model takes the same
 * request plus a BasePresenter.MyStringCallBack for the reply. Each of the nine Presenter methods
 * has a Model method with the same name and arguments, followed by that callback, so a presenter
 * call maps directly onto one Model call.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class GroupBookingDetailsContract {
    /**
     * Extends BaseView, while Presenter below has no base interface here.
     */
    public interface View extends BaseView {

        /**
         * Two overloads share this name, one taking an int code and one taking a BaseResult; the
         * argument type the caller passes decides which of them runs.
         */
        void setGroupBookingShopEnabled(int callCode);

        //设置商品详细
        void setGroupBookingitemDetail(ShopDetailsBean.DataBean data);

        /**
         * Overload of the int version above, receiving the whole BaseResult instead of a bare
         * code.
         */
        void setGroupBookingShopEnabled(BaseResult baseResult);

        //返回常用地址列表
        void setGroupBookingReceivingAddresses(List<UserAddressResponse.DataBean> dataBeanList);

        void setSelectDiscount(DiscountBaen baen);

        void setGetDiscount(ReceiveCouponResponse receiveCouponResponse);

        void setQueryInGroup(InGroupBean inGroupBean);

        void setJudgeGroupFinish(JudgeGroupFinishBean judgeGroupFinishBean);

        void setImAccountResponse(ImAccountResponse imAccountResponse);
    }


    /**
     * Methods here take only business values such as ids; none takes a callback, unlike the
     * matching Model methods.
     */
    public interface Presenter {
        //获取商品详细
        void getGroupBookingitemDetail(String itemId);

        //获取常用地址
        void getGroupBookingReveivingAddress();

        //验证商品有效性
        void getGroupBookingvolidItems(String area, String itemNums);


        /**
         * Overload that adds a detail address next to the area string; how each is sent is decided
         * in the Model.
         */
        void getGroupBookingvolidItems(String area, String itemNums, String detailaddress);

        void getSelectDiscount(String shopId, String spuId);

        void getGetDiscount(String couponId);

        void getQueryInGroup(String spuId);

        void getJudgeGroupFinish(String assembleId, String orderNo);

        void queryUserRelation(String shopId);
    }


    /**
     * Every Model method takes a BasePresenter.MyStringCallBack as its last argument, through
     * which the reply is delivered.
     */
    public interface Model {
        void getGroupBookingitemDetail(String itemId, BasePresenter.MyStringCallBack stringCallBack);

        //获取常用地址
        void getGroupBookingReveivingAddress(BasePresenter.MyStringCallBack stringCallBack);

        /**
         * The first parameter is named region here, while the Presenter names it area.
         */
        void getGroupBookingvolidItems(String region, String itemNums, BasePresenter.MyStringCallBack netResult);

        void getGroupBookingvolidItems(String region, String itemNums, String detailaddress, BasePresenter.MyStringCallBack netResult);

        void getSelectDiscount(String shopId, String spuId, BasePresenter.MyStringCallBack netResult);

        void getGetDiscount(String couponId, BasePresenter.MyStringCallBack netResult);

        void getQueryInGroup(String spuId, BasePresenter.MyStringCallBack netResult);

        void getJudgeGroupFinish(String assembleId, String orderNo, BasePresenter.MyStringCallBack netResult);

        void queryUserRelation(String shopId, BasePresenter.MyStringCallBack netResult);
    }
}
