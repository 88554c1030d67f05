/*
 * Checks the house screens for the owner account, using the platform server's homes and
 * house_codes tables and the house id saved by DDSP. The tests show the current house and its
 * member groups, switch between the account's two houses, and add, edit and delete members and
 * tenants through forms that validate their fields. They also cancel the owner's link to the house
 * and add a member by QR code. In the QR test, a code shown to one account is scanned by a second
 * account, and the server checks the code's age both when it is scanned and when the form is
 * confirmed. Each test logs in first because every screen reads the session.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member.AddMemberActivity;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My house with its members and tenants, adding members by form or QR code, switching houses. */
public class MyHouseTest extends HouseTestBase {

    @Test
    public void myHouseListsTheMembersAndSwitchesToAnotherHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        assertEquals("阳光花园", text(myHouse, R.id.house_name));
        assertEquals("1栋1单元101", text(myHouse, R.id.house_number));
        assertEquals("业主", text(myHouse, R.id.currentProperty));
        // The first group starts with the one seeded family member.
        assertEquals("家庭成员[王芳, 夫妻]", group(myHouse, 0));

        click(myHouse, R.id.switchHouse);
        Activity switcher = next();
        // The owner has exactly two houses, and index 1 picks the second.
        assertEquals(2, ((RecyclerView) switcher.findViewById(R.id.houseList)).getAdapter().getItemCount());
        pick(switcher, R.id.houseList, 1);
        // Picking a house finishes the switcher and refreshes the open house screen in place, and
        // the choice is saved as the selected home id.
        assertTrue(switcher.isFinishing());
        assertEquals("1栋1单元102", text(myHouse, R.id.house_number));
        assertEquals("租户信息[赵六, 租户]", group(myHouse, 0));
        assertEquals("h2", DDSP.getSelectHomeId());
    }

    @Test
    public void anOwnerAddsAMemberWhoThenHasTheHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        click(myHouse, R.id.addMember);
        Activity add = next();
        // Each save reports only the first check that fails, so the fields are filled in step:
        // empty name, then empty phone, then a ten-digit number that does not start with 1, then a
        // number that already belongs to a member.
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
        // Option 4 of the relation dialog is chosen, and the asserts below tie it to the relation
        // the server stores as member type 15.
        answerDialog(4, "确定");
        click(add, R.id.save);
        assertEquals("子女", nextStarted().getStringExtra("relationShip"));
        assertEquals("15", member("李四").get("memberType").getAsString());
        // The quoted search for "2" means that an id such as "12" in the array would not match.
        assertTrue(server.find("homes", "id", "h1").getAsJsonArray("memberIds").toString().contains("\"2\""));
        // A fresh launch reads the members from the server again, and the new member appears after
        // the existing one.
        myHouse = launch(MyHouseActivity.class, new Intent());
        assertEquals("家庭成员[王芳, 夫妻][李四, 子女]", group(myHouse, 0));
    }

    @Test
    public void aMembersRelationIsChangedAndTheMemberDeleted() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        // Member rows sit in a nested list inside each group row, so the first group row is found
        // before its first member row.
        View group = row(myHouse.getWindow().getDecorView(), R.id.m_recycler_view, 0);
        row(group, R.id.memberList, 0).performClick();
        Activity member = next();
        assertEquals("夫妻", text(member, R.id.relationship));
        click(member, R.id.layout_relationship);
        // Option 2 is stored as member type 13.
        answerDialog(2, "确定");
        assertEquals("父母", text(member, R.id.relationship));
        assertEquals("13", member("王芳").get("memberType").getAsString());

        click(member, R.id.deleteMember);
        // An index of -1 chooses no option and only confirms.
        answerDialog(-1, "确定");
        assertEquals("删除成功", lastToast());
        assertNull(member("王芳"));
        assertTrue(member.isFinishing());
        // Once the only member is deleted, no group rows remain.
        assertEquals(0, ((RecyclerView) myHouse.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theHouseDetailsShowItsFiguresAndCancellingLeavesTheHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        click(myHouse, R.id.viewMore);
        Activity details = next();
        assertEquals("89.5㎡", text(details, R.id.buildArea));
        assertEquals("0.95", text(details, R.id.functionCoefficient));
        assertEquals("钱管家", text(details, R.id.housekeeperName));
        assertEquals("E101", text(details, R.id.wattHourMeter));
        click(details, R.id.cancelAuthentication);
        answerDialog(-1, "确定");
        // Cancelling removes user id 1 from house h1, and the house screen moves to the account's
        // other house.
        assertFalse(server.find("homes", "id", "h1").getAsJsonArray("memberIds").toString().contains("\"1\""));
        assertEquals("1栋1单元102", text(myHouse, R.id.house_number));
    }

    @Test
    public void aScannedMemberCodeAddsTheScanningUserUntilItExpires() throws Exception {
        login("13800000001", "password1");
        Activity add = launch(AddMemberActivity.class, new Intent().putExtra("current_house",
                PlatformServer.GSON.fromJson(server.find("homes", "id", "h1"), HomeBean.class)));
        // The QR code is decoded from the bitmap in the ImageView, and its text has the AddMember:
        // prefix followed by an http address.
        String code = QRCodeDecoder.syncDecodeQRCode(((android.graphics.drawable.BitmapDrawable)
                ((ImageView) add.findViewById(R.id.qrCode)).getDrawable()).getBitmap());
        assertTrue(code, code.startsWith("AddMember:http"));

        login("13800000002", "password2");
        Activity scan = launch(ScanActivity.class, new Intent());
        QRCodeView camera = scan.findViewById(R.id.zxingview);
        // The expired code keeps the text after the 10-character prefix up to and including the
        // last comma, then replaces the trailing field with a time 31 minutes ago. The scan treats
        // that field as the creation time, and an age of 31 minutes is refused.
        camera.deliverScanResult("AddMember:" + code.substring(10, code.lastIndexOf(',') + 1)
                + (System.currentTimeMillis() - 31 * 60 * 1000L));
        assertEquals("二维码已失效", lastToast());
        // An expired scan starts no screen.
        assertNull(nextStarted());
        scan = launch(ScanActivity.class, new Intent());
        ((QRCodeView) scan.findViewById(R.id.zxingview)).deliverScanResult(code);
        Activity affirm = next();
        click(affirm, R.id.btn_affirm);
        assertEquals("姓名不能为空", lastToast());
        type(affirm, R.id.edt_name, "李四");
        // Setting the stored code's createdAt to 0 makes the server refuse the confirm, even
        // though the scan was accepted. Resetting it to the current time lets the same form
        // succeed.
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
    public void addingATenantFollowsTheTenantsOfTheHouse() throws Exception {
        login("13800000001", "password1");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        click(myHouse, R.id.addTenant);
        Activity add = next();
        // The add screen serves both members and tenants, and it shows the label and messages for
        // the kind that was opened.
        assertEquals("租户名称:", text(add, R.id.nameByType));
        click(add, R.id.save);
        assertEquals("租户名称不能为空", lastToast());

        // In the second house the new tenant is attached to that house's tenant m4 and marked
        // tenantMember.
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
        // Tapping add-family creates a code row for h1, with the owner-member sign, before the
        // dialog shows.
        assertEquals("ownerMember", server.find("house_codes", "homeId", "h1").get("peopleSign").getAsString());
        View dialog = null;
        // The loop keeps the decor view of the last support AlertDialog shown, or leaves it null
        // if none was shown.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            dialog = d instanceof android.support.v7.app.AlertDialog ? d.getWindow().getDecorView() : dialog;
        }
        assertTrue(find(dialog, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("当前为[添加家庭成员]二维码")) != null);
        assertTrue(find(dialog, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null) != null);
    }
}
