/*
 * Model for the commodity-sharing screen; adds nothing beyond the tag it passes to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imCommodity;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class ImCommodityModel extends BaseModel implements ImCommodityContract.Model {
    public ImCommodityModel(String tag) {
        super(tag);
    }

}
