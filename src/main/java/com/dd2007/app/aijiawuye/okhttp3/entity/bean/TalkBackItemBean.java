/*
 * Groups a list of MyTalkBackResponse entries under a depName string, both set by callers. The
 * setter keeps the caller's list reference, so later changes to that list show through
 * getTalkBackResponses.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;

import java.util.List;

public class TalkBackItemBean {

    private List<MyTalkBackResponse> talkBackResponses;
    private String depName;

    public List<MyTalkBackResponse> getTalkBackResponses() {
        return talkBackResponses;
    }

    public void setTalkBackResponses(List<MyTalkBackResponse> talkBackResponses) {
        this.talkBackResponses = talkBackResponses;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }
}
