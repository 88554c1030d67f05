/*
 * Forwards each page request to the model and turns the response into view calls. Every callback
 * parses the response and returns quietly if parsing yields null. When the state is true it passes
 * the data to the view; otherwise it shows the server's message. The vertical-list request is
 * gated by a flag so that only one of its pages is in flight at a time.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemGroupResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;

import java.util.List;

import okhttp3.Call;

public class DiscountHomePresenter extends BasePresenter<DiscountHomeContract.View>
        implements DiscountHomeContract.Presenter ,BasePresenter.DDStringCallBack{
    /**
     * Created in the constructor with the class name the activity passes in.
     */
    private DiscountHomeContract.Model mModel;
    /**
     * True from sending a vertical-page request until that request's onAfter runs.
     */
    private boolean xhLoading;

    public DiscountHomePresenter(String className) {
        super(false);
        mModel = new DiscountHomeModel(className);
    }

    @Override
    public void getTbItemGroup() {
        mModel.getTbItemGroup(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                final TbItemGroupResponse tbItemGroupResponse = TbItemGroupResponse.parseToT(response, TbItemGroupResponse.class);
                if (tbItemGroupResponse == null) {
                    return;
                }
                if (tbItemGroupResponse.isState()) {
                    List<TbItemGroupResponse.DataBean> list = tbItemGroupResponse.getData();
                    // A null or empty group list is dropped here, so setTbItemGroue always
                    // receives at least one entry.
                    if(list==null||list.isEmpty()){
                        return;
                    }
                    getView().setTbItemGroue(list);
                } else {
                    getView().showMsg(tbItemGroupResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void getTbItemInfoTM(String favoritesId, int pageNo) {
        mModel.getTbItemInfoTM(favoritesId, pageNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                final TbItemResponse tbItemResponse = TbItemResponse.parseToT(response, TbItemResponse.class);
                if (tbItemResponse == null) {
                    return;
                }
                if (tbItemResponse.isState()) {
                    // An empty data list is still forwarded; the view treats it as the end of the
                    // list.
                    getView().setTbItemTM(tbItemResponse);
                } else {
                    getView().showMsg(tbItemResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void getTbItemInfoXH(String favoritesId, int pageNo) {
        // One page at a time: a scroll to the bottom while a page is on its way asks for nothing.
        if (xhLoading) {
            return;
        }
        // The flag is set before sending, so a second bottom-of-scroll event is ignored until
        // onAfter clears it.
        xhLoading = true;
        mModel.getTbItemInfoXH(favoritesId, pageNo, new MyStringCallBack() {
            @Override
            public void onAfter(int id) {
                // Clearing the flag here reopens the gate once the request has finished, whether
                // it produced a response or an error.
                xhLoading = false;
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                final TbItemResponse tbItemResponse = TbItemResponse.parseToT(response, TbItemResponse.class);
                if (tbItemResponse == null) {
                    return;
                }
                if (tbItemResponse.isState()) {
                    getView().setTbItemXH(tbItemResponse);
                } else {
                    getView().showMsg(tbItemResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * These DDStringCallBack methods are empty; every request uses its own MyStringCallBack
     * instead.
     */
    @Override
    public void onResponse(String s, int i) {

    }

    @Override
    public void onError(String s, int i, int i1) {

    }
}
