/*
 * Mediates between the recharge fragment and its data sources. The recharge-options request goes
 * through the model asynchronously: each response is parsed, and the view either receives an error
 * message or the options. The home lookup runs synchronously on the local ORM database. Its result
 * is handed back to the view, which then asks for the recharge options.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

import okhttp3.Call;

public class MeterChargeElectricPresenter extends BasePresenter<MeterChargeElectricContract.View> implements MeterChargeElectricContract.Presenter{
    private MeterChargeElectricContract.Model mModel;
    public MeterChargeElectricPresenter(String className) {
        // Each presenter creates its own model and passes along the class name it was built with.
        mModel = new MeterChargeElectricModel(className);
    }
    @Override
    public void queryRechargeParam(MeterDetailBean meterDetail, UserHomeBean.DataBean homeBean) {
        mModel.queryRechargeParam(meterDetail, homeBean, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are handled only by the base callback; the view receives nothing extra.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it clears even when the result is
                // dropped or rejected.
                getView().hideProgressBar();
                MeterEleRechargeResponse result = BaseResult.parseToT(response, MeterEleRechargeResponse.class);
                // A response that cannot be parsed is ignored without notifying the view.
                if (result == null) {
                    return;
                }
                // A false state shows the server message and skips the view update.
                if (!result.isState()) {
                    getView().showErrorMsg(result.getMsg());
                    return;
                }
                getView().setMeterEleRecharge(result);
            }
        });
    }

    @Override
    public void queryHomeBean(String propertyAndCompanyId) {
        // The id has the form "propertyId==wycompanyId"
        String[] ids = propertyAndCompanyId.split("==");
        // The input must contain "=="; otherwise ids has one element and ids[1] throws
        // ArrayIndexOutOfBoundsException. Both ids must match exactly, and only the first match
        // is used.
        QueryBuilder qb = new QueryBuilder<>(UserHomeBean.DataBean.class)
                .where("propertyId = ?", ids[0])
                .whereAnd("wycompanyId = ?", ids[1]);
        // With no matching record, setHomeBean is never called, so no recharge options are
        // requested and the pay button stays inert.
        ArrayList<UserHomeBean.DataBean> homes = ORMUtils.getInstance().query(qb);
        if (homes != null && !homes.isEmpty()) {
            getView().setHomeBean(homes.get(0));
        }
    }
}
