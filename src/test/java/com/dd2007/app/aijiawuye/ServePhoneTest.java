/*
 * Opens the service phone screen for a phone code, then checks which names and numbers it lists
 * and that tapping a number asks the dialer to call it. open() packs the code and page title into
 * a single bundle stored under "bundle_phone", which is where the screen's inputs travel.
 */
package com.dd2007.app.aijiawuye;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.aijiawuye.MVP.activity.serve.ServePhone.ServePhoneActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The service phone list. */
public class ServePhoneTest extends AppTestBase {

    private static ServePhoneActivity open(String code) {
        Bundle bundle = new Bundle();
        // Both values go inside one bundle extra, not as top-level extras of the intent.
        bundle.putString("phont_code", code);
        bundle.putString("page_title", "物业电话");
        return launch(ServePhoneActivity.class, new Intent(app(), ServePhoneActivity.class).putExtra("bundle_phone", bundle));
    }

    @Test
    public void phonesOfTheCodeAreListedAndATapDialsOne() {
        login("13800000001", "password1");
        ServePhoneActivity screen = open("wy");
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("物业电话", "阳光物业服务中心", "057188880001", "阳光花园保安室")));
        assertFalse(texts.contains("自来水公司"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Position 1 is the second row, and its number must be the one the dial intent carries,
        // 057188880002. The row must already be laid out, or no view holder exists for it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880002", dial.getData().toString());
    }

    @Test
    public void unknownCodeShowsTheEmptyList() {
        login("13800000001", "password1");
        ServePhoneActivity screen = open("none");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The empty list must still come from a real request: the server log must hold a
        // queryVicePhone.dd call whose code is "none".
        assertTrue(server.received.stream().anyMatch(r -> r.path.endsWith("queryVicePhone.dd") && "none".equals(r.param("code"))));
    }
}
