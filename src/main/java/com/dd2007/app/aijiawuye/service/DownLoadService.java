/*
 * Downloads a file in a started service and shows its progress in one ongoing notification.
 * Callers use a static startDownload, which puts the URL and file suffix into the intent.
 * onStartCommand cancels any request carrying this service's tag, shows a 0% notification and
 * starts an OkHttpUtils download into a package-named folder on external storage. Progress redraws
 * the notification in 5% steps. On success, the notification gets a tap-to-install PendingIntent
 * and an EventBus DownloadService event carries the file path. On error, it is redrawn as failed.
 * Destroying the service cancels the tagged request.
 */
package com.dd2007.app.aijiawuye.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.DownloadService;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DownLoadService extends Service {
    private static final String TAG = "DDDownload";
    private static final String URL = "url";
    private static final String MIME = "mime";
    private final int tagID = 10001;
    private String downloadUrl;
    private NotificationManager mNotificationManager = null;
    private String filePath;
    private Intent installIntent;
    private PendingIntent pIntent;
    private String FILE_MIME;
    /**
     * Set only by the four-argument startDownload and not read within this class. Because it is
     * static, the last such call wins across all downloads.
     */
    public static boolean isForceUpdate;

    /**
     * 文件类型
     */
    public static class ClassMIME {
        /**
         * Used as the file suffix when the intent has no MIME extra, which gives the file name
         * download.apk.
         */
        public static final String APK = ".apk";
    }

    public static Intent startDownload(Context activity, String url, boolean isForce, String mime) {
        Intent intent = new Intent(activity, DownLoadService.class);
        intent.putExtra(URL, url);
        intent.putExtra(MIME, mime);
        isForceUpdate = isForce;
        activity.startService(intent);
        return intent;
    }

    /**
     * Leaves isForceUpdate at whatever an earlier call set.
     */
    public static Intent startDownload(Context activity, String url, String mime) {
        Intent intent = new Intent(activity, DownLoadService.class);
        intent.putExtra(URL, url);
        intent.putExtra(MIME, mime);
        activity.startService(intent);
        return intent;
    }

    private Bitmap mBitmap = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_dd);
        // The folder is the external storage root plus "/" plus the package name. The downloaded
        // file is written inside it as fileName followed by the suffix.
        filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getPackageName();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // The literal "url" key matches the value of the URL constant used by startDownload.
        downloadUrl = intent.getStringExtra("url");
        FILE_MIME = intent.getStringExtra(MIME);
        if (TextUtils.isEmpty(FILE_MIME)) {
            FILE_MIME = ClassMIME.APK;
        }
        setNotiction(this, 0);
        // Cancelling by tag first means a repeated start aborts the earlier download, so only the
        // newest request keeps running.
        OkHttpUtils.getInstance().cancelTag(TAG);
        downLoadFile(this, downloadUrl, FILE_MIME);
        // The address comes only with the starting intent, so the system does not restart the
        // service without one.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDownload();
        Log.e(TAG, "onDestroy");
        mNotificationManager = null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    private void stopDownload() {
        OkHttpUtils.getInstance().cancelTag(TAG);
    }


    /**
     * Last percentage drawn. It is shared by the progress callbacks to throttle notification
     * updates.
     */
    int previousPercent = 0;

    /**
     * 设置消息通知内容内容
     */
    private void setNotiction(Context context, int percent) {
        NotificationCompat.Builder mBuilder;
        // From Android O, notifications need a channel. Channel "123" is created on each update
        // with vibration off and a null sound, so progress redraws stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder().build();

            NotificationChannel channel = new NotificationChannel("123", "爱家心享", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.setSound(null, attributes);
            mNotificationManager.createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(context, "123");

        }else {
            mBuilder = new NotificationCompat.Builder(context);
        }
        mBuilder.setContentTitle(AppUtils.getAppName() + "版本更新")
                .setLargeIcon(mBitmap)
                .setSmallIcon(R.mipmap.icon_dd)
                .setContentText(percent < 0 ? "下载失败" : "正在下载    " + percent + "%")
                .setWhen(System.currentTimeMillis())
                .setProgress(100, percent < 0 ? 0 : percent, false)
                .setAutoCancel(false)
                .setOngoing(true);

        // The tap opens the installer only if onResponse has already built pIntent.
        if (percent >= 100) {
            if (pIntent != null) {
                mBuilder.setContentIntent(pIntent);
            }
            mBuilder.setContentText("下载完成，点击安装");
        }
        if (percent < 0) {// 下载失败
            isFail = true;
        } else {
            isFail = false;
        }
        // Null after onDestroy, so callbacks that arrive late post nothing.
        if (mNotificationManager != null) {
            mNotificationManager.notify(tagID, mBuilder.build());
        }
    }

    String fileName = "download";

    private void downLoadFile(Context context, String downloadUrl, String fileMime) {
        OkHttpUtils.get().url(downloadUrl).tag(TAG).build().execute(new FileCallBack(filePath, fileName + fileMime) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // Redraws happen only at exact multiples of 5 that are at least 5 above the last
                // one drawn. For example, with previousPercent 20, progress 0.23 gives 23 and is
                // skipped. Progress 0.25 gives 25, which passes, so the notification shows 25%.
                int percent = (int) (progress * 100);
                if (percent % 5 == 0) {
                    if (percent - previousPercent >= 5) {
                        Log.e(TAG, "" + progress);
                        previousPercent = percent;
                        setNotiction(context, previousPercent);//刷新消息通知的数据
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (mNotificationManager != null) {
                    // The progress notification is removed before the failure notification is
                    // posted under the same id.
                    mNotificationManager.cancel(tagID);
                }
                setNotiction(DownLoadService.this, -1);
            }

            @Override
            public void onResponse(File file, int id) {
                installIntent = AppTools.installIntent(context, file);
                // The activity is started from a notification rather than an activity, so it needs
                // FLAG_ACTIVITY_NEW_TASK.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pIntent = PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);//跳转到安装APP界面
                Log.e(TAG, "下载完成");
                // pIntent is assigned just above so that this 100% update attaches it as the tap
                // action.
                setNotiction(context, 100);//刷新消息通知的数据
                EventBus.getDefault().post(new DownloadService(true ,file.getPath()));
            }
        });
    }

    /**
     * Written on every notification update but not read within this class.
     */
    boolean isFail = false;


}
