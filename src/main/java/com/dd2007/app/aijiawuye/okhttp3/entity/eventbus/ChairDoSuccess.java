/*
 * Immutable pair of a success flag and a pay result string, both fixed by the constructor and
 * exposed only through getters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class ChairDoSuccess {

    private boolean success;
    private String payResult;

    public ChairDoSuccess(boolean success, String payResult) {
        this.success = success;
        this.payResult = payResult;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPayResult() {
        return payResult;
    }
}
