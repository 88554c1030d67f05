/*
 * Drives a store's goods screen: each request method passes its call to the model with an
 * anonymous MyStringCallBack. That callback parses the JSON response with BaseResult.parseToT and
 * stops silently when the result is null. It reports the server message when the state flag is
 * false, and otherwise hands the data to the view. findItems shows the progress bar, and the
 * response handlers of findItems, findSpecInfoByItemId and addToCart hide it, so the view must
 * still be attached when responses arrive. The class-level DDStringCallBack methods are empty, and
 * results flow through the per-request callbacks.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.Map;

import okhttp3.Call;

public class StoreGoodsSortPresenter extends BasePresenter<StoreGoodsSortContract.View> implements StoreGoodsSortContract.Presenter, BasePresenter.DDStringCallBack {

  private StoreGoodsSortContract.Model mModel;

  /**
   * The model is created here with the caller's className, so every request method below can use
   * mModel as soon as the presenter exists.
   */
  public StoreGoodsSortPresenter(String className) {
    super(false);
    mModel = new StoreGoodsSortModel(className);
  }

  /**
   * Left empty; the request methods below handle their results in their own anonymous callbacks.
   */
  @Override public void onResponse(String response, int id) {

  }

  @Override public void onError(String errorMsg, int id, int statusCode) {

  }

  /**
   * Loads the goods groups for shopsId; it neither shows nor hides the progress bar, and a false
   * state goes to showErrorMsg rather than showMsg.
   */
  @Override public void findItemsGroup(String shopsId) {
    mModel.findItemsGroup(shopsId, new MyStringCallBack(){
      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        CosMainItemsGroupResponse cosMainItemsGroupResponse = BaseResult.parseToT(response, CosMainItemsGroupResponse.class);
        // A response that does not parse ends the callback without any message to the user.
        if (cosMainItemsGroupResponse == null){
          return;
        }
        if (!cosMainItemsGroupResponse.isState()){
          getView().showErrorMsg(cosMainItemsGroupResponse.getMsg());
          return;
        }
        getView().initShopsGroups(cosMainItemsGroupResponse.getData());
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }
    });
  }

  @Override public void findItems(Map<String, String> params) {
    // Shown before the request and hidden in onResponse; the onError below adds nothing to super,
    // so this method does not hide the bar after a failure.
    getView().showProgressBar();
    mModel.findItems(params, new MyStringCallBack(){

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }

      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        getView().hideProgressBar();
        ShopsBean shopsBean = BaseResult.parseToT(response, ShopsBean.class);
        if (shopsBean == null){
          return;
        }

        if (!shopsBean.isState()){
          getView().showMsg(shopsBean.getMsg());
          return;
        }

        getView().showShopsItem(shopsBean);
      }
    });
  }

  /**
   * Hides the progress bar on response even though this method never shows it, so a caller that
   * shows it first relies on this to clear it.
   */
  @Override public void findSpecInfoByItemId(String itemId) {
    mModel.findSpecInfoByItemId(itemId, new MyStringCallBack(){
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }

      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        getView().hideProgressBar();
        ShopDetailsBean shopDetailsBean = BaseResult.parseToT(response, ShopDetailsBean.class);
        if (shopDetailsBean == null){
          return;
        }

        if (!shopDetailsBean.isState()){
          // A false state is shown as a short toast here instead of going through the view.
          ToastUtils.showShort(shopDetailsBean.getMsg());
          return;
        }

        getView().showItemDetail(shopDetailsBean.getData());
      }
    });
  }

  /**
   * On a parsed response hideProgressBar runs twice, before parsing and again after the null
   * check; on success a fixed message is shown, otherwise the server's message.
   */
  @Override public void addToCart(AddOrderItemsBean addOrderItemsBean) {
    mModel.addToCart(addOrderItemsBean, new MyStringCallBack(){
      @Override
      public void onResponse(String response, int id) {
        super.onResponse(response, id);
        getView().hideProgressBar();
        BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
        if (baseResult == null){
          return;
        }
        getView().hideProgressBar();
        if (baseResult.isState()){
          getView().showMsg("添加购物车成功");
        }else{
          getView().showMsg(baseResult.getMsg());
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Unlike findItems, a failed add-to-cart also clears the progress bar.
        getView().hideProgressBar();
      }
    });
  }
}
