package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_home;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.BuildingBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;

import java.util.List;
import java.util.Map;

public class SelectHomeContract {
    /**
     * showBuildingList is used for all four levels, and type picks the list: 0 building, 1 unit, 2
     * floor, 3 room. confirmRoomResult passes the tenant list (empty or null when no tenant choice
     * is needed) and the base address used for the upload and authentication.
     */
    interface View extends BaseView {
        /**
         * 显示楼栋列表
         *
         * @param buildingBean
         */
        void showBuildingList(List<BuildingBean.DataBean> buildingBean, int type);

        /**
         * 确认房间
         *
         * @param wyUrl
         */
        void confirmRoomResult(List<HomeBean> homeBeans, String wyUrl);

        /**
         * 上传图片请求结果
         *
         * @param ptAttachmentIdsStr
         */
        void getUploadImageResult(String ptAttachmentIdsStr);

        /**
         * 认证之后  启动下一个页面
         */
        void startResultActivity();
    }

    /**
     * Every call is asynchronous; results come back only through the callback. Maps passed in get
     * "appType" added, so callers must pass mutable maps.
     */
    interface Model {
        /**
         * 获取楼栋列表
         *
         * @param houseId
         * @param callback
         */
        void getBuildingList(String houseId, BasePresenter.MyStringCallBack callback);

        /**
         * 获取单元列表
         *
         * @param houseId
         * @param buildingId
         * @param callback
         */
        void getUnitList(String houseId, String buildingId, BasePresenter.MyStringCallBack callback);

        /**
         * 获取楼层列表
         *
         * @param houseId
         * @param unitId
         * @param callback
         */
        void getFloorList(String houseId, String unitId, BasePresenter.MyStringCallBack callback);

        /**
         * 获取房间列表
         *
         * @param houseId
         * @param floorId
         * @param callback
         */
        void getRomeList(String houseId, String floorId, BasePresenter.MyStringCallBack callback);

        /**
         * 确认房间
         *
         * @param params
         * @param callback
         */
        void confirmRoom(Map<String, String> params, BasePresenter.MyStringCallBack callback);

        /**
         * 上传图片
         *
         * @param wyUrl 微服务地址
         * @param imagePaths 图片路径
         * @param callback 接口回调的数据
         */
        void uploadImages(String wyUrl, List<String> imagePaths, BasePresenter.MyStringCallBack callback);

        /**
         * 房产认证
         *
         * @param params
         * @param callback
         */
        void authentication(Map<String, String> params, BasePresenter.MyStringCallBack callback);

        /**
         * 更新积分
         *
         * @param callback
         */
        void updateMarketIntegralSurvey(BasePresenter.MyStringCallBack callback);
    }

    /**
     * Mirrors the Model calls without callbacks; results reach the View through
     * SelectHomeContract.View.
     */
    interface Presenter {
        void getBuildingList(String houseId);
        void getUnitList(String houseId, String buildingId);
        void getFloorList(String houseId, String unitId);
        void getRomeList(String houseId, String floorId);
        void confirmRoom(Map<String, String> params);
        void authentication(Map<String, String> params);
        void updateMarketIntegralSurvey();
        /**
         * wyUrl is used as a prefix of the upload address and must come from a confirm-room
         * result.
         */
        void uploadImages(String wyUrl, List<String> imagePaths);
    }
}
