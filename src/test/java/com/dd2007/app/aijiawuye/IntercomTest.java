/*
 * Tests the intercom screens with user 1 logged in before each test: the user's devices and their
 * door button, the call records, and incoming calls from a super screen and from an intercom. Door
 * commands are read from the server's smartDoorCommands table per device, and counts taken before
 * a click keep seeded commands out of the result. Super screen calls are first placed on the
 * server and then opened with an intent holding the same values, and their state is read back from
 * smartCalls. Intercom calls bind a WebSocketService instance built by Robolectric.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.authorization.AuthorizationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callSuper.CallSuperActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callZZW.CallZZWActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intercom devices and their door, call records, and incoming calls. */
public class IntercomTest extends AppTestBase {

    @Before
    public void signIn() {
        login("13800000001", "password1");
        // A phone with a ringtone and sounds that play, as the call screens expect of a device.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3600000, 0));
        // The default ringtone points at the app's own call sound, so the call screens have a
        // ringtone to play.
        android.media.RingtoneManager.setActualDefaultRingtoneUri(app(), android.media.RingtoneManager.TYPE_RINGTONE,
                android.net.Uri.parse("android.resource://com.dd2007.app.aijiawuye/" + R.raw.call_sound));
    }

    /**
     * Gathers the commands sent to one device in table order; each row must have device and
     * command fields.
     */
    private static List<String> commands(String device) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.table("smartDoorCommands")) {
            if (e.getAsJsonObject().get("device").getAsString().equals(device)) {
                out.add(e.getAsJsonObject().get("command").getAsString());
            }
        }
        return out;
    }

    @Test
    public void myIntercomsListTheHousesDevicesAndOpenTheirDoor() {
        MyTalkBackActivity talkBack = launch(MyTalkBackActivity.class, new Intent());
        assertTrue(texts(talkBack).containsAll(java.util.Arrays.asList("1单元可视对讲", "南门可视对讲")));
        // Counted before the click so that seeded or earlier commands don't change the check.
        int before = commands("i1").size();
        // The first open door button in the list belongs to device i1, whose command count must
        // rise by one.
        withId(talkBack.findViewById(R.id.zzw_recyclerView), R.id.btn_open_door).get(0).performClick();
        settle();
        assertEquals(before + 1, commands("i1").size());
    }

    @Test
    public void callRecordsOfTheCommunityShowWhetherTheCallOpenedTheDoor() {
        Activity records = launch(QueryRecordActivity.class, new Intent());
        List<String> texts = texts(records);
        assertTrue(texts.contains("1单元可视对讲"));
        // Each record shows whether the call opened the door, then the time of the call.
        assertTrue(texts.contains("接听开门 2024-05-05 19:00:00"));
        assertTrue(texts.contains("未接听 2024-05-05 20:00:00"));
        // A house picked when the user had more houses falls back to the first one.
        com.dd2007.app.aijiawuye.tools.DDSP.setSelectDuoduHomeId("9");
        assertEquals(texts, texts(launch(QueryRecordActivity.class, new Intent())));
    }

    /**
     * Places the call on the server and builds the call screen's intent with the same record id,
     * device, room and token, so the screen's requests find the call. The create time is now, in
     * the pattern the records use.
     */
    private static Intent superCall(String recordId) {
        JsonObject call = new JsonObject();
        call.addProperty("recordId", recordId);
        call.addProperty("mobile", "13800000001");
        call.addProperty("deviceId", "g3");
        call.addProperty("rtcAppId", "app");
        call.addProperty("rtcToken", "token");
        call.addProperty("rtcRoomName", "room-" + recordId);
        platform.Smart.placeSuperCall(server, call);
        return new Intent(app(), CallSuperActivity.class).putExtra("recordId", recordId).putExtra("deviceId", "g3")
                .putExtra("deviceName", "南门超级屏").putExtra("filePath", "http://media.platform.example/face/1.jpg")
                .putExtra("taskId", "t-" + recordId).putExtra("rtcAppId", "app").putExtra("rtcToken", "token")
                .putExtra("rtcRoomName", "room-" + recordId).putExtra("rtcUserId", "2")
                .putExtra("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    @Test
    public void aSuperScreenCallOpensTheDoorAndTheVisitorIsAuthorized() throws Exception {
        // Kept as a controller, not launched, so the test can drive the lifecycle to its end after
        // the call.
        org.robolectric.android.controller.ActivityController<CallSuperActivity> controller =
                org.robolectric.Robolectric.buildActivity(CallSuperActivity.class, superCall("call-open")).setup();
        settle();
        CallSuperActivity call = controller.get();
        call.findViewById(R.id.ll_open_btn).performClick();
        assertEquals("开门成功，3s后通话结束", lastToast());
        // Opening from a super screen sends superOpenGuard to device g3.
        assertTrue(commands("g3").contains("superOpenGuard"));
        // The call screen has ended; Android destroys it, which stops its timers.
        assertTrue(call.isFinishing());
        controller.pause().stop().destroy();
        // After the call ends the screen opens the authorization with the device and the visitor's face.
        Intent next = new Intent().putExtra("deviceId", "g3").putExtra("visitorFaceUrl", "http://media.platform.example/face/1.jpg");
        Activity authorization = launch(AuthorizationActivity.class, next);
        authorization.findViewById(R.id.btn_affirm).performClick();
        assertEquals("授权成功", lastToast());
        JsonObject invite = server.find("smartInvites", "visitorFaceUrl", "http://media.platform.example/face/1.jpg");
        assertEquals("g3", invite.get("deviceId").getAsString());
        // The invite must hold the calling device and house 101.
        assertEquals("101", invite.get("houseId").getAsString());
    }

    @Test
    public void hangingUpBeforeAnsweringTellsTheServer() {
        CallSuperActivity call = launch(CallSuperActivity.class, superCall("call-hangup"));
        call.findViewById(R.id.ll_hangup_call).performClick();
        settle();
        // Hanging up before answering leaves the call in state hungUp.
        assertEquals("hungUp", server.find("smartCalls", "recordId", "call-hangup").get("state").getAsString());
        assertTrue(call.isFinishing());
    }

    @Test
    public void anAnsweredSuperScreenCallConnectsAndHangingUpEndsIt() {
        CallSuperActivity call = launch(CallSuperActivity.class, superCall("call-answer"));
        click(call.findViewById(R.id.ll_accept_call));
        settle();
        // Answering moves the call to answered and shows the in-call controls such as mute.
        assertEquals("answered", server.find("smartCalls", "recordId", "call-answer").get("state").getAsString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_micmute).getVisibility());
        assertTrue(!call.isFinishing());
        click(call.findViewById(R.id.ll_hangup_call));
        settle();
        assertTrue(call.isFinishing());
        // Hanging up after answering leaves the call in state ended, not hungUp.
        assertEquals("ended", server.find("smartCalls", "recordId", "call-answer").get("state").getAsString());
    }

    private static Intent intercomCall(String roomId) {
        // Android starts the channel service that the call binds; Robolectric is handed it.
        garleno.services.WebSocketService channel = org.robolectric.Robolectric.buildService(garleno.services.WebSocketService.class)
                .create().startCommand(0, 1).get();
        shadowOf((android.app.Application) app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(app(), garleno.services.WebSocketService.class),
                new android.content.ComponentName(app(), garleno.services.WebSocketService.class), channel.onBind(null));
        // The roomId becomes the homeId extra, which names the room the call joins when answered.
        return new Intent().putExtra("homeId", roomId).putExtra("homeUri", "http://room.platform.example/android")
                .putExtra("captureKey", "k").putExtra("callName", "1单元可视对讲")
                .putExtra("serialNumber", "SN001").putExtra("intercomId", "i1");
    }

    @Test
    public void answeringAnIntercomCallJoinsTheDoorsRoomAndTellsTheProperty() throws Exception {
        CallZZWActivity call = launch(CallZZWActivity.class, intercomCall("room1"));
        click(call.findViewById(R.id.ll_accept_call));
        // The room join arrives off the test's thread, so the loop waits up to 50 × 100 ms = 5 s,
        // running the main looper each time, and stops once a frame is recorded.
        for (int i = 0; i < 50 && server.table("smartRoomFrames").size() == 0; i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(server.table("smartRoomFrames").toString().contains("room1"));
        // Answering also sends connect to device i1.
        assertTrue(commands("i1").contains("connect"));
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_micmute).getVisibility());
        assertTrue(!call.isFinishing());
    }

    @Test
    public void answeringACallWhoseRoomIsGoneEndsTheCallScreen() {
        // No room called room-gone exists, so answering it must finish the call screen.
        CallZZWActivity call = launch(CallZZWActivity.class, intercomCall("room-gone"));
        click(call.findViewById(R.id.ll_accept_call));
        settle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void anIntercomCallOpensTheDoorOfItsDevice() {
        CallZZWActivity call = launch(CallZZWActivity.class, intercomCall("room1"));
        int before = commands("i1").size();
        call.findViewById(R.id.ll_open_btn).performClick();
        settle();
        List<String> commands = commands("i1");
        assertEquals(before + 1, commands.size());
        // The one new command for the device is open, and it is the last in the table.
        assertEquals("open", commands.get(commands.size() - 1));
    }
}
