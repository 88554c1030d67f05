/*
 * Checks the share board from two entry points: the property web page's JavaScript bridge, and a
 * direct launch with title, content and URL extras. install() registers a package with
 * Robolectric's package manager so the board finds a share client present. The tests then read the
 * ACTION_SEND intent the board starts, the toast it shows, and whether it finishes.
 */
package com.dd2007.app.aijiawuye;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dd2007.app.aijiawuye.MVP.activity.DDShareBoard;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a page through the share board. */
public class ShareTest extends AppTestBase {

    /** JShare starts the client through utilcode's application, which outlives a test in Robolectric. */
    @org.junit.Before
    public void currentApplication() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Only the package name is filled in; the shadow package manager then lists that package as
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void pageSharedFromThePropertyPageReachesWechat() throws Exception {
        install("com.tencent.mm");
        login("13800000001", "password1");
        WebWYActivity page = launch(WebWYActivity.class, new Intent(app(), WebWYActivity.class)
                .putExtra(WebWYActivity.WY_URL, "http://wy.platform.example/wxOrApp/index.do?houseId=101"));
        // The bridge object is taken from the shadow WebView under the name "DD2007", so the test
        // calls webshare as page script would, passing the page's title.
        WebWYActivity.JSHook bridge = (WebWYActivity.JSHook) shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getJavascriptInterface("DD2007");
        bridge.webshare("小区活动报名");
        // follow turns the started intent into the running share board, so its buttons can be
        // clicked.
        DDShareBoard board = (DDShareBoard) follow(nextStarted());
        board.findViewById(R.id.ll_share_wechat).performClick();
        settle();
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text must end with the title, a newline and the page's own URL, with nothing
        // after the URL.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("小区活动报名\nhttp://wy.platform.example/wxOrApp/index.do?houseId=101"));
        assertEquals("分享成功", lastToast());
        assertTrue(board.isFinishing());
    }

    @Test
    public void shareWithoutTheClientIsRefusedAndALongTitleIsCut() throws Exception {
        String title = "仅剩3个名额，快来拼团吧！这是一段超过三十个字的很长很长很长很长的分享标题";
        Intent intent = new Intent(app(), DDShareBoard.class).putExtra(DDShareBoard.SHARE_TITLE, title)
                .putExtra(DDShareBoard.SHARE_CONTENT, "拼团").putExtra(DDShareBoard.SHARE_URL, "http://shop.platform.example/group?id=1");
        DDShareBoard board = launch(DDShareBoard.class, intent);
        board.findViewById(R.id.ll_share_qq).performClick();
        // Before the package is installed, the tap is refused with a toast and no intent is
        // started.
        assertEquals("没有安装客户端", lastToast());
        assertNull(nextStarted());
        install("com.tencent.mobileqq");
        // The board is launched again once the package is installed, so the next tap finds the
        // client.
        board = launch(DDShareBoard.class, intent);
        board.findViewById(R.id.ll_share_qzone).performClick();
        settle();
        // The subject must be the first 26 characters of the title plus "...", 29 characters in
        // all.
        assertEquals(title.substring(0, 26) + "...", nextStarted().getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
