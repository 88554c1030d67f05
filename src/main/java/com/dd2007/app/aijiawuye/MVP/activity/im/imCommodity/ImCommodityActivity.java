package com.dd2007.app.aijiawuye.MVP.activity.im.imCommodity;

/**
 *商品分享
 */

public class ImCommodityActivity {
}
