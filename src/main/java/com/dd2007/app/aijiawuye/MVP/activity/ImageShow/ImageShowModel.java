/*
 * Model with no methods of its own; it passes ClassName to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.ImageShow;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class ImageShowModel extends BaseModel implements ImageShowContract.Model {
    public ImageShowModel(String ClassName) {
        super(ClassName);
    }
}
