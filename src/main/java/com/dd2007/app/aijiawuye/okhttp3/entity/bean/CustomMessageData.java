package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

public class CustomMessageData implements Serializable {

    /**
     * These values are the valid messgeType codes. A new instance defaults to TYPE_COMMODITY.
     */
    public static final int TYPE_COMMODITY = 1;//商品
    public static final int TYPE_MAP = 2;//地图
    public static final int TYPE_COUPON = 3;//优惠券
    public static final int TYPE_ORDER = 4;//订单
    public static final int TYPE_ROBOT = 5;//机器人


    /**
     * 消息类型
     */
    public int messgeType = TYPE_COMMODITY;

    public String itemId;//商品Id

    public String title;//标题

    public int state;//状态

    public String imagePath;//图片路径

    public String price;//价格

    public String subTitle;//小标题

    public String couponId; //优惠券id

    /**
     * Stored as an int, not a boolean. Its value is 0 when unset.
     */
    public int couponEffective; //优惠券已领取

    public String preferentialAmount; //优惠金额

    public String preferentialContent; //优惠描述

    public String startDate;//开始日期

    public String endDate;//结束日期

    public String itemInfo;//商品信息

    public String itemName;//商品名称

    public String orderNo;//订单号

    public int orderState;//订单状态

    public String createTime; //创建时间

    public String recordPayPrice;//最终支付金额

    public int preferentialType;//优惠类型

    public int ceDateNum;

    /**
     * These default to 0.0 when unset, which cannot be told apart from a real zero coordinate.
     */
    public double longitude;

    public double latitude;

    public String exchangeIntegral;//积分

    /**
     * This list is null unless it is set.
     */
    public List<String> autoReplys;//自动回复

}
