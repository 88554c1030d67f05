/*
 * Drives the confirm-order screen: it passes each view request to IntegralConfirmOrderModel and
 * turns the JSON reply into a view call. Every success handler runs the base callback, hides the
 * progress bar and parses the response, and stops silently if parsing yields null. addOrder hands
 * the view the pay price and main order id, countOrderAmount passes the whole parsed amount
 * response, and getUserAddress picks one address to show. Replies with a false state go to
 * showMsg, and the error handlers only delegate to the base callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SubmitOrderResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

import okhttp3.Call;

public class IntegralConfirmOrderPresenter extends BasePresenter<IntegralConfirmOrderContract.View> implements IntegralConfirmOrderContract.Presenter{

  private IntegralConfirmOrderModel mModel;
  public IntegralConfirmOrderPresenter(String className) {
    // The base presenter is given false, and the model is built with the screen's class name.
    super(false);
    mModel = new IntegralConfirmOrderModel(className);
  }

  @Override
  public void addOrder(String items, String userAreaId) {
    mModel.addOrder(items, userAreaId, new MyStringCallBack(){
      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        getView().hideProgressBar();
        SubmitOrderResponse bean = SubmitOrderResponse.parseToT(response, SubmitOrderResponse.class);
        if(bean == null){
          return;
        }
        // A false state shows the server's message, and no order id reaches the view.
        if (bean.isState()){
          SubmitOrderResponse.DataBean data = bean.getData();
          // The view receives payPrice, and mainId serves as the order id.
          getView().addOrderId(data.getPayPrice(),data.getMainId());
        }else {
          getView().showMsg(bean.getMsg());
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }
    });
  }

  @Override
  public void countOrderAmount(String items, String userAreaId) {
    mModel.countOrderAmount(items, userAreaId,new MyStringCallBack(){
      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        getView().hideProgressBar();
        // This handler checks no state flag: any reply that parses to non-null is passed to
        // setOrderAmount.
        CosOrderInfoResponse bean = BaseResult.parseToT(response, CosOrderInfoResponse.class);
        if(bean == null){
          return;
        }
        getView().setOrderAmount(bean);
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }
    });
  }

  @Override
  public void getUserAddress() {
    mModel.getUserAddress(new MyStringCallBack(){
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }

      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        getView().hideProgressBar();
        UserAddressResponse bean = UserAddressResponse.parseToT(response, UserAddressResponse.class);
        if(bean == null){
          return;
        }
        if (bean.isState()){
          List<UserAddressResponse.DataBean> data = bean.getData();
          // With no addresses, setUserAddress is never called, so the view keeps whatever it
          // showed before.
          if (data == null || data.isEmpty()){
            return;
          }
          UserAddressResponse.DataBean dataBean = null;
          // The loop does not break, so if several entries have defaultAddress 1 the last one is
          // kept; for example, flags [0,1,1] select index 2.
          for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDefaultAddress() == 1) {
              dataBean = data.get(i);
            }
          }
          // If no entry is marked default, the first address is used; for example, flags [0,0]
          // select index 0.
          if (dataBean == null) {
            dataBean = data.get(0);
          }
          getView().setUserAddress(dataBean);
        }else {
          getView().showMsg(bean.getMsg());
        }
      }
    });
  }
}
