package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member.AddMemberActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online.AuthenticationOnlineActivity;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.Predicate;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import platform.House;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: certifying a house, my house with its members, adding members and switching houses. */
public class HouseTest extends AppTestBase {

    /** The platform stand-in lives for the whole class: each test starts from the seed houses. */
    @Before
    public void seedHouses() throws Exception {
        for (String file : new String[]{"platform-data.json", "data-house.json"}) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/platform/" + file)),
                    "UTF-8")).getAsJsonObject();
            for (String key : new String[]{"homes", "house_projects", "house_members"}) {
                if (seed.has(key)) {
                    server.data.add(key, seed.get(key));
                }
            }
        }
        server.data.remove("house_applications");
        server.data.remove("house_codes");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** A row of a list, scrolled into view. */
    private static View row(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pick(Activity activity, int listId, int position) {
        row(activity.getWindow().getDecorView(), listId, position).performClick();
        settle();
    }

    private static Activity next() throws Exception {
        return follow(nextStarted());
    }

    /** Fills in and checks name, phone, SMS code and role, as a user does on the first screen. */
    private static Activity identify(Activity online, int role) throws Exception {
        type(online, R.id.customerName, "李四");
        type(online, R.id.customerPhoneNumber, "13800000002");
        click(online, R.id.getAuthenticationCode);
        type(online, R.id.authenticationCode, server.find("house_sms", "mobile", "13800000002").get("code").getAsString());
        online.findViewById(role).performClick();
        click(online, R.id.submit);
        return next();
    }

    /** Chooses project, building, unit, floor and room by their positions. */
    private static Activity choose(Activity project, int floor, int room) throws Exception {
        type(project, R.id.searchContent, "花园");
        click(project, R.id.search);
        pick(project, R.id.projectResult, 0);
        Activity home = next();
        pick(home, R.id.homeBuilding, 0);
        pick(home, R.id.homeUnit, 0);
        pick(home, R.id.homeFloor, floor);
        pick(home, R.id.homeNumber, room);
        return home;
    }

    @Test
    public void aNewOwnerCertifiesARoomAndSeesItOnceApproved() throws Exception {
        login("13800000002", "password2");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        assertTrue(texts(myHouse).contains("去认证"));
        click(myHouse, R.id.authentication);
        Activity online = next();
        ((RecyclerView) online.findViewById(R.id.selectPhoto)).getChildAt(0).findViewById(R.id.iv_grid_image).performClick();
        File photo = File.createTempFile("deed", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        shadowOf(online).receiveResult(nextStarted(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));

        Activity home = choose(identify(online, R.id.radio1), 1, 0);
        click(home, R.id.next);
        assertTrue(texts(next()).contains("提交成功"));
        JsonObject application = server.find("house_applications", "propertyId", "r201");
        assertEquals(photo.getName(), server.find("house_attachments", "id",
                application.get("ptAttachmentIds").getAsString()).get("fileName").getAsString());
        assertTrue(texts(launch(MyHouseActivity.class, new Intent())).contains("房屋认证审核中，请耐心等待"));

        House.review(server, application.get("id").getAsString(), true);
        myHouse = launch(MyHouseActivity.class, new Intent());
        assertEquals("阳光花园", text(myHouse, R.id.house_name));
        assertEquals("1栋1单元201", text(myHouse, R.id.house_number));
        assertEquals("业主", text(myHouse, R.id.currentProperty));
        assertEquals(server.find("homes", "propertyId", "r201").get("id").getAsString(), DDSP.getSelectHomeId());
    }

    /** The texts of the member rows of a My house group. */
    private static String group(Activity myHouse, int position) {
        View group = row(myHouse.getWindow().getDecorView(), R.id.m_recycler_view, position);
        // The group's own title, not the avatar of the same id in its member rows.
        String out = ((TextView) ((ViewGroup) group).getChildAt(2)).getText().toString();
        for (int i = 0; i < ((RecyclerView) group.findViewById(R.id.memberList)).getAdapter().getItemCount(); i++) {
            View member = row(group, R.id.memberList, i);
            out += "[" + ((TextView) member.findViewById(R.id.memberName)).getText() + ", "
                    + ((TextView) member.findViewById(R.id.memberRelationship)).getText() + "]";
        }
        return out;
    }

    @Test
    public void myHouseListsTheMembersAndSwitchesToAnotherHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        assertEquals("1栋1单元101", text(myHouse, R.id.house_name));
        assertEquals("业主", text(myHouse, R.id.currentProperty));
        assertEquals("家庭成员[王芳, 夫妻]", group(myHouse, 0));

        click(myHouse, R.id.switchHouse);
        Activity switcher = next();
        assertEquals(2, ((RecyclerView) switcher.findViewById(R.id.houseList)).getAdapter().getItemCount());
        pick(switcher, R.id.houseList, 1);
        assertTrue(switcher.isFinishing());
        assertEquals("1栋1单元102", text(myHouse, R.id.house_name));
        assertEquals("租户信息[赵六, 租户]", group(myHouse, 0));
        assertEquals("h2", DDSP.getSelectHomeId());
    }

    /** Clicks the view showing the text in the latest dialog, after choosing a wheel position. */
    private static void answerDialog(int wheel, String button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (wheel >= 0) {
            ((NumberPicker) find(root, v -> v instanceof NumberPicker)).setValue(wheel);
        }
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(button)) {
                v.performClick();
            }
        }
        settle();
    }

    private static View find(View root, Predicate<View> which) {
        if (which.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject member(String name) {
        return server.find("house_members", "name", name);
    }

    @Test
    public void anOwnerAddsAMemberWhoThenHasTheHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        click(myHouse, R.id.addMember);
        Activity add = next();
        click(add, R.id.save);
        assertEquals("成员名称不能为空", lastToast());
        type(add, R.id.memberName, "李四");
        click(add, R.id.save);
        assertEquals("请输入手机号码", lastToast());
        type(add, R.id.memberNumber, "2380000000");
        click(add, R.id.save);
        assertEquals("请输入正确的手机号", lastToast());
        type(add, R.id.memberNumber, "13900000003");
        click(add, R.id.save);
        assertEquals("该成员已存在", lastToast());

        type(add, R.id.memberNumber, "13800000002");
        click(add, R.id.layout_select_relation);
        answerDialog(4, "确定");
        click(add, R.id.save);
        assertEquals("子女", nextStarted().getStringExtra("relationShip"));
        assertEquals("15", member("李四").get("memberType").getAsString());
        assertTrue(server.find("homes", "id", "h1").getAsJsonArray("memberIds").toString().contains("\"2\""));
        myHouse = launch(MyHouseActivity.class, new Intent());
        assertEquals("家庭成员[王芳, 夫妻][李四, 子女]", group(myHouse, 0));
    }

    @Test
    public void aMembersRelationIsChangedAndTheMemberDeleted() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        View group = row(myHouse.getWindow().getDecorView(), R.id.m_recycler_view, 0);
        row(group, R.id.memberList, 0).performClick();
        Activity member = next();
        assertEquals("夫妻", text(member, R.id.relationship));
        click(member, R.id.layout_relationship);
        answerDialog(2, "确定");
        assertEquals("父母", text(member, R.id.relationship));
        assertEquals("13", member("王芳").get("memberType").getAsString());

        click(member, R.id.deleteMember);
        answerDialog(-1, "确定");
        assertEquals("删除成功", lastToast());
        assertNull(member("王芳"));
        assertTrue(member.isFinishing());
        assertEquals(0, ((RecyclerView) myHouse.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theHouseDetailsShowItsFiguresAndCancellingLeavesTheHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        click(myHouse, R.id.viewMore);
        Activity details = next();
        assertEquals("89.5㎡", text(details, R.id.buildArea));
        assertEquals("钱管家", text(details, R.id.housekeeperName));
        assertEquals("E101", text(details, R.id.wattHourMeter));
        click(details, R.id.cancelAuthentication);
        answerDialog(-1, "确定");
        assertFalse(server.find("homes", "id", "h1").getAsJsonArray("memberIds").toString().contains("\"1\""));
        assertEquals("1栋1单元102", text(myHouse, R.id.house_name));
    }

    @Test
    public void aScannedMemberCodeAddsTheScanningUserUntilItExpires() throws Exception {
        login("13800000001", "password1");
        Activity add = launch(AddMemberActivity.class, new Intent().putExtra("current_house",
                PlatformServer.GSON.fromJson(server.find("homes", "id", "h1"), HomeBean.class)));
        String code = QRCodeDecoder.syncDecodeQRCode(((android.graphics.drawable.BitmapDrawable)
                ((ImageView) add.findViewById(R.id.qrCode)).getDrawable()).getBitmap());
        assertTrue(code, code.startsWith("AddMember:http"));

        login("13800000002", "password2");
        Activity scan = launch(ScanActivity.class, new Intent());
        QRCodeView camera = scan.findViewById(R.id.zxingview);
        camera.deliverScanResult("AddMember:" + code.substring(10, code.lastIndexOf(',') + 1)
                + (System.currentTimeMillis() - 31 * 60 * 1000L));
        assertEquals("二维码已失效", lastToast());
        assertNull(nextStarted());
        scan = launch(ScanActivity.class, new Intent());
        ((QRCodeView) scan.findViewById(R.id.zxingview)).deliverScanResult(code);
        Activity affirm = next();
        click(affirm, R.id.btn_affirm);
        assertEquals("姓名不能为空", lastToast());
        type(affirm, R.id.edt_name, "李四");
        server.table("house_codes").get(0).getAsJsonObject().addProperty("createdAt", 0L);
        click(affirm, R.id.btn_affirm);
        assertEquals("二维码已失效", lastToast());
        server.table("house_codes").get(0).getAsJsonObject().addProperty("createdAt", System.currentTimeMillis());
        click(affirm, R.id.btn_affirm);
        assertEquals("添加成功", lastToast());
        assertEquals("h1", member("李四").get("homeId").getAsString());
        assertTrue(nextStarted().getComponent().getClassName().endsWith("MyHouseActivity"));
    }

    @Test
    public void theFirstScreensCheckTheirFieldsAndTheServerTheCode() throws Exception {
        login("13800000002", "password2");
        Activity online = launch(AuthenticationOnlineActivity.class, new Intent());
        click(online, R.id.submit);
        assertEquals("客户名称不能为空", lastToast());
        type(online, R.id.customerName, "李四");
        type(online, R.id.customerPhoneNumber, "1380000000");
        click(online, R.id.getAuthenticationCode);
        assertEquals("请输入正确的手机号", lastToast());
        type(online, R.id.customerPhoneNumber, "13800000002");
        click(online, R.id.getAuthenticationCode);
        type(online, R.id.authenticationCode, "12");
        click(online, R.id.submit);
        assertEquals("验证码有误,请重新输入", lastToast());
        String right = server.find("house_sms", "mobile", "13800000002").get("code").getAsString();
        type(online, R.id.authenticationCode, right.equals("0000") ? "1111" : "0000");
        click(online, R.id.submit);
        assertEquals("认证类型不能为空", lastToast());
        online.findViewById(R.id.radio2).performClick();
        click(online, R.id.submit);
        assertEquals("验证码错误", lastToast());
        assertNull(nextStarted());

        Activity project = identify(online, R.id.radio2);
        click(project, R.id.search);
        assertEquals("请输入项目名称", lastToast());
    }

    @Test
    public void aTenantsMemberChoosesTheTenantAndARejectionOffersARetry() throws Exception {
        login("13800000002", "password2");
        Activity home = choose(identify(launch(AuthenticationOnlineActivity.class, new Intent()), R.id.radio4), 1, 0);
        assertEquals("该房间暂无租户", lastToast());
        pick(home, R.id.homeFloor, 0);
        pick(home, R.id.homeNumber, 1);
        click(home, R.id.next);
        Activity tenant = next();
        assertEquals("赵**", text(tenant, R.id.tenantName));
        click(tenant, R.id.confirm);
        assertEquals("请选择租户", lastToast());
        pick(tenant, R.id.tenantList, 0);
        click(tenant, R.id.confirm);
        assertTrue(nextStarted().getComponent().getClassName().endsWith("AuthenticationResultActivity"));
        JsonObject application = server.find("house_applications", "propertyId", "r102");
        assertEquals("m4", application.get("tenantId").getAsString());

        House.review(server, application.get("id").getAsString(), false);
        click(launch(MyHouseActivity.class, new Intent()), R.id.retry);
        assertEquals("13800000002", text(next(), R.id.customerPhoneNumber));
    }

    @Test
    public void addingATenantFollowsTheTenantsOfTheHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        click(myHouse, R.id.addTenant);
        Activity add = next();
        assertEquals("租户名称:", text(add, R.id.nameByType));
        click(add, R.id.save);
        assertEquals("租户名称不能为空", lastToast());

        click(myHouse, R.id.switchHouse);
        pick(next(), R.id.houseList, 1);
        click(myHouse, R.id.addTenant);
        add = next();
        type(add, R.id.memberName, "孙七");
        type(add, R.id.memberNumber, "13900000005");
        click(add, R.id.save);
        assertEquals("tenantMember", member("孙七").get("sign").getAsString());
        assertEquals("m4", member("孙七").get("tenantId").getAsString());
    }

    @Test
    public void myHousesFamilyCodeIsShownForTheHouseOnScreen() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        View group = row(myHouse.getWindow().getDecorView(), R.id.m_recycler_view, 0);
        group.findViewById(R.id.tv_add_family).performClick();
        settle();
        assertEquals("ownerMember", server.find("house_codes", "homeId", "h1").get("peopleSign").getAsString());
        View dialog = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            dialog = d instanceof android.support.v7.app.AlertDialog ? d.getWindow().getDecorView() : dialog;
        }
        assertTrue(find(dialog, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("当前为[添加家庭成员]二维码")) != null);
        assertTrue(find(dialog, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null) != null);
    }
}
