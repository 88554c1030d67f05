/*
 * Drives a user's chat with a shop's service account and the map screen used to share a place
 * against the test server. The chat tests type text, send it and read back the visible lines and
 * the requests the server received. The map test centres the map on a stored position, taps a
 * place and checks the result intent the screen finishes with.
 */
package com.dd2007.app.aijiawuye;

import android.content.Intent;
import android.widget.EditText;

import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Chatting with a shop's service account. */
public class ChatTest extends AppTestBase {

    /**
     * Logs in as 13800000001 and opens a one-to-one (C2C) chat with shop_s1_service, passing the
     * ChatInfo and the shop id s1 as extras.
     */
    private ChatActivity chat() {
        login("13800000001", "password1");
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId("shop_s1_service");
        info.setChatName("客服");
        return launch(ChatActivity.class, new Intent(app(), ChatActivity.class).putExtra("chatInfo", info).putExtra("shopId", "s1"));
    }

    /**
     * Clicks send and then settles, so any reply from the server is already on screen when the
     * caller reads the texts.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edt_chat_input)).setText(text);
        chat.findViewById(R.id.tv_chat_send).performClick();
        settle();
    }

    @Test
    public void messageWithAKeywordGetsTheShopsAnswer() {
        ChatActivity chat = chat();
        send(chat, "请问什么时候发货？");
        List<String> texts = texts(chat);
        // The user's own line is prefixed 我：; the shop's keyword answer must be the very next
        // line, prefixed 客服：.
        int mine = texts.indexOf("我：请问什么时候发货？");
        assertTrue(texts.toString(), mine >= 0);
        assertEquals("客服：您好，订单将在48小时内发货", texts.get(mine + 1));
        // A sent message also empties the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.edt_chat_input)).getText().toString());
    }

    @Test
    public void messageWithoutAKeywordStaysUnansweredAndAnEmptyOneIsNotSent() {
        ChatActivity chat = chat();
        // Keyword requests are counted before sending; after one real and one blank message the
        // count may grow by one only, so the blank one never reached the server.
        long before = server.received.stream().filter(r -> r.path.endsWith("querykeywordsendmsg")).count();
        send(chat, "你好");
        send(chat, "   ");
        List<String> texts = texts(chat);
        assertTrue(texts.toString(), texts.contains("我：你好"));
        assertFalse(texts.stream().anyMatch(t -> t.startsWith("客服：")));
        assertEquals(before + 1, server.received.stream().filter(r -> r.path.endsWith("querykeywordsendmsg")).count());
    }

    @Test
    public void mapShowsWhereTheUserIsAndSendsThePlaceTapped() {
        login("13800000001", "password1");
        // The position is stored as strings before launch, and the map must open centred on
        // exactly these values.
        com.dd2007.app.aijiawuye.base.BaseApplication.getInstance().setLatAndLng("30.28", "120.16");
        com.dd2007.app.aijiawuye.MVP.activity.im.imMap.ImMapActivity map = launch(com.dd2007.app.aijiawuye.MVP.activity.im.imMap.ImMapActivity.class,
                new Intent(app(), com.dd2007.app.aijiawuye.MVP.activity.im.imMap.ImMapActivity.class));
        com.baidu.mapapi.map.BaiduMap baidu = ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals(30.28, baidu.getMapStatus().target.latitude, 0);
        assertEquals(120.16, baidu.getMapStatus().target.longitude, 0);
        // With no place tapped yet, the right-hand button must leave the screen open.
        click(map.findViewById(R.id.btnRight));
        assertFalse(map.isFinishing());

        // Tapping a point of interest shows its name and moves the map centre to its latitude.
        baidu.tapPoi(new com.baidu.mapapi.map.MapPoi("阳光花园", new com.baidu.mapapi.model.LatLng(30.29, 120.17)));
        assertTrue(texts(map).contains("阳光花园"));
        assertEquals(30.29, baidu.getMapStatus().target.latitude, 0);
        click(map.findViewById(R.id.btnRight));
        assertTrue(map.isFinishing());
        // The result intent carries the place's title, its longitude and a filePath that must name
        // an existing file.
        Intent sent = org.robolectric.Shadows.shadowOf(map).getResultIntent();
        assertEquals("阳光花园", sent.getStringExtra("title"));
        assertEquals(120.17, sent.getDoubleExtra("lng", 0), 0);
        assertTrue(new java.io.File(sent.getStringExtra("filePath")).isFile());
    }
}
