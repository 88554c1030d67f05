/*
 * Runs the authentication request for the tenant screen and turns the server's reply into either a
 * success call on the view or a toast. The model owns the network call; this class only interprets
 * the string response.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_tenant;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.Map;

import okhttp3.Call;

public class SelectTenantPresenter extends BasePresenter<SelectTenantContract.View> implements SelectTenantContract.Presenter {
    private SelectTenantContract.Model model;

    public SelectTenantPresenter(String className) {
        model = new SelectTenantModel(className);
    }

    @Override
    public void authentication(Map<String, String> params) {
        model.authentication(params, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away even when the reply
                // cannot be parsed.
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                // An unparseable reply ends here with no message to the user.
                if (baseResult == null) return;
                if (baseResult.isState()) {
                    getView().getAuthorResult();
                } else {
                    // A failed state shows the server's own message.
                    ToastUtils.showShort(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are left to the base callback, and the view gets no result call.
                super.onError(call, e, id);
            }
        });
    }
}
