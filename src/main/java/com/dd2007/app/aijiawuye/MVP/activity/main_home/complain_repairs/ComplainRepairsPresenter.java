/*
 * Runs the screen's flow: it loads the user and the selected home, submits a complaint or a
 * repair, and then uploads pictures one at a time. A save reply is a plain string; "error" and
 * "false" show a message, and anything else is taken as the record id and passed to the view's
 * imgUpdate. Uploading uses the shared fields index, maxIndex and imgsUpdateRequest.
 * checkImgUpdate resets them and sends picture 0, and onResponse sends each next picture after a
 * "yes" reply.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.complain_repairs;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ComplainRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ImgsUpdateRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RepairsRequest;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class ComplainRepairsPresenter extends BasePresenter<ComplainRepairsContract.View> implements ComplainRepairsContract.Presenter, BasePresenter.DDStringCallBack {
    private ComplainRepairsContract.Model mModel;
    private ImgsUpdateRequest imgsUpdateRequest;
    /**
     * index is the position of the picture in flight, and maxIndex is the picture count; both are
     * reused by every upload round.
     */
    private int index = 0;
    private int maxIndex;

    public ComplainRepairsPresenter(String activityName) {
        mModel = new ComplainRepairsModel(activityName);
    }

    @Override
    public void initData() {
        UserBean userInfo = ORMUtils.getUserInfo();
        UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();

        getView().setInitData(userInfo, selectedHomeInfo);
    }

    @Override
    public void saveComplain(ComplainRequest complainRequest) {
        mModel.saveComplain(complainRequest, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // TextUtils.equals also accepts a null response, which falls through to the else
                // branch.
                if (TextUtils.equals(response, "error")) {
                    getView().showMsg("抱歉，查无此房间信息");
                } else if (TextUtils.equals(response, "false")) {
                    getView().showMsg("抱歉，请到PC端添加报修服务类别");
                } else {
                    getView().imgUpdate(response);
                }
            }
        });
    }

    @Override
    public void saveRepairs(RepairsRequest repairsRequest) {
        mModel.saveRepairs(repairsRequest, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.equals(response, "error")) {
                    getView().showMsg("抱歉，查无此房间信息");
                } else if (TextUtils.equals(response, "false")) {
                    getView().showMsg("抱歉，请到PC端添加报修服务类别");
                } else {
                    getView().imgUpdate(response);
                }
            }
        });
    }

    @Override
    public void checkImgUpdate(ImgsUpdateRequest imgsUpdateRequest) {
        // Reset because the same presenter can start a second upload round after a failed one.
        index = 0;
        this.imgsUpdateRequest = imgsUpdateRequest;
        maxIndex = imgsUpdateRequest.getImgsList().size();

        mModel.checkImgUpdate(this.imgsUpdateRequest, index, new MyStringCallBack(), 0);
    }

    @Override
    public void onResponse(String response, int id) {
        // Only replies tagged with id 0, the id the model sets for picture uploads, are handled.
        if (id == 0) {
            try {
                JSONArray array = new JSONArray(response);
                // Expects a nested array whose first inner value is the status, as in [["yes"]].
                JSONArray jsonArray = array.getJSONArray(0);

                if (TextUtils.equals(jsonArray.getString(0), "yes")) {
                    // With 3 pictures, the yes replies move index to 1 and 2, which sends pictures
                    // 1 and 2; the reply that moves index to 3 equals maxIndex, so the screen
                    // shows success and closes.
                    index++;
                    if (index < maxIndex) {
                        //开始上传多幅图片
                        mModel.checkImgUpdate(imgsUpdateRequest, index, new MyStringCallBack(), 0);
                    } else {
                        getView().showMsg("上传成功");
                        getView().back();
                    }
                } else {
                    // A reply other than yes stops the round, and the remaining pictures are not
                    // sent.
                    getView().showMsg("上传失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                getView().showErrorMsg("JSON解析异常");
            }
        }
    }

    @Override
    public void onError(String message, int id, int code) {

    }
}
