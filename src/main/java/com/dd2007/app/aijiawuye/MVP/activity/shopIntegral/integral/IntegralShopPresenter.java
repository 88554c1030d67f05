/*
 * Connects the points-mall screen to its model. Each of the five contract methods starts one
 * request on IntegralShopModel and passes a MyStringCallBack. That callback parses the JSON reply
 * with GsonUtils into the bean for that request and hands it to the matching view method. A reply
 * that parses to null is dropped without the view being told. Every error goes to the base
 * handler, and only the points overview and sign-in requests also toast the exception message.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integral;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralOverviewBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralSignInBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntehralTaskBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;

public class IntegralShopPresenter extends BasePresenter<IntegralShopContract.View> implements
        IntegralShopContract.Presenter{

    /**
     * The only model instance; every request method below goes through it, and it is set once in
     * the constructor.
     */
    private IntegralShopModel mModel;

    public IntegralShopPresenter(String className) {
        super(false);
        // The model is built once with the class name, so all five requests share it.
        mModel = new IntegralShopModel(className);
    }

    @Override
    public void getUserIntehral() {
        // The callback runs when the reply arrives, so the view is filled later, not before this
        // method returns.
        mModel.getUserIntehral(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base callback handling runs before parsing, in every callback here.
                super.onResponse(response, id);
                IntegralOverviewBean bean = GsonUtils.getInstance().fromJson(response, IntegralOverviewBean.class);
                // A body that parses to nothing is ignored, so the view keeps whatever it showed
                // before.
                if (bean == null) {
                    return;
                }
                getView().addUserIntehral(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The short toast carries the exception's message text, so its wording comes from
                // the network layer.
                ToastUtil.toastShortMessage(e.getMessage());
            }
        });
    }

    @Override
    public void getUserSignInData() {
        mModel.getUserSignInData(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IntegralSignInBean bean = GsonUtils.getInstance().fromJson(response, IntegralSignInBean.class);
                if (bean == null) {
                    return;
                }
                getView().addUserSignInData(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Unlike the overview request, a sign-in failure uses the long toast.
                ToastUtil.toastLongMessage(e.getMessage());
            }
        });
    }

    @Override
    public void getUserIntehralTask() {
        mModel.getUserIntehralTask(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IntehralTaskBean bean = GsonUtils.getInstance().fromJson(response, IntehralTaskBean.class);
                if (bean == null) {
                    return;
                }
                getView().addUserIntehralTask(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base error handling runs here; no toast is shown and the view is not
                // called.
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void appAueryItemsPreferential(String pageNum) {
        // The page number is passed on as a string exactly as the caller gives it.
        mModel.appAueryItemsPreferential(pageNum, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away even when the parsed
                // bean is null.
                getView().hideProgressBar();
                IntegralAueryItemsPreferentialBean bean = GsonUtils.getInstance().fromJson(response, IntegralAueryItemsPreferentialBean.class);
                if(bean == null){
                    return;
                }
                getView().addAueryItemsPreferential(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void addMarketIntegralDetail(String ruleType) {
        mModel.addMarketIntegralDetail(ruleType, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply is read only as a BaseResult, and the whole result is handed to the
                // view to interpret.
                BaseResult bean = GsonUtils.getInstance().fromJson(response, BaseResult.class);
                if (bean == null) {
                    return;
                }
                getView().addMarketIntegralDetail(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
