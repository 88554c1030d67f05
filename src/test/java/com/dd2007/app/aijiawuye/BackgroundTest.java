/*
 * Covers push message routing, the storing of vendor push tokens, the app update flow and the
 * handling of a lost network, all run against the platform server that AppTestBase starts. The
 * push tests launch UMpushTransmitActivity with a JSON payload and read the started-activity queue
 * in order: the target screen comes first and MainActivity after it. The update tests go through
 * offeredUpdate, which raises the server's version, logs in, opens MainActivity and follows the
 * update screen it starts. They keep that MainActivity in the main field for later checks on its
 * views. The download tests drive DownLoadService by hand and read its outcome from the
 * notification it posts.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.UMpushTransmitActivity;
import com.dd2007.app.aijiawuye.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.aijiawuye.service.DownLoadService;
import com.dd2007.app.aijiawuye.tools.DDSP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import platform.Misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages, the app update and the network state. */
public class BackgroundTest extends AppTestBase {

    /**
     * Puts the JSON into the "body" extra of an explicit intent. Inside the JSON, "body" holds the
     * page code or url, and "extra" holds fields the tests expect to reach the target screen.
     */
    private static Intent push(String json) {
        return new Intent(app(), UMpushTransmitActivity.class).putExtra("body", json);
    }

    @Test
    public void pushWithAPageCodeOpensThatScreenOverMainWithTheExtras() {
        // The page code under body.activity picks the target screen, and noticeId from the extra
        // object must arrive as an intent extra on it; MainActivity is started after the target,
        // so the queue yields the target first.
        launch(UMpushTransmitActivity.class, push("{\"body\":{\"activity\":\"ggtz17\"},\"extra\":{\"noticeId\":\"n1\"}}"));
        Intent target = nextStarted();
        assertEquals(WYNoticeActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("n1", target.getStringExtra("noticeId"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushCodesWithoutAScreenOpenMain() {
        // A "native" code whose pagePath names no class queues MainActivity twice; a body with no
        // code at all queues it once, and the assertNull shows nothing else was started.
        launch(UMpushTransmitActivity.class, push("{\"body\":{\"activity\":\"native\"},\"extra\":{\"pagePath\":\"no.such.Page\"}}"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        launch(UMpushTransmitActivity.class, push("{\"body\":{}}"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void pushWithAUrlOpensThePageWithTheUsersParameters() {
        // The login is needed because the expected URL carries the logged-in seed user's id, phone
        // and nickname.
        login("13800000001", "password1");
        launch(UMpushTransmitActivity.class, push("{\"body\":{\"url\":\"x\"},\"extra\":{\"url\":\"http://wy.platform.example/notice?id=1\"}}"));
        Intent web = nextStarted();
        assertEquals(WebWYActivity.class.getName(), web.getComponent().getClassName());
        // The push URL keeps its own query (id=1), and the user's fields are appended with "&":
        // userId=1, uid=1, typeForH5=Android, then phone and nickname.
        assertEquals("http://wy.platform.example/notice?id=1&userId=1&uid=1&typeForH5=Android&phone=13800000001&nickname=张三",
                web.getStringExtra(WebWYActivity.WY_URL));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushTokenOfAVendorIsKept() {
        // Addressing the receiver by class delivers the broadcast to it alone; its device_token
        // extra must become the token that DDSP.getDuoduPush returns.
        app().sendBroadcast(new Intent(app(), com.dd2007.app.aijiawuye.receiver.HuaweiPushReceiver.class).putExtra("device_token", "hw-token-1"));
        settle();
        assertEquals("hw-token-1", DDSP.getDuoduPush());
    }

    @Test
    public void xiaomiRegistrationKeepsTheTokenOnlyWhenItSucceeded() {
        // The first register command carries a non-zero result code and must leave the stored
        // token empty; only the second command, with code 0, stores its argument.
        app().sendBroadcast(new Intent(app(), com.dd2007.app.aijiawuye.receiver.XiaomiPushReceiver.class).putExtra("command_message",
                new com.xiaomi.mipush.sdk.MiPushCommandMessage("register", java.util.Arrays.asList("mi-failed"), 70000001)));
        settle();
        assertEquals("", DDSP.getDuoduPush());
        app().sendBroadcast(new Intent(app(), com.dd2007.app.aijiawuye.receiver.XiaomiPushReceiver.class).putExtra("command_message",
                new com.xiaomi.mipush.sdk.MiPushCommandMessage("register", java.util.Arrays.asList("mi-token-1"), 0)));
        settle();
        assertEquals("mi-token-1", DDSP.getDuoduPush());
    }

    @Test
    public void xiaomiAndMeizuMessagesOpenTheScreenTheirCodeNames() throws Exception {
        // The first intent the Xiaomi message starts is followed, and that screen then starts the
        // screen for code tpbj17 (the vote screen) and MainActivity, in that order.
        app().sendBroadcast(new Intent(app(), com.dd2007.app.aijiawuye.receiver.XiaomiPushReceiver.class).putExtra("push_message",
                new com.xiaomi.mipush.sdk.MiPushMessage("{\"body\":{\"activity\":\"tpbj17\"}}")));
        settle();
        follow(nextStarted());
        assertEquals(com.dd2007.app.aijiawuye.MVP.activity.main_home.vote.VoteActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A single Meizu broadcast carries both the token (push_id, which gets stored) and a
        // message whose code xqhd17 leads to WYEventActivity.
        app().sendBroadcast(new Intent(app(), com.dd2007.app.aijiawuye.receiver.MeizuTestPushReceiver.class)
                .putExtra("push_id", "mz-token-1").putExtra("push_message", "{\"body\":{\"activity\":\"xqhd17\"}}"));
        settle();
        assertEquals("mz-token-1", DDSP.getDuoduPush());
        follow(nextStarted());
        assertEquals(com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent.WYEventActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * This field is set by offeredUpdate so that tests can tap the main screen or read its network
     * tip later; it stays null in tests that never call offeredUpdate.
     */
    private MainActivity main;

    /** Logs in, opens the main screen with a newer version on the server and returns the update screen it opens. */
    private UpdateTranparentBg offeredUpdate(int stateX) throws Exception {
        // Raising the server's misc_version value and setting stateX makes the main screen's
        // version check offer an update; the callers pass 0, except forcedUpdateCannotBeDismissed
        // and the network test, which pass 1.
        server.data.getAsJsonObject("misc_version").addProperty("value", "2");
        server.data.getAsJsonObject("misc_version").addProperty("stateX", stateX);
        login("13800000001", "password1");
        main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        Intent intent;
        // The loop drains the queue up to the first UpdateTranparentBg intent and drops any
        // screens started before it; if the queue runs dry first, intent is null and the assertion
        // fails.
        while ((intent = nextStarted()) != null && !intent.getComponent().getClassName().equals(UpdateTranparentBg.class.getName())) {
            // other screens the main screen opens
        }
        assertTrue("no update offered", intent != null);
        return (UpdateTranparentBg) follow(intent);
    }

    private static View dialogView(UpdateTranparentBg bg, int id) {
        // The update dialog is a DialogFragment tagged "Update", so its views are looked up in its
        // Dialog rather than in the activity's layout.
        DialogFragment dialog = (DialogFragment) bg.getSupportFragmentManager().findFragmentByTag("Update");
        return dialog.getDialog().findViewById(id);
    }

    private static String notificationText() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first notification the manager holds; if nothing was posted, get(0) throws and
        // the test fails.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        return n.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndOfferedForInstall() throws Exception {
        UpdateTranparentBg bg = offeredUpdate(0);
        assertEquals("1.修复已知问题\n2.优化缴费流程", ((TextView) dialogView(bg, R.id.tv_alertDialog_UI_CONTENT)).getText().toString());
        dialogView(bg, R.id.tv_alertDialog_UI_COMFIRM).performClick();
        assertTrue(bg.isFinishing());
        // Robolectric only records startService, so the test takes the intent off the queue and
        // runs the service itself through buildService with flags 0 and startId 1.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        settle();
        assertEquals("下载完成，点击安装", notificationText());
        Intent install = nextStarted();
        assertEquals(UpdateTranparentBg.class.getName(), install.getComponent().getClassName());
        // After the download the service starts the update screen in install mode (TYPE 20000)
        // with the path of the saved file.
        assertEquals(20000, install.getIntExtra(UpdateTranparentBg.TYPE, 0));
        File apk = new File(install.getStringExtra(UpdateTranparentBg.FILE_PATH));
        // The file's bytes must equal the body the server serves for the new version, which shows
        // that the download wrote the response to the path handed to the install screen.
        assertEquals("APK-PACKAGE-OF-THE-NEW-VERSION", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        UpdateTranparentBg installScreen = (UpdateTranparentBg) follow(install);
        dialogView(installScreen, R.id.tv_alertDialog_UI_COMFIRM).performClick();
        // Confirming on the install screen must start an intent carrying the APK package MIME
        // type.
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }

    @Test
    public void anUpdateDownloadedWhileAnotherScreenIsOpenIsOfferedForInstallOnce() throws Exception {
        UpdateTranparentBg bg = offeredUpdate(0);
        dialogView(bg, R.id.tv_alertDialog_UI_COMFIRM).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The user goes on to the notices while the new version downloads.
        tap(main.getWindow().getDecorView(), "公告通知");
        follow(nextStarted());
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        settle();
        // The download finishes while the notices screen is in front; the assertNull proves the
        // install screen was started exactly once.
        assertEquals(UpdateTranparentBg.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        UpdateTranparentBg bg = offeredUpdate(1);
        // With stateX 1 the cancel button is gone, and back does not finish the screen even after
        // confirm has started the download.
        assertEquals(View.GONE, dialogView(bg, R.id.tv_alertDialog_UI_CANCLE).getVisibility());
        dialogView(bg, R.id.tv_alertDialog_UI_COMFIRM).performClick();
        bg.onBackPressed();
        assertFalse(bg.isFinishing());
    }

    @Test
    public void failedDownloadIsShownAndOffersNoInstall() {
        // The download intent is built directly from a URL for which the server has no file,
        // bypassing the update dialog.
        Intent download = DownLoadService.startDownload(app(), "http://app.platform.example/download/none.apk", false, ".apk");
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        settle();
        assertEquals("下载失败", notificationText());
        // After a failed download, no install screen may be started.
        assertNull(nextStarted());
    }

    @Test
    public void updateScreenWithoutItsDataCloses() {
        // TYPE 1000 without update data and TYPE 20000 without a file path must each toast and
        // finish at once; lastToast settles first so both have happened.
        Activity noBean = launch(UpdateTranparentBg.class, new Intent(app(), UpdateTranparentBg.class).putExtra(UpdateTranparentBg.TYPE, 1000));
        assertEquals("更新内容获取失败", lastToast());
        assertTrue(noBean.isFinishing());
        Activity noFile = launch(UpdateTranparentBg.class, new Intent(app(), UpdateTranparentBg.class).putExtra(UpdateTranparentBg.TYPE, 20000));
        assertEquals("下载文件地址获取失败", lastToast());
        assertTrue(noFile.isFinishing());
    }

    @Test
    public void losingTheNetworkShowsTheTipAndStopsTheDownload() throws Exception {
        UpdateTranparentBg bg = offeredUpdate(1);
        dialogView(bg, R.id.tv_alertDialog_UI_COMFIRM).performClick();
        // Takes the download start off the queue; the service is not run here and only has to be
        // stopped by the network change.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is saved so it can be restored after the loss is simulated.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION must produce a toast, a
        // stop of DownLoadService and the main screen's tip becoming visible.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals("网络状态变更，请重新下载", lastToast());
        assertEquals(DownLoadService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_network_tip).getVisibility());
        // Restoring the saved info and broadcasting again must hide the tip.
        shadowOf(cm).setActiveNetworkInfo(connected);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.tv_network_tip).getVisibility());
    }
}
