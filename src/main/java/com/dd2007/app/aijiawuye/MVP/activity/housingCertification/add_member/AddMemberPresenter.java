/*
 * Requests an add-member QR code and submits a new member through the model, turning each text
 * response into a view call. Each request passes an anonymous MyStringCallBack that hides the
 * progress bar, parses the body and hands the result to the view. getView() is used without a
 * check, so the code assumes a view is attached when a response arrives.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;

import java.util.Map;

import okhttp3.Call;

public class AddMemberPresenter extends BasePresenter<AddMemberContract.View> implements AddMemberContract.Presenter {


    private AddMemberContract.Model model;

    /**
     * The model is built with className, and both requests go through it.
     */
    public AddMemberPresenter(String className) {
        model = new AddMemberModel(className);
    }


    @Override
    public void getAddMemberEWM(Map<String, String> map) {
        model.getAddMemberEWM(map, new BasePresenter<AddMemberContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                DataStringBean data = DataStringBean.parseToT(response, DataStringBean.class);
                // A null parse result returns without telling the user. A false state shows the
                // server message, or a fixed fallback text when that message is empty.
                if (data == null)
                    return;
                if (!data.isState()) {
                    getView().showErrorMsg(TextUtils.isEmpty(data.getMsg()) ? "暂无数据" : data.getMsg() + "");
                    return;
                }
                // showQRCode is reached only when state is true and data is non-null.
                if (data.getData() == null)
                    return;
                getView().showQRCode(data);
            }

        });
    }

    @Override
    public void insterMember(Map<String, String> map) {
        this.model.insterMember(map, new BasePresenter<AddMemberContract.View>.MyStringCallBack() {
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Unlike getAddMemberEWM, this result is passed on unchecked, so showInsterResult
                // must cope with a null or failed result itself.
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                getView().showInsterResult(result);
            }

            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
