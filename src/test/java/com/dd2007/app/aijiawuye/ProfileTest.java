/*
 * Tests the profile screen of a logged-in account against the in-process server: the fields shown,
 * and edits to name, sex, birthday, head photo and hobby tags. Each edit goes through the screen's
 * dialogs, and the test checks both the screen text and the user row on the server. Expected
 * values are read from that row, since its state lasts across the tests of the class.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby.UserHobbyActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen shows the stand-in's profile and edits name, sex, birthday, photo, tags. */
public class ProfileTest extends AppTestBase {

    /**
     * Logs in before launching, since the profile screen loads the logged-in user.
     */
    private static Activity open() {
        login("13800000001", "password1");
        return launch(UserInfoActivity.class, new Intent());
    }

    private static JsonObject user() {
        return server.find("users", "phone", "13800000001");
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Searches depth first, the view itself before its children in index order, and gives the
     * first NumberPicker found, or null when there is none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void profileShowsAndTheNameChanges() {
        Activity screen = open();
        // The stand-in keeps its state through the class, so the expected values are read from it.
        JsonObject user = user();
        // An account with no hobbyIds counts as 0 tags.
        int tags = user.has("hobbyIds") ? user.getAsJsonArray("hobbyIds").size() : 0;
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("个人资料", "张三", "13800000001",
                user.get("sex").getAsInt() == 1 ? "男" : "女", user.get("birthdate").getAsString(), "已选择" + tags + "个标签")));
        click(screen.findViewById(R.id.ll_username));
        EditText name = dialogView().findViewById(R.id.edt_username);
        assertEquals("张三", name.getText().toString());
        // A single space is refused like an empty name, and nothing is saved.
        name.setText(" ");
        click(dialogView().findViewById(R.id.tv_alter));
        assertEquals("用户名不能为空", lastToast());
        name.setText("王五");
        click(dialogView().findViewById(R.id.tv_alter));
        settle();
        assertEquals("修改成功", lastToast());
        assertEquals("王五", shown(screen, R.id.tv_username));
        assertEquals("王五", user().get("userName").getAsString());
    }

    @Test
    public void sexBirthdayAndPhotoAreSaved() throws Exception {
        Activity screen = open();
        click(screen.findViewById(R.id.ll_sex));
        // Picking an option saves at once; no confirm button is pressed.
        click(dialogView().findViewById(R.id.iv_select_woman));
        settle();
        assertEquals("女", shown(screen, R.id.tv_sex));
        assertEquals(0, user().get("sex").getAsInt());

        click(screen.findViewById(R.id.ll_select_date));
        // Only the first wheel is changed, to the year; the month and day keep the dialog's
        // values, so the date is expected to be 1992-06-16.
        firstWheel(dialogView()).setValue(1992);
        tap(dialogView(), "确定");
        settle();
        assertEquals("1992-06-16", user().get("birthdate").getAsString());
        assertEquals("1992-06-16", shown(screen, R.id.tv_birthdate));

        click(screen.findViewById(R.id.ll_head));
        tap(dialogView(), "从相册选择");
        // The picker's intent is taken so its result can be handed back to the screen.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia photo = new LocalMedia();
        File file = File.createTempFile("head", ".jpg");
        photo.setPath(file.getPath());
        photo.setCompressPath(file.getPath());
        // The file is marked compressed and given a compress path as well as a path.
        photo.setCompressed(true);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(photo)));
        settle();
        assertEquals("头像修改成功", lastToast());
        // The server stores the upload under a head/1_ key, so only the prefix is checked.
        assertTrue(user().get("headImgUrl").getAsString().startsWith("head/1_"));
    }

    @Test
    public void hobbyTagsAreChosenAndCounted() throws Exception {
        Activity screen = open();
        click(screen.findViewById(R.id.ll_hobby));
        Activity hobbies = follow(nextStarted());
        assertTrue(texts(hobbies).containsAll(java.util.Arrays.asList("兴趣标签", "运动", "宠物", "自定义")));
        click(hobbies.findViewById(R.id.btnRight));
        // Saving with no tag chosen is refused.
        assertEquals("请选择标签", lastToast());

        tap(hobbies.getWindow().getDecorView(), "运动");
        tap(hobbies.getWindow().getDecorView(), "自定义");
        // The custom tag dialog uses the same text field id as the name dialog.
        EditText tag = dialogView().findViewById(R.id.edt_username);
        click(dialogView().findViewById(R.id.tv_alter));
        assertEquals("标签名不能为空", lastToast());
        tag.setText("钓鱼");
        click(dialogView().findViewById(R.id.tv_alter));
        settle();
        assertTrue(texts(hobbies).contains("钓鱼"));
        click(hobbies.findViewById(R.id.btnRight));
        settle();
        assertEquals("添加成功", lastToast());
        assertTrue(hobbies.isFinishing());
        // Two tags are saved, the chosen 运动 and the new 钓鱼.
        assertEquals(2, user().getAsJsonArray("hobbyIds").size());
        assertEquals("已选择2个标签", shown(screen, R.id.tv_userPrivateHobby));
        // Opened again, the tag screen still offers the whole catalogue.
        click(open().findViewById(R.id.ll_hobby));
        assertTrue(texts(follow(nextStarted())).containsAll(java.util.Arrays.asList("运动", "宠物", "钓鱼")));
    }

    @Test
    public void rowsOpenTheirScreens() {
        Activity screen = open();
        click(screen.findViewById(R.id.ll_place));
        assertEquals(ReceivingAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(screen.findViewById(R.id.ll_update_login_password));
        Intent password = nextStarted();
        assertEquals(GetAuthcodeActivity.class.getName(), password.getComponent().getClassName());
        // The password row opens the code screen with page type 10004 and the phone filled in.
        assertEquals(10004, password.getIntExtra("page_type", 0));
        assertEquals("13800000001", password.getStringExtra("phone_number"));
    }
}
