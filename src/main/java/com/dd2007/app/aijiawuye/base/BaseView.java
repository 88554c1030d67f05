/*
 * Contract a screen implements so that a presenter can show and hide progress indicators, show
 * messages, go back or start login, and get a Context.
 */
package com.dd2007.app.aijiawuye.base;

import android.content.Context;

/**
 * 描述：视图层基本接口
 */

public interface BaseView {

    void showProgressBar();

    void hideProgressBar();

    void showOpenDoorProgressBar(int value);


    void hideOpenDoorProgressBar(boolean success);

    public void showMsg(String msg);

    public void showMsg(int resId);

    public void showErrorMsg(String errorMsg);

    /**
     * BasePresenter calls startLogin and then back when a request fails with a 401.
     */
    void back();

    void startLogin();

    void onRefreshError();

    /**
     * This titled variant is the one BasePresenter's onBefore calls.
     */
    void showProgressBar(String title);

    Context getContext();

}
