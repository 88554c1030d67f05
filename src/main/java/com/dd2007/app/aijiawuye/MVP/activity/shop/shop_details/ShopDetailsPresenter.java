/*
 * Connects the shop details view to its model. Each public method forwards its arguments to the
 * matching model call together with an anonymous MyStringCallBack. That callback parses the raw
 * reply with parseToT into a response class and passes the data, or a message, to the view from
 * getView(). All but one of the callbacks run the base onResponse first and then hide the progress
 * bar. Failures end in a toast, a message or an "item out" state, depending on the call. The
 * presenter builds its own model from the tag and keeps it as its only field.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import okhttp3.Call;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.View> implements ShopDetailsContract.Presenter {

    private ShopDetailsContract.Model model;

    public ShopDetailsPresenter(String tag) {
        // The model is built here and not injected, so every presenter has its own
        // ShopDetailsModel with the same tag.
        this.model = new ShopDetailsModel(tag);
    }

    @Override
    public void itemDetail(String itemId, String type) {
        model.itemDetail(itemId, type, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ShopDetailsBean result = BaseResult.parseToT(response, ShopDetailsBean.class);
                // Each failure leads to showItemOut: an unparseable reply, a reply whose state is
                // false, and a network error. Only the false-state case also toasts the server's
                // message.
                if (result == null) {
                    getView().showItemOut();
                } else {
                    if (!result.isState()) {
                        ToastUtils.showShort(result.getMsg());
                        getView().showItemOut();
                    } else {
                        getView().showItemDetail(result.getData());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().showItemOut();
            }
        });
    }

    @Override
    public void getReveivingAddress() {
        model.getReveivingAddress(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                UserAddressResponse userAddressResponse = UserAddressResponse.parseToT(response, UserAddressResponse.class);
                // A reply that cannot be parsed ends here after the progress bar is hidden, and
                // the view is not told anything.
                if (userAddressResponse == null) return;
                if (userAddressResponse.isState()) {
                    getView().showReceivingAddresses(userAddressResponse.getData());
                } else {
                    getView().showMsg(userAddressResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the base handling runs, and the view is not updated
                // here.
                super.onError(call, e, id);
            }
        });

    }

    @Override
    public void addToCart(AddOrderItemsBean bean) {

        model.addToCart(bean, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) return;
                getView().hideProgressBar();
                // When the state is true the view shows a fixed success message. Otherwise it
                // shows the server's own text.
                if (baseResult.isState()) {
                    getView().showMsg("添加购物车成功");
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed request only hides the progress bar, and no message reaches the view.
                getView().hideProgressBar();
            }
        });

    }

    @Override
    public void volidItems(final String region, String itemNums, String newPeople) {
        model.volidItems(region, itemNums, newPeople, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) return;
                // The whole result is handed over whatever its state, so setShopEnabled must
                // decide from isState and the message whether the item can be bought.
                getView().setShopEnabled(result);


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void volidItems(String region, String itemNums, String newPeople, String detailAddress) {
        // Uses the model overload that also sends detailAddress when the region contains a dash.
        // Handling of the reply is the same as in the three-argument version.
        model.volidItems(region, itemNums, newPeople, detailAddress, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) return;
                getView().setShopEnabled(result);


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void getSelectDiscount(String shopId, String spuId) {
        model.getSelectDiscount(shopId,spuId, new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                DiscountBaen discountBaen = BaseResult.parseToT(response, DiscountBaen.class);
                // The parsed object reaches the view as is, with no state or null check in this
                // method, and there is no error override.
                getView().setSelectDiscount(discountBaen);
            }

        });
    }

    @Override
    public void getGetDiscount(String couponId) {
        model.getGetDiscount(couponId, new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ReceiveCouponResponse bean = BaseResult.parseToT(response, ReceiveCouponResponse.class);
                // Like the discount query, the coupon reply goes to the view without a state
                // check, so setGetDiscount must read success or failure itself.
                getView().setGetDiscount(bean);
            }

        });
    }

    @Override
    public void getVieBuyingRemind(String spuId, String isRemind) {
        model.getVieBuyingRemind(spuId, isRemind, new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                // This callback neither runs the base onResponse nor hides the progress bar. The
                // parsed bean goes straight to the view.
                VieBuyingRemindBean bean = BaseResult.parseToT(response, VieBuyingRemindBean.class);
                getView().setVieBuyingRemind(bean);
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
                ImAccountResponse imAccountResponse = ImAccountResponse.parseToT(response, ImAccountResponse.class);
                if (imAccountResponse == null) {
                    // An unparseable reply is shown as a fixed message saying the shop has no
                    // customer service set.
                    getView().showMsg("该店铺未设置客服");
                    return;
                }
                // Both a true state and non-null data are needed. A true state with null data
                // falls to the else branch and shows the server's message.
                if (imAccountResponse.isState() && imAccountResponse.getData() != null) {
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
