/*
 * Robolectric tests of the receiving-address screens, run as a logged-in user against
 * ShopTestBase's test server. They cover adding an address with its area picked in three taps,
 * checking the add form before anything is sent, editing and deleting an address, and picking one
 * for checkout. Each test checks the toast shown and the stored row.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.edit_address.EditAddressActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiving addresses, managed from the profile and picked at checkout. */
public class AddressTest extends ShopTestBase {

    /**
     * Runs before every test, so each screen loads the logged-in user's addresses.
     */
    @Before
    public void logIn() {
        login("13800000001", "password1");
    }

    /**
     * The "isUser" extra opens the list for managing addresses; without it, the list is in pick
     * mode, where a tap returns the address.
     */
    private static Activity list(boolean manage) {
        Intent intent = new Intent(app(), ReceivingAddressActivity.class);
        if (manage) {
            intent.putExtra("isUser", "isUser");
        }
        return launch(ReceivingAddressActivity.class, intent);
    }

    @Test
    public void addAnAddressWithItsAreaPickedLevelByLevel() throws Exception {
        Activity list = list(true);
        assertTrue(shown(list).contains("江苏省-南京市-玄武区-中山路1号"));
        click(list, R.id.addNewAddress);
        Activity edit = follow(nextStarted());
        type(edit, R.id.edt_name, "王五");
        type(edit, R.id.edt_mobile, "13900000009");
        type(edit, R.id.edt_detailsAddress, "北京东路9号");
        click(edit, R.id.areaLayout);
        Activity area = follow(nextStarted());
        // Tapping the first row at each of the three levels walks from province to city to
        // district; after the third tap, the picker finishes itself.
        tapRow(area, R.id.recycler_view, 0);
        assertTrue(shown(area).contains("南京市"));
        tapRow(area, R.id.recycler_view, 0);
        tapRow(area, R.id.recycler_view, 0);
        assertTrue(area.isFinishing());
        // The picker's result is handed to the edit screen, which then shows the joined area name.
        handBack(area, edit);
        assertEquals("江苏省-南京市-玄武区", ((TextView) edit.findViewById(R.id.tv_areaName)).getText().toString());
        click(edit, R.id.btn_save);
        assertEquals("添加成功", lastToast());
        assertTrue(edit.isFinishing());
        JsonObject saved = row("shopAddresses", "name", "王五");
        // The stored areaId joins the three picked level codes with dashes.
        assertEquals("32-3201-320102", saved.get("areaId").getAsString());
        assertTrue(shown(list).contains("江苏省-南京市-玄武区-北京东路9号"));
    }

    @Test
    public void eachMissingOrWrongFieldIsNamedBeforeAnythingIsSent() throws Exception {
        Activity edit = launch(EditAddressActivity.class, new Intent(app(), EditAddressActivity.class).putExtra("label", "add"));
        // Requests received so far; the final assertion shows that no invalid save reached the
        // server.
        int sent = server.received.size();
        // Each row gives the name and mobile to type, and the expected toast last. Each row fixes
        // the previous error and trips the next check. Both the mobile starting with 2 and the
        // ten-digit mobile get the wrong-number toast.
        String[][] steps = {{"", "", "", "请输入收货人"}, {"王五", "", "", "请输入手机号"},
                {"王五", "23900000009", "", "请输入正确的手机号"}, {"王五", "1390000000", "", "请输入正确的手机号"},
                {"王五", "13900000009", "", "请选择所在地区"}};
        for (String[] step : steps) {
            type(edit, R.id.edt_name, step[0]);
            type(edit, R.id.edt_mobile, step[1]);
            click(edit, R.id.btn_save);
            assertEquals(step[3], lastToast());
        }
        assertEquals(sent, server.received.size());
    }

    @Test
    public void editingKeepsTheAreaAndShowsTheDetailsAlone() throws Exception {
        Activity list = list(true);
        // The first address in the list adapter is passed to the edit screen as the one to change.
        UserAddressResponse.DataBean bean = (UserAddressResponse.DataBean) ((com.chad.library.adapter.base.BaseQuickAdapter)
                ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData().get(0);
        Activity edit = launch(EditAddressActivity.class, new Intent(app(), EditAddressActivity.class)
                .putExtra("label", "edit").putExtra("dataBean", bean));
        assertEquals("中山路1号", ((TextView) edit.findViewById(R.id.edt_detailsAddress)).getText().toString());
        type(edit, R.id.edt_detailsAddress, "中山路3号");
        click(edit, R.id.btn_save);
        assertEquals("修改成功", lastToast());
        JsonObject saved = row("shopAddresses", "id", "a1");
        // Only the details were retyped, yet the stored full address keeps the unchanged area
        // prefix and areaId.
        assertEquals("江苏省-南京市-玄武区-中山路3号", saved.get("detialAddress").getAsString());
        assertEquals("32-3201-320102", saved.get("areaId").getAsString());
        assertTrue(shown(list).contains("江苏省-南京市-玄武区-中山路3号"));

        edit = launch(EditAddressActivity.class, new Intent(app(), EditAddressActivity.class)
                .putExtra("label", "edit").putExtra("dataBean", bean));
        click(edit, R.id.deleteAddress);
        // Idles the main looper so the delete confirmation dialog is shown before its button is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogDelete).performClick();
        settle();
        assertEquals("删除成功", lastToast());
        assertNull(row("shopAddresses", "id", "a1"));
    }

    @Test
    public void pickModeHandsTheTappedAddressBack() {
        Activity list = list(false);
        tapRow(list, R.id.recycler_view, 0);
        // Pick mode finishes with RESULT_OK, the tapped address, and the whole one-address list.
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("a1", ((UserAddressResponse.DataBean) result.getSerializableExtra("userAddress")).getId());
        assertEquals(1, ((java.util.List<?>) result.getSerializableExtra("addresses")).size());
    }
}
