/*
 * Mutable request body pairing a kefuId and a type string with a list of media items from the
 * picture library.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImgsUpdateRequest {

    private String kefuId;
    /**
     * Stored by reference and null until setImgsList is called.
     */
    private List<LocalMedia> imgsList;
    private String type;

    public String getKefuId() {
        return kefuId;
    }

    public void setKefuId(String kefuId) {
        this.kefuId = kefuId;
    }

    public List<LocalMedia> getImgsList() {
        return imgsList;
    }

    public void setImgsList(List<LocalMedia> imgsList) {
        this.imgsList = imgsList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
