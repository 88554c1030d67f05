/*
 * Groups the three roles of the temporary-parking payment screen: the Model sends each request and
 * reports to a presenter callback, the Presenter offers the same calls without callbacks, and the
 * View receives the parsed results. The fee lookup comes in two forms, one that uses a scanned
 * parking QR code and one that uses only the plate number.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;

import java.util.List;

/**
 * <p>描述：临停缴费</p>
 */
public class TempPayNewContract {
    public interface Model {
        /**
         * Each Model method sends one request and hands the raw reply to the given callback, which
         * parses it.
         */
        void getQrcodeData(String codeId,BasePresenter<TempPayNewContract.View>.MyStringCallBack myStringCallBack);
        void getCarLTFee(String carNumber, SmartCarQRCodeBean qRCodeBean,BasePresenter<View>.MyStringCallBack callBack);
        void getCarLTFee(String carNumber,BasePresenter<View>.MyStringCallBack myStringCallBack);
        void addPalyAndConsumptionByApp(String putOfRecordId, String type,BasePresenter<View>.MyStringCallBack callBack);//上传
    }
    /**
     * Presenter methods mirror the Model's but take no callback, because the presenter makes one
     * itself.
     */
    public interface Presenter {
        void getQrcodeData(String codeId);
        void getCarLTFee(String carNumber,SmartCarQRCodeBean qRCodeBean);
        void getCarLTFee(String carNumber);
        void addPalyAndConsumptionByApp(String putOfRecordId, String type);
    }
    public interface View extends BaseView {
        /**
         * Gets the QR code lookup result only when its data part is present.
         */
        void setAreaData(SmartCarQRCodeBean qRCodeBean);
        /**
         * Gets the fee result only when its data list has at least one entry.
         */
        void setCarLTFee(CarLTFeeNewResponse response);
        /**
         * 显示轮播图
         */
        void setBannerPath(List<AdListResponse.DataBean.AdsenseItemBean> bannerList, int type);
    }

}
