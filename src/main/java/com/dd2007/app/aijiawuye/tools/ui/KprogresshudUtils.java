/*
 * Shows and hides one app-wide loading dialog and one door-opening dialog, each kept in a static
 * field so any screen can dismiss what another showed. A show call does nothing while its dialog
 * is already visible. Otherwise it drops any stale instance, builds a new one, and shows it only
 * if the Activity is not finishing. dismiss and dismissOpenDooeDialog clear the fields so the next
 * show starts fresh.
 */
package com.dd2007.app.aijiawuye.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dd2007.app.aijiawuye.view.dialog.LoadingDialog;
import com.dd2007.app.aijiawuye.view.dialog.OpeningDoorDialog;

/**
 * kprogresshud.jar的使用
 *
 */

public class KprogresshudUtils {

    /**
     * Null when no loading dialog is held; only the show methods and dismiss change it.
     */
    private static LoadingDialog loadingDialog;
    private static OpeningDoorDialog openingDoorDialog;
    private static final String TAG = "KprogresshudUtils";

    public static void show(Context context){
        if (loadingDialog!=null && loadingDialog.isShowing()){

        }else {

            if (loadingDialog!=null){

                dismiss();
            }

            loadingDialog = KprogresshudOptition.getKProgressHUD(context);
            boolean finishing = true;
            // The Context must be an Activity: any other Context throws ClassCastException here,
            // after loadingDialog was already replaced.
            finishing = ((Activity) context).isFinishing();
            if (!finishing && !loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }

    }

    public static void show(Context context,String description){
        if (loadingDialog!=null && loadingDialog.isShowing()){

        }else {
            if (loadingDialog!=null){
                dismiss();
            }

            loadingDialog = KprogresshudOptition.getKProgressHUD(context,description);
            boolean finishing = true;
            finishing = ((Activity) context).isFinishing();
            if (!finishing && !loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }

    }

    /**
     * 开门dialog
     */
    public static void showOpeningDoor(Context context, int status){
        if (openingDoorDialog!=null &&openingDoorDialog.isShowing()){

        }else {

            if (openingDoorDialog!=null){

                openingDoorDialog.dismiss();
                openingDoorDialog = null;
            }

            // Status 0 is logged as opening, 1 as success and any other value as failure; the same
            // status is passed to the dialog.
            if (status == 0) {
                Log.e(TAG,"opening...");
            }else if (status == 1){
                Log.e(TAG,"open success");

            }else {
                Log.e(TAG,"open fail");
            }

            openingDoorDialog = new OpeningDoorDialog.Builder(context).setStatus(status).create();
            boolean finishing = true;
            finishing = ((Activity) context).isFinishing();
            if (!finishing && !openingDoorDialog.isShowing()){
                openingDoorDialog.show();
            }

        }

    }

    public static void dismiss(){
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    public static void dismissOpenDooeDialog(boolean showDoor){
        Log.e(TAG,"open dismiss");
        // A dialog that exists but is no longer showing is left in the field; the next
        // showOpeningDoor dismisses and replaces it.
        if (openingDoorDialog!=null && !openingDoorDialog.getOwnerActivity().isDestroyed()){
            if (openingDoorDialog.isShowing()){
                openingDoorDialog.dismiss(showDoor);
                openingDoorDialog = null;
            }
        }
    }

}
