/*
 * Shows the app-update dialog and drives the download and install it offers. handleIntent reads
 * the dialog type, update info and downloaded file path from the launching intent. It closes the
 * activity if the data that type needs is missing, and otherwise shows UpdateDialog; it runs from
 * both onCreate and onNewIntent. The dialog callbacks start or stop DownLoadService, launch the
 * package installer, or close the activity. The service intent they keep in mIntent is also
 * stopped when an EventBus NetWorkState event reports the network lost.
 */
package com.dd2007.app.aijiawuye.MVP.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.NetWorkState;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.aijiawuye.service.DownLoadService;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.view.UpdateDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateTranparentBg extends AppCompatActivity {
    public static final String TYPE = "type_dialog";
    public static final String FILE_PATH = "file_path";
    public static final String DATA_BEAN = "data_bean";
    /**
     * true force update mode.
     * false optional update mode.
     */
    private boolean isForceUpdate = false;
    private boolean isDownloading = false;
    /**
     * UpdateContentBean.
     * 版本更新信息.
     */
    private UpdateContentBean updateBean;
    /**
     * 当前页面的对话框类型
     */
    private int type;

    private String filePath;
    /**
     * Holds the intent returned by DownLoadService.startDownload; it is null until a download
     * starts, and kept so the service can be stopped on cancel, install or network loss.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);
        // EventBus rejects registering the same subscriber twice, hence the check; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkState(NetWorkState state) {
        Log.e("qqqqqqq", "state: " + state.isConnected());
        // Only a lost connection matters: the running download is stopped and the user is told to
        // download again, while a regained connection does nothing.
        if (!state.isConnected()) {
            ToastUtils.showShort("网络状态变更，请重新下载");
            if (mIntent != null) {
                stopService(mIntent);
            }
        }
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            finishActivity();
            return;
        }
        updateBean = (UpdateContentBean) intent.getSerializableExtra(DATA_BEAN);
        // A missing type extra defaults to 1000, so an intent carrying only the update bean shows
        // the update dialog.
        type = intent.getIntExtra(TYPE, 1000);
        filePath = intent.getStringExtra(FILE_PATH);
        if (updateBean != null) {
            // Force mode is on only when getIsForceUpdate returns 2; without an update bean the
            // flag keeps its previous value, which is false by default.
            isForceUpdate = updateBean.getIsForceUpdate() == 2;
        }
        // 20000: install dialog
        if (type == 20000 && TextUtils.isEmpty(filePath)) {
            ToastUtils.showShort("下载文件地址获取失败");
            finishActivity();
            return;
        }
        // 1000: update dialog
        if (type == 1000 && updateBean == null) {
            ToastUtils.showShort("更新内容获取失败");
            finishActivity();
            return;
        }
        startUpdateDialog();
    }

    private void finishActivity() {
        this.finish();
        overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
    }

    private void startUpdateDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any dialog already shown under the "Update" tag is removed in the same transaction, so a
        // new intent through onNewIntent replaces the dialog rather than stacking a second one.
        UpdateDialog updateDialog = (UpdateDialog) getSupportFragmentManager().findFragmentByTag("Update");
        if (updateDialog != null) {
            transaction.remove(updateDialog);
        }
        updateDialog = (UpdateDialog) UpdateDialog.getInstance(type, updateBean, isForceUpdate);
        updateDialog.setClickListener(new UpdateDialog.DialogClickListener() {
            @Override
            public void updateNow(boolean isForce) {
                isDownloading = true;
                mIntent = DownLoadService.startDownload(
                        UpdateTranparentBg.this,
                        updateBean.getDownloadUrl(), isForce, ".apk");
                // In optional mode the activity closes while the download continues in the
                // service; in force mode the activity stays open.
                if (!isForce) {
                    finishActivity();
                }
            }

            @Override
            public void InstallNow(boolean isForce) {
                // Any download still running is stopped before the installer is launched for the
                // file at filePath.
                if (mIntent != null) {
                    stopService(mIntent);
                }
                File file = new File(filePath);
                Intent installIntent = AppTools.installIntent(UpdateTranparentBg.this, file);
                UpdateTranparentBg.this.startActivity(installIntent);
                if (!isForce) {
                    finishActivity();
                }
            }

            @Override
            public void InstallCancle() {
                finishActivity();
            }

            @Override
            public void updateCancle() {
                if (mIntent != null) {
                    stopService(mIntent);
                }
                finishActivity();
            }
        });
        updateDialog.show(transaction, "Update");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
