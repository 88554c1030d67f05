/*
 * Sends the form posts for a complaint, a repair and one picture. Both save calls post to the same
 * saveMultipleYJK endpoint and differ only in the fuwuType label and the repair date. Each save
 * sends the whole place as a single PropertyName. checkImgUpdate sends one picture per call,
 * chosen by index, so uploading N pictures takes N calls.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.complain_repairs;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ComplainRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ImgsUpdateRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RepairsRequest;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;

public class ComplainRepairsModel extends BaseModel implements ComplainRepairsContract.Model {
    public ComplainRepairsModel(String activityName) {
        super(activityName);
    }

    @Override
    public void saveComplain(ComplainRequest complainRequest, BasePresenter<ComplainRepairsContract.View>.MyStringCallBack myStringCallBack) {
        UserHomeBean.DataBean homeBean = complainRequest.getHomeBean();
        // Joins house, building, unit and property names with no separator; names "A", "B", "C"
        // and "D" give "ABCD".
        String placeName = homeBean.getHouseName()+homeBean.getBuildingName()+homeBean.getUnitName()+homeBean.getPropertyName();

        initBaseOkHttpPOST().url(UrlStore.wy.saveMultipleYJK)
                .addParams("fuwuType", "投诉")
                .addParams("yuyuePhone", complainRequest.getYuyuePhone())
                .addParams("Content", complainRequest.getContent())
                .addParams("customerName", complainRequest.getUserBean().getUserName())
                .addParams("PropertyId", homeBean.getPropertyId())
                .addParams("PropertyName", placeName)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void saveRepairs(RepairsRequest repairsRequest, BasePresenter<ComplainRepairsContract.View>.MyStringCallBack myStringCallBack) {
        UserHomeBean.DataBean homeBean = repairsRequest.getHomeBean();
        // Same place name as in saveComplain, so complaints and repairs describe a location
        // identically.
        String placeName = homeBean.getHouseName()+homeBean.getBuildingName()+homeBean.getUnitName()+homeBean.getPropertyName();

        initBaseOkHttpPOST().url(UrlStore.wy.saveMultipleYJK)
                .addParams("fuwuType", "报修")
                .addParams("yuyueDate", repairsRequest.getYuyueDate())
                .addParams("yuyuePhone", repairsRequest.getYuyuePhone())
                .addParams("Content", repairsRequest.getContent())
                .addParams("customerName", repairsRequest.getUserBean().getUserName())
                .addParams("PropertyId", homeBean.getPropertyId())
                .addParams("PropertyName", placeName)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void checkImgUpdate(ImgsUpdateRequest imgsUpdateRequest, int index, BasePresenter<ComplainRepairsContract.View>.MyStringCallBack myJsonArrayCallBack, int flag) {
        // The fuwuType and kefuId parameters link this picture to the record the earlier save
        // created.
        PostFormBuilder builder = initBaseOkHttpPOST().url(UrlStore.wy.checkImgUpdate)
                .addParams("fuwuType", imgsUpdateRequest.getType())
                .addParams("kefuId", imgsUpdateRequest.getKefuId());

        // Uses the compressed copy, which exists because the gallery is opened with
        // compress(true); index must be below the list size.
        String compressPath = imgsUpdateRequest.getImgsList().get(index).getCompressPath();
        String[] split = compressPath.split("/");
        // Sends the file under the form field "mFile", with the full compressed path as the file
        // name.
        builder.addFile("mFile", compressPath, new File(compressPath));

        // The id set here comes back to the callback, and the presenter only acts on replies with
        // id 0.
        builder.id(flag).build().execute(myJsonArrayCallBack);
    }
}
