/*
 * Declares the three roles of the shop order list tab. The presenter takes the view's requests and
 * hands each one to a model method of the same name, together with a MyStringCallBack. The
 * presenter then pushes results back to the view through the set methods, or through
 * refreshOrderList after an action succeeds.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.order_list_new;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

public class OrderListNewContract {
    public interface View extends BaseView {
        /**
         * In the fragment, this posts the selected order on EventBus and reloads page 1 of the
         * tab.
         */
        void refreshOrderList();
        void setOrderList(CosOrderListResponse response);
        void setImAccountResponse(ImAccountResponse response);
        void setJudgeGroupFinish(JudgeGroupFinishBean bean);
    }

    public interface Presenter {
        void queryOrderData(int pageIndex,String orderType);
        void cancelOrder(String orderNo,String content);
        void confirmServiceOrder(String orderNo);
        void queryUserRelation(String shopId);
        /**
         * The fragment passes the group-buy assembleId along with the order number, and continues
         * to payment in setJudgeGroupFinish.
         */
        void getJudgeGroupFinish(String assembleId, String orderNo);
    }

    public interface Model {
        /**
         * The callback type is an inner class of the presenter, so each model result comes back
         * through the presenter that started the request.
         */
        void queryOrderData(int pageIndex, String orderType, BasePresenter<OrderListNewContract.View>.MyStringCallBack myStringCallBack);
        void cancelOrder(String orderNo,String content,BasePresenter<OrderListNewContract.View>.MyStringCallBack myStringCallBack);
        void confirmServiceOrder(String orderNo,BasePresenter<OrderListNewContract.View>.MyStringCallBack myStringCallBack);
        void queryUserRelation(String shopId,BasePresenter<OrderListNewContract.View>.MyStringCallBack myStringCallBack);
        void getJudgeGroupFinish(String assembleId, String orderNo, BasePresenter<View>.MyStringCallBack callBack);
    }

}
