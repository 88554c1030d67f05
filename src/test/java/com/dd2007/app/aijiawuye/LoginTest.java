/*
 * Drives the login screen with typed input and checks where the user lands and what is stored. A
 * good login must fill the stored user, the application's user and identity, the saved user id and
 * the home list. Logging out and a login from another device must both clear the stored user and
 * send the device back to the login screen.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.message.message_inform.Message_InformActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.welcome.WelcomeActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in on the login screen, log out from the profile, and the forced logout on a 401. */
public class LoginTest extends AppTestBase {

    /**
     * Launches a new login screen for each attempt, types both fields, and returns the screen so
     * that its state can be checked.
     */
    private static LoginActivity typeAndLogin(String account, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_account)).setText(account);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        settle();
        return login;
    }

    @Test
    public void loginSavesTheUserAndOpensMain() {
        typeAndLogin("13800000001", "password1");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // User 1's data is saved in several stores, and each must agree on id 1 and its phone.
        assertEquals("1", ORMUtils.getUserInfo().getUserId());
        assertEquals("13800000001", BaseApplication.getUser_2().getPhone());
        assertEquals("1", DDSP.getUserId());
        assertEquals("houseUser", BaseApplication.getIdentity());
        // User 1 has two seeded houses.
        assertEquals(2, ORMUtils.getHomeList().size());
        // The next visit fills the account in.
        LoginActivity again = launch(LoginActivity.class, new Intent());
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.edt_account)).getText().toString());
    }

    @Test
    public void missingOrWrongInputKeepsTheUserOnTheScreen() {
        DDSP.saveUserAccount("");
        typeAndLogin("", "password1");
        assertEquals("请输入账号", lastToast());
        typeAndLogin("13800000001", "");
        assertEquals("请输入密码", lastToast());
        LoginActivity login = typeAndLogin("13800000001", "wrong");
        assertEquals("账号或密码有误", lastToast());
        typeAndLogin("13900000000", "password1");
        assertEquals("用户不存在", lastToast());
        // Four failed attempts: none finishes its screen, starts another or stores a user.
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        assertNull(BaseApplication.getUser_2());
    }

    @Test
    public void screenControls() {
        // On the first start the agreement overlay covers the screen until it is confirmed.
        DDSP.setIsFirstGo(true);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        View overlay = login.findViewById(R.id.rl_xieyibg);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(login.findViewById(R.id.tv_xieyiConfirm));
        assertEquals(View.GONE, overlay.getVisibility());
        // A new screen no longer shows it, so the confirmation is kept and not only hidden.
        assertEquals(View.GONE, launch(LoginActivity.class, new Intent()).findViewById(R.id.rl_xieyibg).getVisibility());

        EditText password = login.findViewById(R.id.edt_password);
        // The eye button toggles the password between shown and hidden, one click each way.
        click(login.findViewById(R.id.iv_is_hide));
        assertFalse(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_is_hide));
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);

        click(login.findViewById(R.id.tv_sign_in));
        Intent register = nextStarted();
        assertEquals(GetAuthcodeActivity.class.getName(), register.getComponent().getClassName());
        // The authcode screen serves both flows: page type 10001 registers, 10002 changes the
        // password.
        assertEquals(10001, register.getIntExtra("page_type", 0));
        click(login.findViewById(R.id.tv_alter_password));
        assertEquals(10002, nextStarted().getIntExtra("page_type", 0));

        // The first back press only warns and does not close the screen.
        login.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
    }

    @Test
    public void withoutPermissionsTheGuideDialogShows() {
        // With the camera permission denied, the screen adds the permission guide as a fragment
        // tagged guide_prems.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("guide_prems") != null);
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        login("13800000001", "password1");
        Activity info = launch(UserInfoActivity.class, new Intent());
        click(info.findViewById(R.id.ll_quit));
        settle();
        // Logging out asks first, so the dialog must be confirmed before anything happens.
        confirm();
        settle();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is opened with CLEAR_TOP, clearing the screens above it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(info.isFinishing());
        assertNull(ORMUtils.getUserInfo());
        // The server drops the user's token as well as the local user.
        assertFalse(server.find("users", "phone", "13800000001").has("mobileToken"));
        // The next start asks for the login again.
        launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLoginElsewhereSendsThisDeviceToLogin() {
        login("13800000001", "password1");
        // The server's token is replaced, so this device's next request is refused and the app
        // treats it as a login elsewhere.
        server.find("users", "phone", "13800000001").addProperty("mobileToken", "another-device");
        launch(Message_InformActivity.class, new Intent().putExtra("type", "2").putExtra("titles", "系统消息"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ORMUtils.getUserInfo());
    }

    /** Confirms the DDTextDialog on the screen. */
    static void confirm() {
        // Walks a copy of the shown dialogs so that a click which dismisses or opens a dialog
        // doesn't change the list being walked; every showing DDTextDialog is confirmed.
        for (Dialog dialog : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog instanceof DDTextDialog && dialog.isShowing()) {
                click(dialog.findViewById(R.id.tv_alertDialog_UI_COMFIRM));
            }
        }
        settle();
    }
}
