/*
 * Holds a single depName string and, unlike its siblings, does not extend BaseResponse.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

public class MyTalkBackResponse {

    private String depName;

    public String getDepName() {
        return depName;
    }
}
