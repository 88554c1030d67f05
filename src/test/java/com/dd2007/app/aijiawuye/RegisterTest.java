/*
 * Covers registration, password reset and the pay password through the code screen, the
 * set-password screen and login. A phone first gets a code by passing the slider captcha; the code
 * is read back from the server's sms table and typed in, then the password screen checks its
 * rules. Success is judged by toasts, the screens started and the server's user rows, and for
 * login passwords by whether a real login leads on.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.MVP.activity.update_password.SetPasswordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.aijiawuye.tools.ErrorBean;
import com.dd2007.app.aijiawuye.view.RxSwipeCaptcha;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, SMS code, set and reset the login and pay passwords. */
public class RegisterTest extends AppTestBase {

    /** Opens the code screen, asks for the captcha and drags the slider onto the gap. */
    static GetAuthcodeActivity requestCode(int pageType, String phone) {
        GetAuthcodeActivity screen = launch(GetAuthcodeActivity.class, new Intent().putExtra("page_type", pageType)
                .putExtra("phone_number", phone));
        ((EditText) screen.findViewById(R.id.edt_phone_num)).setText(phone);
        click(screen.findViewById(R.id.tv_get_authcode));
        settle();
        View overlay = screen.findViewById(R.id.cv_swipe_home);
        RxSwipeCaptcha captcha = screen.findViewById(R.id.swipeCaptchaView);
        // Steps of 4 from 0 up to the maximum, checking each, until the overlay hides. If the gap
        // is at 37, the tries are 0, 4, …, 36 and then 40, which matches. Misses on the way leave
        // failure toasts, so only the toast after the last step counts.
        for (int x = 0; x <= captcha.getMaxSwipeValue() && overlay.getVisibility() == View.VISIBLE; x += 4) {
            captcha.setCurrentSwipeValue(x);
            captcha.matchCaptcha();
        }
        settle();
        return screen;
    }

    /**
     * Gives the last code sent to the phone, since later rows overwrite earlier ones, or null if
     * none was sent.
     */
    static String sms(String phone) {
        String code = null;
        for (JsonElement e : server.table("sms")) {
            JsonObject sent = e.getAsJsonObject();
            if (sent.get("mobile").getAsString().equals(phone)) {
                code = sent.get("code").getAsString();
            }
        }
        return code;
    }

    /** Types the code and goes on to the password screen. */
    static Activity next(GetAuthcodeActivity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.edt_authcode)).setText(code);
        click(screen.findViewById(R.id.btn_next));
        Intent next = nextStarted();
        // Null means the code was refused and no password screen started.
        return next == null ? null : follow(next);
    }

    static void confirm(Activity setPassword, String password, String again) {
        ((EditText) setPassword.findViewById(R.id.edt_password)).setText(password);
        ((EditText) setPassword.findViewById(R.id.edt_password2)).setText(again);
        click(setPassword.findViewById(R.id.btn_confirm));
        settle();
    }

    private static String hint(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_hint)).getText().toString();
    }

    private static boolean logsIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_account)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        settle();
        // Login counts as successful only when it starts another screen.
        return nextStarted() != null;
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        GetAuthcodeActivity screen = requestCode(GetAuthcodeActivity.REGISTER, "13900000001");
        assertEquals(View.GONE, screen.findViewById(R.id.cv_swipe_home).getVisibility());
        assertEquals("验证码已发送", lastToast());
        Activity setPassword = next(screen, sms("13900000001"));
        assertTrue(setPassword instanceof SetPasswordActivity);
        confirm(setPassword, "secret123", "secret123");
        assertEquals("注册成功", lastToast());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(setPassword.isFinishing());
        assertTrue(logsIn("13900000001", "secret123"));
    }

    @Test
    public void codeScreenChecks() throws Exception {
        // A 10-digit number beginning with 2 is refused before any captcha is shown.
        GetAuthcodeActivity screen = launch(GetAuthcodeActivity.class, new Intent().putExtra("page_type", 10001));
        ((EditText) screen.findViewById(R.id.edt_phone_num)).setText("2390000000");
        click(screen.findViewById(R.id.tv_get_authcode));
        assertEquals("请输入正确手机号", lastToast());
        // Before any code is asked for, "下一步" stays off.
        ((EditText) screen.findViewById(R.id.edt_phone_num)).setText("13900000002");
        ((EditText) screen.findViewById(R.id.edt_authcode)).setText("12");
        // Even with a code typed, the button stays disabled until a code has been requested.
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());

        // A slide that misses the gap is refused and the piece goes back.
        click(screen.findViewById(R.id.tv_get_authcode));
        settle();
        RxSwipeCaptcha captcha = screen.findViewById(R.id.swipeCaptchaView);
        captcha.setCurrentSwipeValue(0);
        captcha.matchCaptcha();
        assertEquals("验证失败:拖动滑块将悬浮头像正确拼合", lastToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_swipe_home).getVisibility());

        // A phone that is registered gets no register code, an unknown one no reset code.
        requestCode(GetAuthcodeActivity.REGISTER, "13800000001");
        assertEquals("该手机号已注册", lastToast());
        requestCode(GetAuthcodeActivity.FORGET_PASSWORD, "13900000003");
        assertEquals("该手机号未注册", lastToast());

        GetAuthcodeActivity wrong = requestCode(GetAuthcodeActivity.REGISTER, "13900000004");
        String code = sms("13900000004");
        // Always a wrong code: 1111 when the real one is 0000, else 0000.
        assertNull(next(wrong, code.equals("0000") ? "1111" : "0000"));
        assertEquals(ErrorBean.AUTHCODE_UNLIKE, lastToast());

        // Once the countdown ends a new code can be asked for, and its slider takes a drag again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        click(wrong.findViewById(R.id.tv_get_authcode));
        settle();
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.cv_swipe_home).getVisibility());
        // The drag bar is enabled again, so a second slide can be made.
        assertTrue(wrong.findViewById(R.id.dragBar).isEnabled());
    }

    @Test
    public void passwordRulesAndRecommendCode() throws Exception {
        Activity setPassword = next(requestCode(GetAuthcodeActivity.REGISTER, "13900000005"), sms("13900000005"));
        confirm(setPassword, "short", "short");
        // The rule messages show in the hint view, not as toasts.
        assertEquals(ErrorBean.PSW_ILLEGAL, hint(setPassword));
        confirm(setPassword, "secret123", "secret124");
        assertEquals(ErrorBean.PSW_UNLIKE, hint(setPassword));
        ((EditText) setPassword.findViewById(R.id.edt_recommendCode)).setText("NOPE");
        confirm(setPassword, "secret123", "secret123");
        assertEquals("推荐码错误，请重新输入", lastToast());
        // A bad recommend code stops registration before any user row is made.
        assertNull(server.find("users", "phone", "13900000005"));

        ((EditText) setPassword.findViewById(R.id.edt_recommendCode)).setText("R10001");
        confirm(setPassword, "secret123", "secret123");
        String id = server.find("users", "phone", "13900000005").get("userId").getAsString();
        JsonObject record = server.find("recommendRecords", "userId", id);
        // Code R10001 links the new user to recommender 1.
        assertEquals("1", record.get("recommendUserId").getAsString());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        Activity setPassword = next(requestCode(GetAuthcodeActivity.FORGET_PASSWORD, "13800000002"), sms("13800000002"));
        confirm(setPassword, "newpassword2", "newpassword2");
        assertEquals("修改成功", lastToast());
        assertTrue(setPassword.isFinishing());
        // The old password no longer logs in, and the new one does.
        assertFalse(logsIn("13800000002", "password2"));
        assertTrue(logsIn("13800000002", "newpassword2"));
    }

    @Test
    public void payPasswordFromTheProfile() throws Exception {
        login("13800000001", "password1");
        Activity info = launch(UserInfoActivity.class, new Intent());
        click(info.findViewById(R.id.ll_update_pay_password));
        Intent intent = nextStarted();
        // The pay password row opens the code screen with page type 10003, its phone field locked.
        assertEquals(10003, intent.getIntExtra("page_type", 0));
        GetAuthcodeActivity screen = (GetAuthcodeActivity) follow(intent);
        assertFalse(screen.findViewById(R.id.edt_phone_num).isEnabled());
        screen = requestCode(10003, "13800000001");
        Activity setPassword = next(screen, sms("13800000001"));
        // Five digits are refused; the pay password needs six.
        confirm(setPassword, "12345", "12345");
        assertEquals(ErrorBean.PAY_PSW_ILLEGAL, hint(setPassword));
        confirm(setPassword, "123456", "123456");
        assertEquals("设置成功", lastToast());
        // The pay password is stored as typed.
        assertEquals("123456", server.find("users", "phone", "13800000001").get("payPassword").getAsString());
        assertNotNull(setPassword);
    }
}
