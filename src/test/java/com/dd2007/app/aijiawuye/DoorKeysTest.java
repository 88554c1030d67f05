/*
 * Tests door keys and visitor invitations against the test server and Robolectric's Bluetooth,
 * Wi-Fi and location shadows. It covers opening doors from the keys list, the OpenDoor screen
 * choosing between network, Wi-Fi and Bluetooth, and the DDBluetooth screen with its GATT
 * exchange. It also covers invitations, their records and the paging of record lists. Helpers
 * build OpenDoor from a keys JSON for house h1, switch Bluetooth on, grant location and feed scan
 * and GATT callbacks by hand, so each test controls exactly what the radio reports. Effects are
 * read from smartDoorCommands, smartOpenRecords, smartInvites and server.received.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList.MyKeysListNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo.MyKeysShareInfoActivity;
import com.google.gson.JsonObject;
import com.priverio.bledoor.sdk.DDBluetooth;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door keys, opening doors over the network or Bluetooth, and visitor invitations. */
public class DoorKeysTest extends SmartTestBase {

    /**
     * Counts the smartDoorCommands rows aimed at one device, showing whether a network open was
     * sent.
     */
    private static int commandsFor(String device) {
        int n = 0;
        for (com.google.gson.JsonElement e : server.table("smartDoorCommands")) {
            n += e.getAsJsonObject().get("device").getAsString().equals(device) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void keysOpenOnlineDoorsOverTheNetworkAndOfflineOnesOverBluetooth() {
        login("13800000001", "password1");
        MyKeysListNewActivity keys = launch(MyKeysListNewActivity.class, new Intent());
        assertTrue(texts(keys).containsAll(java.util.Arrays.asList("1栋1单元门", "北门")));
        List<View> buttons = withId(keys.getWindow().getDecorView(), R.id.btn_open_door);
        // The first key is the online door g1: its click adds one command for g1 and an open
        // record under the user's mobile.
        int before = commandsFor("g1");
        buttons.get(0).performClick();
        settle();
        assertEquals(before + 1, commandsFor("g1"));
        assertEquals("13800000001", server.table("smartOpenRecords").get(server.table("smartOpenRecords").size() - 1)
                .getAsJsonObject().get("mobile").getAsString());
        // The offline door is not sent a command: the phone tries Bluetooth instead.
        buttons.get(1).performClick();
        settle();
        assertEquals(0, commandsFor("g2"));
        // The offline door starts OpenDoor instead, marked with activity_type MyKeysListActivity.
        Intent ble = shadowOf(keys).getNextStartedActivity();
        assertEquals(OpenDoor.class.getName(), ble.getComponent().getClassName());
        assertEquals("MyKeysListActivity", ble.getStringExtra("activity_type"));
    }

    @Test
    public void theHomeKeyScansForDoorWiFiAndOffersBluetoothWhenNoneIsNear() throws Exception {
        android.support.v4.app.Fragment doors = smartPage("云门禁");
        // The home-key row of the 云门禁 smart page starts OpenDoor.
        click(doors.getView().findViewById(R.id.rl_keys_home));
        Activity open = follow(nextStarted());
        assertEquals(OpenDoor.class, open.getClass());
        // After settle the Wi-Fi scan has found no door, so the dialog offers to switch to
        // Bluetooth.
        settle();
        assertEquals("未搜索到有效设备,切换到蓝牙重新尝试？", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_alertDialog_UI_CONTENT)).getText().toString());
    }

    @Test
    public void aRetryPromptClosedWithTheBackKeyAnswersNoMore() throws Exception {
        android.support.v4.app.Fragment doors = smartPage("云门禁");
        click(doors.getView().findViewById(R.id.rl_keys_home));
        OpenDoor open = (OpenDoor) follow(nextStarted());
        settle();
        // The Bluetooth retry prompt, built as the door screen builds it after a failed connection.
        com.dd2007.app.aijiawuye.view.dialog.OpenDoorHintDialog retry = new com.dd2007.app.aijiawuye.view.dialog.OpenDoorHintDialog.Builder(open)
                .setHint("蓝牙开门失败，点击重试").setTargetId(OpenDoor.bleAnewTargetId).setItemClickListener(open).setTvConfirmHint("重试").build();
        retry.show();
        // Closing the retry dialog with Back must leave the door screen open.
        retry.onBackPressed();
        settle();
        assertFalse(open.isFinishing());
    }

    @Test
    public void theBluetoothScreenClosingForWantOfLocksRetriesNoMore() {
        // No login is done in this test; the screen reports missing lock data with a toast and
        // finishes during setup.
        org.robolectric.android.controller.ActivityController<DDBluetooth> door = org.robolectric.Robolectric.buildActivity(DDBluetooth.class,
                new Intent(app(), DDBluetooth.class).putExtra(DDBluetooth.OPEN_TYPE, DDBluetooth.DOORTYPE.AOTU_OPEN)).setup();
        assertEquals("用户没有锁信息，请重新登录", lastToast());
        assertTrue(door.get().isFinishing());
        // The rest of the lifecycle is run so that anything started while closing is recorded.
        door.pause().stop().destroy();
        // The screen's own request to turn Bluetooth on is the only one: closing starts no retry.
        int asked = 0;
        // Drains every intent the screen started and counts the Bluetooth enable requests; exactly
        // one means closing added no second request.
        for (Intent started; (started = shadowOf(door.get()).getNextStartedActivity()) != null; ) {
            asked += BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(started.getAction()) ? 1 : 0;
        }
        assertEquals(1, asked);
    }

    /** The door screen as the keys page opens it, for one guard of house h1. */
    private static org.robolectric.android.controller.ActivityController<OpenDoor> doorScreen(String guard) {
        // Keys JSON with state true and one house h1 named 阳光小区 whose guardList holds the given
        // guard object, passed as the OPENDOORBEAN extra.
        String keys = "{\"state\":true,\"data\":[{\"houseId\":\"h1\",\"houseName\":\"阳光小区\",\"isUser\":1,\"guardList\":[" + guard + "]}]}";
        return org.robolectric.Robolectric.buildActivity(OpenDoor.class, new Intent(app(), OpenDoor.class).putExtra(OpenDoor.OPENDOORBEAN, keys)).setup();
    }

    private static BluetoothAdapter bluetoothOn() {
        // Marks the shadow default adapter as enabled, so the screens see Bluetooth as on.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    private static List<String> dialogTexts() {
        // One entry per shown dialog: its content text, or an empty string when the dialog has no
        // such view, so dialogs without content text are still listed.
        List<String> shown = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView hint = d.findViewById(R.id.tv_alertDialog_UI_CONTENT);
            shown.add(hint == null ? "" : hint.getText().toString());
        }
        return shown;
    }

    @Test
    public void theSuperKeyPickerIsNotShownOnceTheDoorScreenIsClosed() {
        login("13800000001", "password1");
        // The screen for the super-key guard (deviceClass 2) is destroyed right after setup; after
        // settle no popup window may have appeared.
        doorScreen("{\"guardId\":\"s9\",\"type\":\"guardType0\",\"deviceClass\":2,\"mac\":\"11:22:33:44:55:66\"}")
                .pause().stop().destroy();
        settle();
        assertEquals(null, shadowOf((android.app.Application) app()).getLatestPopupWindow());
    }

    @Test
    public void anOnlineDoorFoundOverBluetoothIsOpenedOverTheNetworkForItsFloor() {
        login("13800000001", "password1");
        // Stores Bluetooth as the opening mode before the screen starts; the scan below then
        // reports the guard's MAC.
        com.dd2007.app.aijiawuye.tools.DDSP.setOpenDoorState(OpenDoor.bleTargetId);
        BluetoothAdapter adapter = bluetoothOn();
        doorScreen("{\"guardId\":\"g1\",\"type\":\"guardType3\",\"online\":true,\"propertyName\":\"5\",\"deviceAddress\":\"0001\",\"mac\":\"11:22:33:44:55:66\"}");
        // The scanned MAC belongs to the online guard g1, so the door is opened through
        // openGuard.dd rather than over Bluetooth.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("11:22:33:44:55:66"), -50, new byte[0]);
        settle();
        String floor = null;
        // Keeps the openFloor of the last openGuard.dd request, which must equal the guard's
        // propertyName "5".
        for (platform.PlatformServer.Req req : server.received) {
            floor = req.path.endsWith("openGuard.dd") ? req.params.get("openFloor") : floor;
        }
        assertEquals("5", floor);
    }

    @Test
    public void anOfflineDoorFoundOverWiFiIsSearchedForOverBluetooth() {
        login("13800000001", "password1");
        // Wi-Fi mode with one scan result whose BSSID is the offline guard g2's MAC, so the screen
        // goes on to search over Bluetooth.
        com.dd2007.app.aijiawuye.tools.DDSP.setOpenDoorState(OpenDoor.wifiTargetId);
        bluetoothOn();
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app().getSystemService(android.content.Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(java.util.Collections.singletonList(
                org.robolectric.shadows.ShadowScanResult.newInstance("DinDo_445566", "11:22:33:44:55:66", "", -50, 2412)));
        doorScreen("{\"guardId\":\"g2\",\"type\":\"guardType1\",\"online\":false,\"mac\":\"11:22:33:44:55:66\"}");
        settle();
        // No device answers the search, so the door has failed; there is no Bluetooth address to retry.
        assertFalse(dialogTexts().toString(), dialogTexts().contains("蓝牙开门失败，点击重试"));
    }

    /** The Bluetooth screen asked to open one given door, 北门. */
    private static DDBluetooth bluetoothScreenFor(String mac) {
        // CLICK_OPEN for the BSK_DOOR_1 lock l1 with address code 0001 at the given MAC, shown as
        // 北门; the activity is fully set up before it is returned.
        return org.robolectric.Robolectric.buildActivity(DDBluetooth.class, new Intent(app(), DDBluetooth.class)
                .putExtra(DDBluetooth.OPEN_TYPE, DDBluetooth.DOORTYPE.CLICK_OPEN).putExtra(DDBluetooth.DOOR_TYPE, DDBluetooth.DOORTYPE.BSK_DOOR_1)
                .putExtra(DDBluetooth.MAC, mac).putExtra(DDBluetooth.HOUSE_NAME, "北门")
                .putExtra(DDBluetooth.DEVICE_ADDRESS_CODE, "0001").putExtra(DDBluetooth.LOCKID, "l1")).setup().get();
    }

    @Test
    public void theBluetoothScreenOpensAGivenDoorForAUserWithNoHome() {
        login("13800000002", "password2");
        // Clears the home, so the screen has only its extras to go on.
        com.dd2007.app.aijiawuye.base.BaseApplication.setHomeDetailBean(null);
        DDBluetooth door = bluetoothScreenFor("11:22:33:44:55:66");
        // User 13800000002 with no home still gets an open screen showing the HOUSE_NAME extra 北门.
        assertFalse(door.isFinishing());
        assertTrue(texts(door).contains("北门"));
    }

    /** The Bluetooth screen for 北门, scanning with Bluetooth on and location allowed. */
    private static DDBluetooth scanningBluetoothScreen() {
        bluetoothOn();
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        DDBluetooth door = bluetoothScreenFor("11:22:33:44:55:66");
        // Answers the first activity the screen started with RESULT_OK, and the screen goes on to
        // scan.
        shadowOf(door).receiveResult(shadowOf(door).getNextStartedActivity(), Activity.RESULT_OK, null);
        return door;
    }

    /** A device that the scan sees nearby; answers the connection the screen opens to it. */
    private static android.bluetooth.BluetoothGatt advertising(String name, String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Sets the name the scan reports, delivers the result to the single LE scan callback and
        // idles the main looper so the screen can act on it.
        android.bluetooth.BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<android.bluetooth.BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // Null when the screen opened no GATT connection to this device.
        return gatts.isEmpty() ? null : gatts.get(0);
    }

    @Test
    public void aBluetoothConnectionThatFailsIsRetriedFromTheMainThread() throws Exception {
        login("13800000001", "password1");
        DDBluetooth door = scanningBluetoothScreen();
        android.bluetooth.BluetoothGattCallback gatt = shadowOf(advertising("bledoor", "11:22:33:44:55:66")).getGattCallback();
        // The system reports the failed connection on a Bluetooth thread.
        offTheMainThread(() -> gatt.onConnectionStateChange(null, 133, android.bluetooth.BluetoothProfile.STATE_DISCONNECTED));
        // Status 133 with STATE_DISCONNECTED comes from another thread, yet the reconnect message
        // must still reach the screen.
        assertTrue(texts(door).contains("蓝牙操作失败，正在重新连接"));
    }

    @Test
    public void aBluetoothDoorNearAnotherMakersDoorIsSpokenToInItsOwnProtocol() {
        login("13800000001", "password1");
        DDBluetooth door = scanningBluetoothScreen();
        // Another maker's device, FRTC01, is seen first at another MAC before the door at
        // 11:22:33:44:55:66 is connected.
        advertising("FRTC01", "AA:BB:CC:DD:EE:FF");
        android.bluetooth.BluetoothGattCallback gatt = shadowOf(advertising("bledoor", "11:22:33:44:55:66")).getGattCallback();
        // This door answers each frame before the next; a written frame alone opens nothing.
        gatt.onCharacteristicWrite(null, null, android.bluetooth.BluetoothGatt.GATT_SUCCESS);
        settle();
        // The success text must be absent after a lone write acknowledgment.
        assertFalse(texts(door).contains("蓝牙开锁成功，未开请重试"));
    }

    @Test
    public void aBluetoothDoorExchangeBrokenOffStartsAfreshOnTheNextConnection() {
        login("13800000001", "password1");
        DDBluetooth door = scanningBluetoothScreen();
        android.bluetooth.BluetoothGatt session = advertising("bledoor", "11:22:33:44:55:66");
        android.bluetooth.BluetoothGattCallback gatt = shadowOf(session).getGattCallback();
        // The door answers two frames of four, then the connection is lost; the next one answers two again.
        for (int connection = 0; connection < 2; connection++) {
            gatt.onServicesDiscovered(session, android.bluetooth.BluetoothGatt.GATT_SUCCESS);
            gatt.onCharacteristicChanged(session, null);
            gatt.onCharacteristicChanged(session, null);
        }
        settle();
        // If answers counted across connections, two plus two would reach the four the exchange
        // needs; the success text must not show.
        assertFalse(texts(door).contains("蓝牙开锁成功，未开请重试"));
    }

    @Test
    public void anInvitationIssuesAPasswordAndGivesTheVisitorTheKeys() throws Exception {
        login("13800000001", "password1");
        MyKeysShareActivity share = launch(MyKeysShareActivity.class, new Intent());
        ((EditText) share.findViewById(R.id.edtv_ble_share_phone)).setText("13800000002");
        ((EditText) share.findViewById(R.id.edt_valid_time)).setText("2");
        ((EditText) share.findViewById(R.id.edt_visitor_explain)).setText("送快递");
        // Invites visitor 13800000002 for 2 hours; the info screen opened next shows the issued
        // password as *password# and the visit reason.
        share.findViewById(R.id.tv_old_key_share).performClick();
        settle();
        Activity info = follow(shadowOf(share).getNextStartedActivity());
        JsonObject invite = server.find("smartInvites", "visiterPhone", "13800000002");
        String password = "*" + invite.get("password").getAsString() + "#";
        assertEquals(password, ((TextView) info.findViewById(R.id.tv_openPassword)).getText().toString());
        assertEquals("送快递", ((TextView) info.findViewById(R.id.tv_visitReason)).getText().toString());

        // The same phone again within the invitation's time is shown the existing invitation.
        MyKeysShareActivity again = launch(MyKeysShareActivity.class, new Intent());
        ((EditText) again.findViewById(R.id.edtv_ble_share_phone)).setText("13800000002");
        ((EditText) again.findViewById(R.id.edt_valid_time)).setText("1");
        again.findViewById(R.id.tv_old_key_share).performClick();
        assertEquals("此手机号已经邀请过，快去分享吧！", lastToast());
        // After the second attempt, only one invitation row exists for this phone.
        assertEquals(1, server.filter("smartInvites", "visiterPhone", "13800000002").size());

        // The visitor, who has no house, now holds the keys of the inviter's house and the password.
        login("13800000002", "password2");
        MyKeysListNewActivity keys = launch(MyKeysListNewActivity.class, new Intent());
        // The visitor's key list shows the same *password# text and the inviter's door.
        assertTrue(texts(keys).contains(password));
        assertTrue(texts(keys).contains("1栋1单元门"));
    }

    @Test
    public void invitationFormChecksThePhoneAndTheHoursBeforeSending() {
        login("13800000001", "password1");
        MyKeysShareActivity share = launch(MyKeysShareActivity.class, new Intent());
        // Requests are counted first; none of the three refused forms below may add one.
        int sent = server.received.size();
        EditText phone = share.findViewById(R.id.edtv_ble_share_phone);
        EditText hours = share.findViewById(R.id.edt_valid_time);
        share.findViewById(R.id.tv_old_key_share).performClick();
        assertEquals("请输入访客手机号", lastToast());
        // A number starting with 2 is refused as a visitor phone, and 25 hours is over the 24-hour
        // limit.
        phone.setText("23800000002");
        share.findViewById(R.id.tv_old_key_share).performClick();
        assertEquals("请输入正确的访客手机号", lastToast());
        phone.setText("13800000009");
        hours.setText("25");
        share.findViewById(R.id.tv_old_key_share).performClick();
        assertEquals("有效时间不能超过24小时", lastToast());
        assertEquals(sent, server.received.size());
    }

    @Test
    public void aCancelledInvitationShowsCancelledAndTheVisitorMayBeInvitedAgain() throws Exception {
        login("13800000001", "password1");
        MyKeysShareActivity share = invite("13800000003", "3");
        MyKeysShareInfoActivity info = (MyKeysShareInfoActivity) follow(shadowOf(share).getNextStartedActivity());
        // The right title button asks to cancel; confirming sets the row's useState to 1 and shows
        // the share-again button.
        info.onRightButtonClick(null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        settle();
        JsonObject invite = server.find("smartInvites", "visiterPhone", "13800000003");
        assertEquals(1, invite.get("useState").getAsInt());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_anew_share).getVisibility());
        MyKeysShareActivity again = invite("13800000003", "3");
        // A cancelled invitation does not block a new one, so the phone now has two rows.
        assertEquals(2, server.filter("smartInvites", "visiterPhone", "13800000003").size());
    }
    @Test
    public void theInvitationRecordsListWhatWasIssuedAndOpenTheDetails() throws Exception {
        login("13800000001", "password1");
        MyKeysShareActivity share = invite("13800000004", "2");
        // The password the server issued, used to check both the records list and the detail
        // screen.
        String password = server.find("smartInvites", "visiterPhone", "13800000004").get("password").getAsString();
        // The share form's right title button opens the records page.
        share.onRightButtonClick(null);
        Activity records = follow(shadowOf(share).getNextStartedActivity());
        assertTrue(texts(records).contains("开门密码:" + password));
        // Tapping the visitor's phone opens that invitation's detail with the same password.
        tap(records.getWindow().getDecorView(), "13800000004");
        Activity info = follow(shadowOf(records).getNextStartedActivity());
        assertEquals("*" + password + "#", ((TextView) info.findViewById(R.id.tv_openPassword)).getText().toString());
        // The other tab lists the doors this user opened.
        click(records.findViewById(R.id.tv_open_records));
        settle();
        assertTrue(texts(records).contains("蓝牙开门"));
    }

    /** Fills the invitation form with the visitor's phone and hours and sends it. */
    private MyKeysShareActivity invite(String phone, String hours) {
        MyKeysShareActivity share = launch(MyKeysShareActivity.class, new Intent());
        ((EditText) share.findViewById(R.id.edtv_ble_share_phone)).setText(phone);
        ((EditText) share.findViewById(R.id.edt_valid_time)).setText(hours);
        share.findViewById(R.id.tv_old_key_share).performClick();
        settle();
        return share;
    }

    private static android.support.v7.widget.RecyclerView list(Activity activity, int id) {
        // withId also returns lists on hidden tabs, so only the first one shown is used; with none
        // shown the test fails.
        for (View v : withId(activity.getWindow().getDecorView(), id)) {
            if (v.isShown()) {
                return (android.support.v7.widget.RecyclerView) v;
            }
        }
        throw new AssertionError("no list shown");
    }

    @Test
    public void theOpenAndInvitationRecordsPageThroughEachRecordOnce() throws Exception {
        login("13800000001", "password1");
        // Adds 24 copies of the user's open record, each a minute apart from 08:10 to 08:33, so
        // the list has to page through them.
        for (int i = 0; i < 24; i++) {
            JsonObject record = server.find("smartOpenRecords", "mobile", "13800000001").deepCopy();
            record.addProperty("openGuardTime", "2024-04-01 08:" + (10 + i) + ":00");
            server.table("smartOpenRecords").add(record);
        }
        int all = server.filter("smartOpenRecords", "mobile", "13800000001").size();
        Activity records = launch(com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity.class,
                new Intent().putExtra("queryType", "open"));
        android.support.v7.widget.RecyclerView rows = list(records, R.id.recyclerView);
        // Scrolling to the end twice loads the following pages; the adapter must then hold as many
        // rows as the table has for this mobile, neither more nor fewer.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(all, ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size());
        // The invitations page the same way, as the list is scrolled to its end.
        for (int i = 0; i < 21; i++) {
            JsonObject invite = new JsonObject();
            invite.addProperty("id", "old" + i);
            invite.addProperty("ownerUserId", "1");
            invite.addProperty("visiterPhone", "1390000" + (1000 + i));
            server.table("smartInvites").add(invite);
        }
        click(records.findViewById(R.id.tv_share_records));
        settle();
        rows = list(records, R.id.recycler_view);
        // After one smooth scroll to the end and a settle, the adapter must count every invitation
        // of owner 1.
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(server.filter("smartInvites", "ownerUserId", "1").size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < 21; i++) {
            server.table("smartInvites").remove(server.find("smartInvites", "id", "old" + i));
        }
    }

    @Test
    public void theSuperScreenRecordsListTheMonthAsked() throws Exception {
        login("13800000001", "password1");
        JsonObject record = server.find("smartSuperRecords", "mobile", "13800000001").deepCopy();
        record.addProperty("deviceName", "东门超级屏");
        // Dated the 4th of the current month (yyyy-MM plus -04 09:00:00), so the record falls in
        // the month the screen shows.
        record.addProperty("recordTime", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()) + "-04 09:00:00");
        server.table("smartSuperRecords").add(record);
        List<String> shown = texts(launch(com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordNewActivity.class, new Intent()));
        // The added screen's record shows, and 南门超级屏 must not.
        assertTrue(shown.contains("东门超级屏") && !shown.contains("南门超级屏"));
        // Removes the added row so the table is left as it was.
        server.table("smartSuperRecords").remove(record);
    }

    @Test
    public void aBluetoothOpenReportedWithoutNetworkIsUploadedOnTheNextMainScreen() throws Exception {
        login("13800000001", "password1");
        MyKeysListNewActivity keys = launch(MyKeysListNewActivity.class, new Intent());
        // The second key is the offline door g2; its click starts OpenDoor with the guard as the
        // OpenBleDoorBean extra.
        withId(keys.getWindow().getDecorView(), R.id.btn_open_door).get(1).performClick();
        settle();
        com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean.GuardListBean guard =
                (com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean.GuardListBean) shadowOf(keys).getNextStartedActivity()
                        .getSerializableExtra("OpenBleDoorBean");
        // OpenDoor posts the guard once the door opened over Bluetooth; the phone has no network then.
        okhttp3.OkHttpClient online = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient();
        // Every request through this client now fails with an IOException; the original client is
        // put back right after the post and before the main screen starts.
        com.zhy.http.okhttp.OkHttpUtils.initClient(online.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("no network");
        }).build());
        guard.setActivityType("MyKeysListActivity");
        org.greenrobot.eventbus.EventBus.getDefault().post(guard);
        settle();
        com.zhy.http.okhttp.OkHttpUtils.initClient(online);
        // The failed upload left a record in DDSP's Bluetooth open store; g2's open rows are
        // counted before MainActivity starts.
        int before = server.filter("smartOpenRecords", "guardId", "g2").size();
        assertTrue(!com.dd2007.app.aijiawuye.tools.DDSP.getBleDoorOpenRecord().isEmpty());
        launch(com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity.class, new Intent());
        settle();
        // Starting MainActivity uploads the stored record, which adds one g2 row and empties the
        // store.
        assertEquals(before + 1, server.filter("smartOpenRecords", "guardId", "g2").size());
        assertEquals("", com.dd2007.app.aijiawuye.tools.DDSP.getBleDoorOpenRecord());
    }
}
