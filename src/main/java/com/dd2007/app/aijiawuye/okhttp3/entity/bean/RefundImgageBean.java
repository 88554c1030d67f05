/*
 * Holds a credential image path and id. The path has a getter and a setter, but the id has only a
 * setter, so nothing here reads it back.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class RefundImgageBean {

    private String credentialsPath;
    private String credentialsId;

    public String getCredentialsPath() {
        return credentialsPath;
    }

    public void setCredentialsPath(String credentialsPath) {
        this.credentialsPath = credentialsPath;
    }

    public void setCredentialsId(String credentialsId) {
        this.credentialsId = credentialsId;
    }
}
