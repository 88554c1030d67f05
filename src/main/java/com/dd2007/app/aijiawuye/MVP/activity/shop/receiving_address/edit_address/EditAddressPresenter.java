/*
 * Passes each address operation to EditAddressModel and turns the server's reply into view
 * actions. Each onResponse parses a BaseResult, shows its message, and calls operationTrue only
 * when the state is true, which ends the screen. Insert and update show the progress bar before
 * sending and hide it when a response arrives; delete shows none. The onError overrides only call
 * super.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveAddressRequest;

import okhttp3.Call;

public class EditAddressPresenter extends BasePresenter<EditAddressContract.View> implements EditAddressContract.Presenter {

    private EditAddressContract.Model mModel;

    public EditAddressPresenter(String className) {
        super(false);
        // The class name given by the activity is handed on to the model.
        mModel = new EditAddressModel(className);
    }

    @Override
    public void insertUserAddress(SaveAddressRequest request) {
        // Hidden only in onResponse; onError here calls super and does not hide it itself.
        getView().showProgressBar();
        mModel.insertUserAddress(request, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();

                // An unparsable reply ends here with no message, after the progress bar is already
                // hidden.
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null)
                    return;

                // The server message is shown whether or not the state is true.
                getView().showMsg(result.getMsg());
                if (result.isState()) {
                    getView().operationTrue();
                }

            }
        });
    }

    @Override
    public void updateUserAddress(SaveAddressRequest request) {
        getView().showProgressBar();
        mModel.updateUserAddress(request, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();

                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null)
                    return;

                getView().showMsg(result.getMsg());
                if (result.isState()) {
                    getView().operationTrue();
                }
            }
        });
    }

    @Override
    public void deleteUserAddress(String ids) {
        // Unlike insert and update, delete shows no progress bar.
        mModel.deleteUserAddress(ids, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null)
                    return;

                getView().showMsg(result.getMsg());
                // A successful delete also ends in operationTrue, so the list refreshes and the
                // page closes.
                if (result.isState()) {
                    getView().operationTrue();
                }
            }
        });
    }
}
