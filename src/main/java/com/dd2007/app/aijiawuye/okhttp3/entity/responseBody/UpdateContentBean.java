/*
 * Serializable record of update details: an int isForceUpdate flag, content text, a download URL,
 * and date and version strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.io.Serializable;

public class UpdateContentBean implements Serializable {

    /**
     * An int, so it is 0 until it is set through setIsForceUpdate or by whatever fills the object.
     */
    private int isForceUpdate;
    private String date;
    private String content;
    private String downloadUrl;
    private String version;

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
