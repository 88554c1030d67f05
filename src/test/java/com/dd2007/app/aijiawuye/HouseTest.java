/*
 * Runs house certification through its screens: proving identity, choosing project, building and
 * room, choosing a tenant, and the outcome of the review. HouseTestBase helpers such as identify,
 * choose, pick, click, next and text step from one screen to the next. The test server's tables
 * are read to check what was stored. House.review approves or rejects an application so its effect
 * on My house can be checked. The four tests cover a new owner's full path, the field checks of
 * the first screens, a room already under review, and a tenant's member with a rejection and
 * retry.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online.AuthenticationOnlineActivity;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.util.Collections;

import platform.House;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certifying a house: identity, project and room, tenant, the review's outcome. */
public class HouseTest extends HouseTestBase {

    @Test
    public void aNewOwnerCertifiesARoomAndSeesItOnceApproved() throws Exception {
        // The owner signed up in the app.
        RegisterTest.confirm(RegisterTest.next(RegisterTest.requestCode(GetAuthcodeActivity.REGISTER, "13900000009"),
                RegisterTest.sms("13900000009")), "secret123", "secret123");
        // The user is registered through the RegisterTest helpers before logging in, so the
        // account starts with no house.
        login("13900000009", "secret123");
        String userId = server.find("users", "phone", "13900000009").get("userId").getAsString();
        Activity main = launch(com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity.class, new Intent());
        ((RecyclerView) main.findViewById(R.id.type_recyclerview)).getChildAt(0).performClick();
        // The no-house popup is a window of its own: its "去认证" opens My house.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        // The popup is not among the activity's views, so the root views of all windows are read
        // by reflection from WindowManagerGlobal's private mViews field.
        java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // Iterates over a copy, because the click can close the popup and change the live list
        // during the loop.
        for (Object root : new java.util.ArrayList<>((java.util.List<?>) views.get(windows))) {
            View go = ((View) root).findViewById(R.id.tv_authentication_go);
            if (go != null) {
                go.performClick();
            }
        }
        Activity myHouse = next();
        assertTrue(texts(myHouse).contains("去认证"));
        click(myHouse, R.id.authentication);
        Activity online = next();
        ((RecyclerView) online.findViewById(R.id.selectPhoto)).getChildAt(0).findViewById(R.id.iv_grid_image).performClick();
        File photo = File.createTempFile("deed", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        shadowOf(online).receiveResult(nextStarted(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));

        // Owner identity through radio1, followed by choose with 1 and 0, leads to the room
        // screen, whose next button submits.
        Activity home = choose(identify(online, R.id.radio1), 1, 0);
        click(home, R.id.next);
        assertTrue(texts(next()).contains("提交成功"));
        // The submit also records an integral task for the user with rule type "6".
        assertEquals("6", server.find("house_integral_tasks", "userId", userId).get("ruleType").getAsString());
        JsonObject application = server.find("house_applications", "propertyId", "r201");
        // The application's ptAttachmentIds names the attachment whose file name must equal the
        // temporary photo's name, which shows the chosen photo was uploaded and linked.
        assertEquals(photo.getName(), server.find("house_attachments", "id",
                application.get("ptAttachmentIds").getAsString()).get("fileName").getAsString());
        assertTrue(texts(launch(MyHouseActivity.class, new Intent())).contains("房屋认证审核中，请耐心等待"));

        // Approving the application makes My house show the project, the room and the owner role,
        // and stores the certified home's id as the selected home.
        House.review(server, application.get("id").getAsString(), true);
        myHouse = launch(MyHouseActivity.class, new Intent());
        assertEquals("阳光花园", text(myHouse, R.id.house_name));
        assertEquals("1栋1单元201", text(myHouse, R.id.house_number));
        assertEquals("业主", text(myHouse, R.id.currentProperty));
        assertEquals(server.find("homes", "propertyId", "r201").get("id").getAsString(), DDSP.getSelectHomeId());
    }

    @Test
    public void theFirstScreensCheckTheirFieldsAndTheServerTheCode() throws Exception {
        login("13800000002", "password2");
        Activity online = launch(AuthenticationOnlineActivity.class, new Intent());
        // Each submit reports only the first check that fails, in order: empty name, phone format,
        // wrong code, missing certification type, then the server's comparison of the code.
        click(online, R.id.submit);
        assertEquals("客户名称不能为空", lastToast());
        type(online, R.id.customerName, "李四");
        // Ten digits, one short of a mobile number, so the code request is refused.
        type(online, R.id.customerPhoneNumber, "1380000000");
        click(online, R.id.getAuthenticationCode);
        assertEquals("请输入正确的手机号", lastToast());
        type(online, R.id.customerPhoneNumber, "13800000002");
        click(online, R.id.getAuthenticationCode);
        type(online, R.id.authenticationCode, "12");
        click(online, R.id.submit);
        assertEquals("验证码有误,请重新输入", lastToast());
        String right = server.find("house_sms", "mobile", "13800000002").get("code").getAsString();
        // Picks a value that differs from the stored code whatever it is: "1111" when the code is
        // "0000", otherwise "0000".
        type(online, R.id.authenticationCode, right.equals("0000") ? "1111" : "0000");
        click(online, R.id.submit);
        assertEquals("认证类型不能为空", lastToast());
        online.findViewById(R.id.radio2).performClick();
        click(online, R.id.submit);
        assertEquals("验证码错误", lastToast());
        // None of the refused submits started a screen.
        assertNull(nextStarted());

        // identify passes the checks with radio2 and returns the project search screen, whose
        // search with an empty name is refused.
        Activity project = identify(online, R.id.radio2);
        click(project, R.id.search);
        assertEquals("请输入项目名称", lastToast());
    }

    @Test
    public void aRefusedCertificationShowsWhyAndOpensNoResult() throws Exception {
        login("13800000002", "password2");
        Activity home = choose(identify(launch(AuthenticationOnlineActivity.class, new Intent()), R.id.radio1), 1, 0);
        // Meanwhile the same room was applied for from another phone.
        JsonObject pending = new JsonObject();
        // The record is written straight into house_applications for room r201 under the same user
        // with state examining, so the next submit meets a pending application.
        pending.add("userId", server.find("users", "phone", "13800000002").get("userId"));
        pending.addProperty("propertyId", "r201");
        pending.addProperty("state", "examining");
        server.table("house_applications").add(pending);
        click(home, R.id.next);
        assertEquals("该房间认证正在审核中", lastToast());
        // The refused submit starts no result screen.
        assertNull(nextStarted());
    }

    @Test
    public void aTenantsMemberChoosesTheTenantAndARejectionOffersARetry() throws Exception {
        login("13800000002", "password2");
        Activity home = choose(identify(launch(AuthenticationOnlineActivity.class, new Intent()), R.id.radio4), 1, 0);
        // The room chosen first has no tenant, so floor and number are picked again to reach r102,
        // which has one.
        assertEquals("该房间暂无租户", lastToast());
        pick(home, R.id.homeFloor, 0);
        pick(home, R.id.homeNumber, 1);
        click(home, R.id.next);
        Activity tenant = next();
        // The tenant's name is shown masked.
        assertEquals("赵**", text(tenant, R.id.tenantName));
        click(tenant, R.id.confirm);
        // Confirming without a choice is refused, and picking list row 0 then sets tenantId m4 on
        // the application.
        assertEquals("请选择租户", lastToast());
        pick(tenant, R.id.tenantList, 0);
        click(tenant, R.id.confirm);
        assertTrue(nextStarted().getComponent().getClassName().endsWith("AuthenticationResultActivity"));
        JsonObject application = server.find("house_applications", "propertyId", "r102");
        assertEquals("m4", application.get("tenantId").getAsString());

        // Rejecting the application gives My house a retry button, which reopens the online form
        // with the user's phone filled in.
        House.review(server, application.get("id").getAsString(), false);
        click(launch(MyHouseActivity.class, new Intent()), R.id.retry);
        assertEquals("13800000002", text(next(), R.id.customerPhoneNumber));
    }
}
