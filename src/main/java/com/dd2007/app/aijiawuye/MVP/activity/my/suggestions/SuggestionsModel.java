/*
 * Builds the two POST requests for feedback. commitSuggestion sends the text and phone together
 * with the operator id from shared preferences and the selected home's house and property fields.
 * When no home is selected, those four home fields are sent as empty strings. commitPhoto sends
 * one multipart request per call, pairing the feedback id with the file at the given index and
 * tagging the request with the caller's id so the response can be routed.
 */
package com.dd2007.app.aijiawuye.MVP.activity.my.suggestions;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

public class SuggestionsModel extends BaseModel implements SuggestionsContract.Model {
    public SuggestionsModel(String className) {
        super(className);
    }

    @Override
    public void commitSuggestion(final String opinion, final String phoneNum, List<String> photoUrlList, BasePresenter<SuggestionsContract.View>.MyStringCallBack back) {
        UserBean userInfo = ORMUtils.getUserInfo();
        String userName = userInfo.getUserName();
        String userId = userInfo.getUserId();
        String operatorId;

        // Empty defaults keep every key in the request when no home is selected.
        String houseId = "";
        String houseName = "";
        String propertyId = "";
        String propertyName = "";
        operatorId = DDSP.getOperatorId();
        UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();
        if (selectedHomeInfo != null) {
            houseId = selectedHomeInfo.getHouseId();
            houseName = selectedHomeInfo.getHouseName();
            propertyId = selectedHomeInfo.getPropertyId();
            propertyName = selectedHomeInfo.getPropertyName();
        }


        initBaseOkHttpPOST()
                .url(UrlStore.regula.commitSuggestion)
                .addParams("feedbackView", opinion)
                .addParams("phone", phoneNum)
                .addParams("operatorId", operatorId)
                .addParams("propertyId", propertyId)
                .addParams("propertyName", propertyName)
                .addParams("houseId", houseId)
                .addParams("houseName", houseName)
                .build()
                .execute(back);


    }

    /**
     * @param index          下标 当提交完一张图片后在回调中下标执行 index++
     * @param backId         返回操作id 用于和图片绑定
     * @param photoArrayPath 图片路径
     * @param fileNameArray  文件名称
     */
    @Override
    public void commitPhoto(int index, String backId, String[] photoArrayPath, String[] fileNameArray, BasePresenter<SuggestionsContract.View>.MyStringCallBack back, int id) {
        PostFormBuilder builder = initBaseOkHttpPOST()
                .url(UrlStore.regula.suggestionPhoto)
                .addParams("backId", backId + "");

        // Only the file at index is attached, and the caller steps index to send the rest. The
        // part is named mFile and takes its upload name from fileNameArray, so both arrays need an
        // entry at index.
        builder.addFile("mFile", fileNameArray[index], new File(photoArrayPath[index]));
        // This id comes back with the response to onResponse, where the presenter matches it.
        builder.id(id)
                .build()
                .execute(back);

    }
}
