/*
 * Runs the face delete through PeopleDetailsModel and turns the server's reply into view calls.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PeopleDetails;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;

public class PeopleDetailsPresenter extends BasePresenter<PeopleDetailsContract.View> implements PeopleDetailsContract.Presenter {

    private PeopleDetailsContract.Model mModel;

    public PeopleDetailsPresenter(String tag) {
        mModel = new PeopleDetailsModel(tag);
    }

    @Override
    public void deleteFaceByApp(String photoId) {
        mModel.deleteFaceByApp(photoId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The progress bar is hidden before parsing, so it goes away even when the reply
                // cannot be parsed and the method returns with no message. A true state shows a
                // success message and returns to the home screen through saveFaceIsTrue; otherwise
                // the server's message is shown.
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                if (baseResult.isState()) {
                    //提交结果是否为true
                    getView().showMsg("删除成功");
                    getView().saveFaceIsTrue();
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
            }
        });
    }


}
