/*
 * Sends the order list screen's POST requests through the base model's request builder, each to a
 * fixed UrlStore endpoint with form parameters. Each request hands the raw reply string to the
 * presenter's callback, and parsing and view updates happen there. The tag given to the
 * constructor goes straight to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.order_list_new;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;

public class OrderListNewModel extends BaseModel implements OrderListNewContract.Model {

    public OrderListNewModel(String tag) {
        super(tag);
    }

    @Override
    public void queryOrderData(int pageNum, String orderState, BasePresenter<OrderListNewContract.View>.MyStringCallBack stringCallBack) {
        // pageNum is sent as a decimal string, so page 2 becomes "2". The page size is fixed at 3
        // and orderState is passed through as given.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.queryOrderData)
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", 3 + "")
                .addParams("orderState", orderState)
                .build().execute(stringCallBack);
    }

    @Override
    public void cancelOrder(String orderNo, String cancelCause, BasePresenter<OrderListNewContract.View>.MyStringCallBack stringCallBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Cos.cancelOrder)
                .addParams("orderNo", orderNo)
                .addParams("cancelCause", cancelCause)
                .build().execute(stringCallBack);
    }

    @Override
    public void confirmServiceOrder(String orderNo, BasePresenter<OrderListNewContract.View>.MyStringCallBack stringCallBack) {
        initBaseOkHttpCosPOST().url(UrlStore.Cos.confirmServiceOrder)
                .addParams("orderNo", orderNo)
                .build().execute(stringCallBack);
    }

    @Override
    public void queryUserRelation(String shopId, BasePresenter<OrderListNewContract.View>.MyStringCallBack stringCallBack) {
        // The user id and phone number come from the application's current user, so that user must
        // be available before this is called.
        UserBean user = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST().url(UrlStore.UserCenter.queryUserRelation)
                .addParams("userType", "0")
                .addParams("userId", user.getUserId())
                .addParams("mobile", user.getPhone())//手机号
                .addParams("source", "AJWY")// 客户端
                .addParams("shopId", shopId)
                .build().execute(stringCallBack);
    }

    @Override
    public void getJudgeGroupFinish(String assembleId, String orderNo, BasePresenter.MyStringCallBack stringCallBack) {
        // Unlike the other methods, this one takes the raw BasePresenter.MyStringCallBack type
        // instead of the one typed to the order list view.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.judgeGroupFinish)
                .addParams("assembleId", assembleId)
                .addParams("orderNo", orderNo)
                .build().execute(stringCallBack);
    }
}
