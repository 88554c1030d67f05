/*
 * Drives the scan screen by feeding decoded text straight into its ZXingView, then checks which
 * screen, extras or toast each kind of code produces. scanner() logs in only when no user is held
 * yet and launches the screen with an optional scan type. scan() delivers one code and settles, so
 * the screen's handling has run before a test asserts. Each test reads the outcome through
 * nextStarted() and lastToast().
 */
package com.dd2007.app.aijiawuye;

import android.content.Intent;

import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.affirm_member.AffirmMemberActivity;
import com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;

import org.junit.Test;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What a scanned code opens. */
public class ScanTest extends AppTestBase {

    /**
     * Reusing an existing login means repeated launches within one test, as in the refusal test,
     * do not log in again.
     */
    private ScanActivity scanner(String scanType) {
        if (com.dd2007.app.aijiawuye.base.BaseApplication.getUser_2() == null) {
            login("13800000001", "password1");
        }
        Intent intent = new Intent(app(), ScanActivity.class);
        // A null type leaves the extra out, so the screen runs with whatever it does when no scan
        // type is given.
        if (scanType != null) {
            intent.putExtra(ScanActivity.SCAN_TYPE, scanType);
        }
        return launch(ScanActivity.class, intent);
    }

    private static void scan(ScanActivity scanner, String code) {
        ((ZXingView) scanner.findViewById(R.id.zxingview)).deliverScanResult(code);
        // settle runs the work the delivered result queued, so a started intent or toast exists
        // before the test reads it.
        settle();
    }

    @Test
    public void memberCodeOpensTheMemberConfirmation() {
        ScanActivity scanner = scanner(null);
        // The code id ends with a comma and the current time in milliseconds, so the code counts
        // as fresh. Everything after the "AddMember:" prefix must reach the confirmation screen
        // unchanged as ewm_data.
        String ewm = "http://house.platform.example/member?codeId=m1," + System.currentTimeMillis();
        scan(scanner, "AddMember:" + ewm);
        Intent next = nextStarted();
        assertEquals(AffirmMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ewm, next.getStringExtra("ewm_data"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void memberCodeOlderThanHalfAnHourIsRefused() {
        ScanActivity scanner = scanner(null);
        // The stamp is 31 * 60 * 1000 = 1,860,000 ms back, which is 31 minutes and one minute past
        // the half hour the test's name gives. The scanner must stay open and start nothing.
        scan(scanner, "AddMember:http://house.platform.example/member?codeId=m1," + (System.currentTimeMillis() - 31 * 60 * 1000L));
        assertEquals("二维码已失效", lastToast());
        assertNull(nextStarted());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void feeCodeOpensThePropertyPageWithTheUser() {
        ScanActivity scanner = scanner(null);
        scan(scanner, "http://wy.platform.example/fee?codeId=c9&type=fee");
        Intent next = nextStarted();
        assertEquals(WebWYActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra(WebWYActivity.WY_URL);
        // The property page gets the scanned URL with app fields appended after it, and user id,
        // token and phone at the end. The version value in between is not pinned.
        assertTrue(url, url.startsWith("http://wy.platform.example/fee?codeId=c9&type=fee&appType=AJWY&appVersionName="));
        assertTrue(url, url.endsWith("&userId=1&token=" + com.dd2007.app.aijiawuye.base.BaseApplication.getUser_2().getMobileToken() + "&phone=13800000001"));
    }

    @Test
    public void parkingCodeOpensTemporaryPayWithItsCodeAndMode() {
        // TEMP_PAY asks for a parking code. The query's codeId and type land in bundle_data as
        // codeId and payType.
        ScanActivity scanner = scanner(ScanActivity.TEMP_PAY);
        scan(scanner, "http://park.platform.example/q?codeId=p7&type=outpark");
        Intent next = nextStarted();
        assertEquals(TempPayNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p7", next.getBundleExtra("bundle_data").getString("codeId"));
        assertEquals("outpark", next.getBundleExtra("bundle_data").getString("payType"));
    }

    @Test
    public void codeOfAnotherKindThanAskedForOrOfNoKindIsRefused() {
        // Each line launches a fresh scanner, so each toast comes from its own screen. A TYPE_YKT
        // scanner refuses a parking code and a charging code with different toasts, and text that
        // is no URL gets the generic toast.
        scan(scanner(ScanActivity.TYPE_YKT), "http://park.platform.example/q?codeId=p7&type=prepay");
        assertEquals("请选择停车二维码", lastToast());
        scan(scanner(ScanActivity.TYPE_YKT), "http://charge.platform.example/q?codeId=s1");
        assertEquals("请选择充电二维码", lastToast());
        scan(scanner(null), "hello");
        assertEquals("请选择正确的二维码", lastToast());
        assertNull(nextStarted());
    }
}
