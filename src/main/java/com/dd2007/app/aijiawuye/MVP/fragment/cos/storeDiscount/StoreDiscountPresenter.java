/*
 * Drives the store discount screen by asking the model for one request per public method and
 * handing it an anonymous MyStringCallBack. Each onResponse hides the progress bar, parses the raw
 * JSON string with BaseResult.parseToT into a response bean, and routes the result to the view. A
 * null parse result ends handling silently, a false state flag shows the bean's message, and
 * otherwise the payload goes to a view method. Only findItems shows the progress bar before its
 * request; the other methods only hide it when a reply arrives.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeDiscount;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StoreDiscountPresenter extends BasePresenter<StoreDiscountContract.View> implements StoreDiscountContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Built in the constructor from the given class name; every request in this presenter goes
     * through it.
     */
    private StoreDiscountContract.Model mModel;
    public StoreDiscountPresenter(String ClassName) {
        mModel = new StoreDiscountModel(ClassName);

    }

    @Override
    public void findItems(Map<String, String> map) {
        // Shown before the request and hidden in onResponse once the reply is handled.
        getView().showProgressBar();
        mModel.findItems(map, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // A null result from parseToT stops handling here, so the view gets neither items
                // nor a message.
                ShopsBean body = BaseResult.parseToT(response, ShopsBean.class);
                if (  body == null  )
                    return;
                // A false state flag shows the bean's message and skips showShopsItem.
                if (  ! body.isState() ) {
                    getView().showMsg(body.getMsg());
                    return;
                }
                // The whole bean, not just its data list, is handed to the view.
                getView().showShopsItem(body);

            }
        });
    }

    @Override
    public void findSpecInfoByItemId(String itemId) {
        mModel.findSpecInfoByItemId(itemId, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopDetailsBean body = BaseResult.parseToT(response, ShopDetailsBean.class);
                if (  body == null  )
                    return;
                // A failed lookup reports its message through a toast instead of the view's
                // showMsg, unlike the other requests here.
                if (  ! body.isState() )
                    ToastUtils.showShort(body.getMsg());
                else
                    getView().showItemDetail(body.getData());
            }
        });
    }

    @Override
    public void addToCart(AddOrderItemsBean bean) {
        // No progress bar is shown before this request, yet both the error and response paths hide
        // it.
        mModel.addToCart(bean, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Plain BaseResult is enough here because only the state flag and message are
                // read.
                BaseResult body = BaseResult.parseToT(response, BaseResult.class);
                if (  body == null  )
                    return;
                // Success shows a fixed confirmation text; failure shows the server's message.
                if (  body.isState() )
                    getView().showMsg("添加购物车成功");
                else
                    getView().showMsg(body.getMsg());
            }
        });
    }

    @Override
    public void queryPreferentialByShop(String shopId) {
        mModel.queryPreferentialByShop(shopId, new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                DiscountBaen body = BaseResult.parseToT(response, DiscountBaen.class);
                if (  body == null  )
                    return;
                if (  body.isState() ){
                    List<PreferentialListBean> data = body.getData();
                    // A null or empty coupon list leaves the view unchanged, so showCouponList
                    // only ever receives at least one entry.
                    if (  data == null || data.isEmpty() )
                        return;
                    getView().showCouponList(data);
                }else
                    getView().showMsg(body.getMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void userReceiveCoupon(String couponId) {
        mModel.userReceiveCoupon(couponId, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ReceiveCouponResponse body = BaseResult.parseToT(response, ReceiveCouponResponse.class);
                if (  body == null  )
                    return;
                // On success the remark inside the returned data is what the user sees.
                if (  body.isState() )
                    getView().showMsg(body.getData().getRemark());
                else
                    getView().showMsg(body.getMsg());
            }
        });
    }

    /**
     * The presenter's own DDStringCallBack methods do nothing; each request uses its own anonymous
     * callback instead.
     */
    @Override
    public void onError(String url, int cmd, int reson) {
    }

    @Override
    public void onResponse(String response, int id) {

    }


}
