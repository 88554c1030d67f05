/*
 * Connects the fragment to the network model for one meter. queryHomeBean reads the matching home
 * from the local ORM database and passes it to the view. The view's setHomeBean then calls
 * queryRechargeParam, which sends the model request and turns the reply into either a filled or an
 * empty bill list on the view.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

import okhttp3.Call;

public class MeterChargeWaterPresenter extends BasePresenter<MeterChargeWaterContract.View> implements MeterChargeWaterContract.Presenter {

    private MeterChargeWaterContract.Model mModel;

    public MeterChargeWaterPresenter(String className) {
        this.mModel = new MeterChargeWaterModel(className);
    }

    @Override
    public void queryRechargeParam(MeterDetailBean detailBean, UserHomeBean.DataBean homeBean) {
        mModel.queryRechargeParam(detailBean, homeBean, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed request still resets the view to an empty list and a zero total, so the
                // bills of an earlier meter are not left on screen.
                getView().setMeterWaterRechargeEmpty();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden only when a response arrives, before the reply is
                // parsed.
                getView().hideProgressBar();
                MeterWaterRechargeResponse meterWaterRechargeResponse = BaseResult.parseToT(response, MeterWaterRechargeResponse.class);
                // A reply that cannot be parsed returns here and leaves the view as it was.
                if (meterWaterRechargeResponse == null) {
                    return;
                } else {
                    // A false state and missing data both count as having no bills.
                    if (!meterWaterRechargeResponse.isState() || meterWaterRechargeResponse.getData() == null) {
                        getView().setMeterWaterRechargeEmpty();
                    } else {
                        getView().setMeterWaterRecharge(meterWaterRechargeResponse.getData());
                    }
                }
            }
        });

    }

    @Override
    public void queryHomeBean(String propertyAndCompanyId) {
        // propertyAndCompanyId is expected as two parts joined by "==". The first part is matched
        // against propertyId, the second against wycompanyId.
        String[] split = propertyAndCompanyId.split("==");
        // If the input has no "==", split gives one element and split[1] throws
        // ArrayIndexOutOfBoundsException.
        QueryBuilder qb = new QueryBuilder(UserHomeBean.DataBean.class)
                .where("propertyId = ?", split[0])
                .whereAnd("wycompanyId = ?", split[1]);
        ArrayList<UserHomeBean.DataBean> homes = ORMUtils.getInstance().query(qb);
        // With no stored home, setHomeBean is never called, so the bill query is not sent and the
        // bill area stays as it was.
        if (homes == null || homes.isEmpty()) {
            return;
        }
        // If several homes match, the first one returned is used.
        getView().setHomeBean(homes.get(0));
    }
}
