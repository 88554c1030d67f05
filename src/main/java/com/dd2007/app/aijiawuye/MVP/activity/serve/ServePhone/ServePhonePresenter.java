/*
 * Requests the service phones for a code. A successful reply's data goes to showPhoneList; a reply
 * with a false state shows its message instead.
 */
package com.dd2007.app.aijiawuye.MVP.activity.serve.ServePhone;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServePhoneContentBean;

public class ServePhonePresenter extends BasePresenter<ServePhoneContract.View> implements ServePhoneContract.Presenter {

    private ServePhoneContract.Model mModel;

    public ServePhonePresenter(String className) {
        mModel = new ServePhoneModel(className);
    }

    @Override
    public void getPhoneList(String phoneCode) {
        mModel.getPhoneList(phoneCode, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ServePhoneContentBean bean = BaseResult.parseToT(response, ServePhoneContentBean.class);
                // An unparsable reply ends here with nothing shown, unlike a false state, which
                // shows the server's message.
                if (bean == null) {
                    return;
                }
                if (!bean.isState()) {
                    getView().showErrorMsg(bean.getMsg());
                    return;
                }
                getView().showPhoneList(bean.getData());
            }
        });
    }
}
