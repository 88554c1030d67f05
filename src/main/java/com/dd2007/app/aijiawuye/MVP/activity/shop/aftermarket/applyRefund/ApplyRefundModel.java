/*
 * Sends the refund screen's four requests as form POSTs. Each method starts from
 * initBaseOkHttpCosPOST in BaseModel, sets an endpoint from UrlStore.Cos, adds its arguments as
 * form fields unchanged, and executes with the caller's callback, which receives the response
 * asynchronously. fileUpload is the only one that attaches a file. Nothing is checked or changed
 * here; validation happens in ApplyRefundActivity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;

public class ApplyRefundModel extends BaseModel implements ApplyRefundContract.Model {

    /**
     * TAG is passed straight to BaseModel.
     */
    public ApplyRefundModel(String TAG) {
        super(TAG);
    }

    @Override
    public void fileUpload(LocalMedia info, String type, BasePresenter<ApplyRefundContract.View>.MyStringCallBack callBack) {
        BaseApplication.getUser_2().getMobileToken();
        PostFormBuilder post = initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.fileUpload)
                .addParams("type", type);
        // Uploads the original file at getPath, not the compressed copy, and names it after the
        // last path segment: "/storage/DCIM/a.jpg" splits to end in "a.jpg". A path made only of
        // slashes splits to an empty array, so the request is sent without a file.
        String path = info.getPath();
        String[] strings = path.split("/");
        if (strings.length > 0) {
            post.addFile("file", strings[strings.length - 1], new File(path));
        }
        post.build()
                .execute(callBack);
    }

    @Override
    public void applyOrderRefund(String orderNo,
                                 String itemIds,
                                 String refundType,
                                 String refundReason,
                                 String refundAmount,
                                 String refundInstructions,
                                 String refundCredentials,
                                 BasePresenter<ApplyRefundContract.View>.MyStringCallBack callBack) {
        // The credentials arrive as one JSON string and travel as a single form field.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.applyOrderRefund)
                .addParams("orderNo", orderNo)
                .addParams("itemIds", itemIds)
                .addParams("refundType", refundType)
                .addParams("refundReason", refundReason)
                .addParams("refundAmount", refundAmount)
                .addParams("refundInstructions", refundInstructions)
                .addParams("refundCredentials", refundCredentials)
                .build()
                .execute(callBack);
    }

    @Override
    public void calculateRefundMoney(String orderNo,
                                     String itemIds,
                                     BasePresenter<ApplyRefundContract.View>.MyStringCallBack callBack) {
        // itemIds is the comma-joined id list built by the activity, such as "12,15".
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.calculateRefundMoney)
                .addParams("orderNo", orderNo)
                .addParams("itemIds", itemIds)
                .build()
                .execute(callBack);
    }

    @Override
    public void appQueryRefundReason(String orderState, BasePresenter<ApplyRefundContract.View>.MyStringCallBack callBack) {
        // orderState is the first item's order state, turned into text by the activity.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.appQueryRefundReason)
                .addParams("orderState", orderState)
                .build()
                .execute(callBack);
    }
}
