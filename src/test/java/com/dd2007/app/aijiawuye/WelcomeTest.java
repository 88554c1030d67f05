/*
 * Checks where the splash screen leads. Without a stored login it opens login. With a stored
 * "phone-password" string it logs in again and opens main, but with a wrong password it returns to
 * login with the server's message. With no network it opens main only while the stored token
 * timestamp is under ten days old.
 */
package com.dd2007.app.aijiawuye;

import android.content.Intent;

import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.welcome.WelcomeActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.tools.DDSP;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The splash decides between the login screen and the main screen. */
public class WelcomeTest extends AppTestBase {

    @Test
    public void withoutStoredLoginTheSplashOpensLogin() {
        launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedLoginLogsInAgainAndOpensMain() {
        DDSP.savePhonePassword("13800000001-password1");
        launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After the stored login, BaseApplication holds the user (id 1 on the test server) and the
        // home data.
        assertEquals("1", BaseApplication.getUser_2().getUserId());
        assertNotNull(BaseApplication.getHomeDetailBean());
    }

    @Test
    public void aStoredPasswordWithAHyphenIsSentWhole() {
        server.find("users", "phone", "13800000002").addProperty("password", "pass-word2");
        // The password itself holds a hyphen, so the stored string must be split at the first
        // hyphen only, into 13800000002 and pass-word2.
        DDSP.savePhonePassword("13800000002-pass-word2");
        launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedLoginWithWrongPasswordOpensLoginWithTheServersMessage() {
        DDSP.savePhonePassword("13800000001-wrong");
        launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // 账号或密码有误 means the account or password is wrong.
        assertEquals("账号或密码有误", lastToast());
        assertNull(BaseApplication.getUser_2());
    }

    @Test
    public void offlineAStoredLoginOpensMainUntilItIsTenDaysOld() {
        DDSP.savePhonePassword("13800000001-password1");
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        // Nine days back is 777,600,000 ms, under the ten-day limit of 864,000,000 ms, so main
        // opens; eleven days back, 950,400,000 ms, leads to login.
        DDSP.saveTokenTimestamp(System.currentTimeMillis() - 9L * 24 * 3600 * 1000);
        launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        DDSP.saveTokenTimestamp(System.currentTimeMillis() - 11L * 24 * 3600 * 1000);
        launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
