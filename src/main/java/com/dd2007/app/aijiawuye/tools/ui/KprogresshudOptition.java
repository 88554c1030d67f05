/*
 * Factory methods that build the app's loading dialog, with or without a label, and a plain
 * KProgressHUD; KprogresshudUtils uses the two LoadingDialog builders for its shared dialog.
 */
package com.dd2007.app.aijiawuye.tools.ui;

import android.content.Context;

import com.dd2007.app.aijiawuye.view.dialog.LoadingDialog;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * kprogresshud的配置
 *
 */
public class KprogresshudOptition {


    public static LoadingDialog getKProgressHUD(Context context){

        return new LoadingDialog.Builder(context).create();
    }

    public static LoadingDialog getKProgressHUD(Context context, String decription){

        return new LoadingDialog.Builder(context).setLable(decription).create();
    }

    public static KProgressHUD getProgressHUD(Context context){

        return new KProgressHUD(context);
    }

}
