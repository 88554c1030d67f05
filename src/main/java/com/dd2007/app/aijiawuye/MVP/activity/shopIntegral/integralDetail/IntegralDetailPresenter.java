/*
 * Creates its model and, for each request, parses the JSON reply into IntegralDetailListBean and
 * passes it to the view, which decides whether to replace, append or drop the page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralDetail;

import com.blankj.utilcode.util.GsonUtils;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralDetailListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.IntegralDetailRequest;

import okhttp3.Call;

public class IntegralDetailPresenter extends BasePresenter<IntegralDetailContract.View> implements IntegralDetailContract.Presenter {
    private IntegralDetailModel mModel;

    public IntegralDetailPresenter(String className) {
        super(false);
        mModel = new IntegralDetailModel(className);
    }

    @Override
    public void getIntegralDetailListData(IntegralDetailRequest request) {
        mModel.getIntegralDetailListData(request, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // When parsing yields null, nothing reaches the view, so the list and its
                // load-more state stay as they were.
                IntegralDetailListBean result = GsonUtils.fromJson(response, IntegralDetailListBean.class);
                if (result == null) return;

                getView().addIntegralDetailListData(result);
            }

            // Errors get only the base class handling; the view is not told, so pageNum is not
            // advanced.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
