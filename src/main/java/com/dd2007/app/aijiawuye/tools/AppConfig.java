/*
 * Holds string constants read elsewhere in the app: identifiers, a log tag value, a JSON
 * content-type value and the codes of several advertisement positions.
 */
package com.dd2007.app.aijiawuye.tools;

public class AppConfig {

    public static final String APP_TYPE = "AJWY";
    public static final String TAG = "DD2007";
    public static final String HEADER_APP = "dianshenghuoapp";
    /**
     * A JSON media type with an explicit UTF-8 charset.
     */
    public static final String HEADER_CROSS = "application/json; charset=utf-8";
    public static final String PUSH_TYPE = "userId";
    //广告位代码 启动页
    public static final String QiDongYe_AD = "adsensePositionStartPage";
    //广告位代码 详情页
    public static final String XiangQingYe_AD = "adsensePositionDetailspage";
    //广告位代码 弹窗
    public static final String TanChuang_AD = "adsensePositionPopup";
    //广告位代码 物业首页轮播
    public static final String ShouYeLunBo_AD = "syadsensePositionRotaryPlantingMap";
    //广告位代码 缴费查询页面轮播
    public static final String ChaBoLunBo_AD = "xqadsensePositionRotaryPlantingMap";


}
