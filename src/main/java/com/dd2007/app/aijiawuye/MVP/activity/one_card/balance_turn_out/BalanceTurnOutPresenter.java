/*
 * Forwards a transfer request to the model and turns the server's reply into view calls: an error
 * message when the reply's state is false, or turnOutIsTrue when it is true.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_turn_out;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

import okhttp3.Call;

public class BalanceTurnOutPresenter extends BasePresenter<BalanceTurnOutContract.View> implements BalanceTurnOutContract.Presenter {

    private BalanceTurnOutContract.Model model;
    public BalanceTurnOutPresenter(String className) {
        this.model = new BalanceTurnOutModel(className);
    }

    @Override
    public void balanceTurnOut(String cardNo, String transferCardNo, String transferMoney) {
        model.balanceTurnOut(cardNo, transferCardNo, transferMoney, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are left to the base callback; the view gets no extra call here.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Stops when no view is attached, so nothing touches a closed screen.
                if (getView() == null) return;
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response,BaseResult.class);
                // An unparseable reply ends here without a message, after the progress bar has
                // already been hidden.
                if(baseResult==null)return;
                if(!baseResult.isState()){
                    getView().showErrorMsg(baseResult.getMsg());
                    return;
                }

                getView().turnOutIsTrue();
            }
        });
    }
}
