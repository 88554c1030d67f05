/*
 * Declares the three roles of the car card application. The model sends each request against a
 * server base address and hands the raw reply to a presenter callback. The presenter parses that
 * reply, and the view receives the parsed lists, an end date, the card detail or the photo upload
 * outcome.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarPlaceBean;

import java.util.List;

public class ApplyCarCardContract {
    public interface View extends BaseView {
        void showCarPlace(List<SmartCarPlaceBean.DataBean> places);

        void showCarCardType(List<SmartCarCardType.DataBean> cardTypes);

        /**
         * Receives the saved card id and type when the photo chain finishes. Early failure paths
         * pass null and 0 instead.
         */
        void upLoadImageState(boolean isOk,String cardId,int type);

        /**
         * The presenter passes null here whenever the end date cannot be obtained, so the view
         * gets an answer on every path.
         */
        void showEndTime(String endDate);

        void queryCardDetailData(SmartCarCardDetail detail);
    }

    public interface Model {
        void queryCarPlace(String houseId, BasePresenter<View>.MyStringCallBack CallBack);

        void queryCarCardType(String wyUrl,String yardId, BasePresenter<View>.MyStringCallBack CallBack);

        void uploadPhoto(String wyUrl, String carNo,String cardId, String imageName1, String imagePath1, String imageName2, String imagePath2, BasePresenter<View>.MyStringCallBack CallBack);

        void queryEndTime(String wyUrl,String startDate,String number,BasePresenter<View>.MyStringCallBack CallBack);

        void uploadText(String wyUrl,ApplyCarCardBean applyCarCardBean,BasePresenter<View>.MyStringCallBack CallBack);

        void queryCardDetail(String wyUrl,String cardId,BasePresenter<View>.MyStringCallBack CallBack);
    }

    public interface Presenter {
        void queryCarPlace(String houseId);

        void queryCarCardType(String wyUrl,String yardId);

        /**
         * Takes no arguments because it works on the bean and card id stored by an earlier
         * uploadText call.
         */
        void uploadPhoto();

        void queryEndTime(String wyUrl,String startDate,String number);

        void uploadText(String wyUrl,ApplyCarCardBean applyCarCardBean);

        void queryCardDetail(String wyUrl,String cardId);
    }
}
