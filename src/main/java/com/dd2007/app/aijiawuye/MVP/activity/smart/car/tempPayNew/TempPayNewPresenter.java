/*
 * Runs the parking-payment flow between the view and the model: each call starts a model request
 * with an anonymous callback that hides the progress bar, parses the reply and then tells the
 * view. The QR code lookup gives area data that the screen can pass back into the QR form of the
 * fee query. Both fee queries show the server's message when state is false, show a no-fee message
 * when the data list is empty, and otherwise give the result to the view, even when the first
 * entry reports an error. getView is used with no null check, so a reply that arrives after the
 * view is gone depends on what the base class does.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;

import okhttp3.Call;

public class TempPayNewPresenter extends BasePresenter<TempPayNewContract.View> implements TempPayNewContract.Presenter {
    /**
     * A single model is made per presenter and shared by every request.
     */
    private TempPayNewContract.Model mModel;

    public TempPayNewPresenter(String activityTag) {
        mModel = new TempPayNewModel(activityTag);
    }
    @Override
    public void getQrcodeData(String codeId) {
        mModel.getQrcodeData(codeId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base callback handles the reply first, then the progress bar is hidden in
                // every case.
                super.onResponse(response, id);
                getView().hideProgressBar();
                SmartCarQRCodeBean mResult =  BaseResult.parseToT(response, SmartCarQRCodeBean.class);
                // A reply that cannot be parsed ends quietly with no message, since the progress
                // bar is already hidden.
                if(mResult==null) return;
                if(!mResult.isState()){
                    getView().showErrorMsg(mResult.getMsg());
                    return;
                }
                // A successful reply with no data means the scan was not a parking lot code, so
                // the user is asked to scan the right one.
                if(mResult.getData()!=null){
                    getView().setAreaData(mResult);
                }else{
                    getView().showErrorMsg("请选择正确的停车场二维码");
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network failure only hides the progress bar here; any further handling is left
                // to the base callback.
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void getCarLTFee(String carNumber, SmartCarQRCodeBean qRCodeBean) {
        mModel.getCarLTFee(carNumber, qRCodeBean, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CarLTFeeNewResponse mResult = BaseResult.parseToT(response, CarLTFeeNewResponse.class);
                if(mResult==null) return;
                if(!mResult.isState()){
                    getView().showErrorMsg(mResult.getMsg());
                    return;
                }
                // A null or empty data list ends with a no-fee message, so setCarLTFee always gets
                // at least one entry.
                if (mResult.getData() == null || mResult.getData().isEmpty()) {
                    getView().showErrorMsg("暂无停车费用");
                    return;
                }
                // A first entry with stateX 0 shows its error message, and the result is still
                // passed to the view, so the screen shows it together with the error.
                if (mResult.getData().get(0).getStateX() == 0) {
                    getView().showErrorMsg(mResult.getData().get(0).getErrmsg());
                }
                //显示停车费
                getView().setCarLTFee(mResult);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void getCarLTFee(String carNumber) {
        mModel.getCarLTFee(carNumber, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CarLTFeeNewResponse mResult = BaseResult.parseToT(response, CarLTFeeNewResponse.class);
                if(mResult==null) return;
                if(!mResult.isState()){
                    getView().showErrorMsg(mResult.getMsg());
                    return;
                }
                // Same checks as the QR form in the other order: a non-empty list goes to the view
                // and returns, and anything else falls through to the no-fee message.
                if (mResult.getData() != null && !mResult.getData().isEmpty()) {
                    if (mResult.getData().get(0).getStateX() == 0) {
                        getView().showErrorMsg(mResult.getData().get(0).getErrmsg());
                    }
                    //显示停车费
                    getView().setCarLTFee(mResult);
                    return;
                }
                getView().showErrorMsg("暂无停车费用");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type) {
        // The reply of the usage report is not read; the callback only hides the progress bar, on
        // success or failure.
        mModel.addPalyAndConsumptionByApp(putOfRecordId, type, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }
}
