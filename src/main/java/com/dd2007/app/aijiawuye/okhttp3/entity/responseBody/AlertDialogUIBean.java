/*
 * Serializable set of dialog values: an int targetId, windowTitle, comfirmText, extraData and
 * dialogContent strings, and cancle and showCancleText flags, exposed through getters only.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.io.Serializable;

public class AlertDialogUIBean implements Serializable {

    private int targetId;
    private String windowTitle;
    private String comfirmText;
    private String extraData;
    private String dialogContent;
    /**
     * Both booleans start false and neither has a setter in this class.
     */
    private boolean cancle;
    private boolean showCancleText;

    public int getTargetId() {
        return targetId;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public String getComfirmText() {
        return comfirmText;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public boolean isCancle() {
        return cancle;
    }

    public boolean isShowCancleText() {
        return showCancleText;
    }
}
