/*
 * Forwards a query map to the model and turns each reply into a ShopsBean for the view. Replies
 * that fail to parse, or that arrive after the view has gone, are dropped. A bean whose state is
 * false shows its message instead of items.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_shops;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

import java.util.Map;

import okhttp3.Call;

public class MainHomeShopsPresenter extends BasePresenter<MainHomeShopsContract.View> implements MainHomeShopsContract.Presenter {
    private MainHomeShopsContract.Model mModel;

    public MainHomeShopsPresenter(String tag) {
        super(false);
        // The tag travels to the model, so the fragment can cancel these requests by the same
        // string.
        mModel = new MainHomeShopsModel(tag);
    }

    @Override
    public void findItems(Map<String, String> hashMap) {
        mModel.findItems(hashMap,new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ShopsBean bean = BaseResult.parseToT(response,ShopsBean.class);
                if (bean == null) {
                    return;
                }
                // The view can be detached before the network reply arrives.
                if (getView() == null){
                    return;
                }
                if (! bean.isState()) {
                    getView().showMsg(bean.getMsg());
                    return;
                }
                getView().showShopsItem(bean);
            }
        });
    }
}
