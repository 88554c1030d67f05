/*
 * Wraps one MyTalkBackZZWResponse.DataBean in zzwKeys, readable and settable and null until set.
 * The setter stores the reference, not a copy.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

public class TalkBackDeviceBean {

    private MyTalkBackZZWResponse.DataBean zzwKeys;

    public MyTalkBackZZWResponse.DataBean getZzwKeys() {
        return zzwKeys;
    }

    public void setZzwKeys(MyTalkBackZZWResponse.DataBean zzwKeys) {
        this.zzwKeys = zzwKeys;
    }
}
