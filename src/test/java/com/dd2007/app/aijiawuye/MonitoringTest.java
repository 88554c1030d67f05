/*
 * Checks the camera screens under Robolectric against the platform server. After login, the smart
 * tab's camera page lists the house's cameras, and a tap on the first camera starts the live
 * player with its stream address. A recording seeded for today shows in the recordings list, and a
 * tap on it opens the video player. Each test reads a camera's play counter before acting and
 * expects it to be exactly one higher afterwards, so each play must reach the server once.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB.MonitoringDBActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB.MonitoringPlayAliActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB.MonitoringPlayJZActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera list of the smart tab, live play, recordings by date, and play counts. */
public class MonitoringTest extends AppTestBase {

    /**
     * Reads a counter field from the camera's row in the smartCameras table and treats a missing
     * field as 0, so a camera that has never been played compares against 0.
     */
    private static int count(String camera, String key) {
        JsonObject row = server.find("smartCameras", "id", camera);
        return row.has(key) ? row.get(key).getAsInt() : 0;
    }

    @Test
    public void theSmartTabListsTheHousesCamerasAndPlaysOneLive() throws Exception {
        login("13800000001", "password1");
        Activity main = follow(new Intent(app(), com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity.class));
        // The hardware tab is chosen first, and settle lets its pages load before the pager moves.
        main.findViewById(R.id.rb_hardware).performClick();
        settle();
        ((ViewPager) main.findViewById(R.id.view_pager_main_hw)).setCurrentItem(4);
        settle();
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("南门监控", "车库监控")));
        // The baseline is taken before the tap, so a counter at 3 must read 4 afterwards.
        int lives = count("cam1", "liveNum");
        // The first go-live button belongs to the row of cam1, because the checks below use cam1's
        // address and counter.
        withId(main.getWindow().getDecorView(), R.id.ll_goto_zb).get(0).performClick();
        settle();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(MonitoringPlayAliActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://live.platform.example/p1/south.m3u8", live.getStringExtra("monitoring_url"));
        assertEquals(lives + 1, count("cam1", "liveNum"));
        Activity player = follow(live);
        // The player is a private field, so it is read by reflection and the check depends on the
        // field name mPlayer.
        java.lang.reflect.Field field = MonitoringPlayAliActivity.class.getDeclaredField("mPlayer");
        field.setAccessible(true);
        assertTrue(((com.alivc.player.AliVcMediaPlayer) field.get(player)).isPlaying());
    }

    @Test
    public void aRecordingOfTheDayPlaysFromTheAddressTheServerGives() {
        login("13800000001", "password1");
        // Today's date is written in the same pattern as the list's day, so the recording falls on
        // the day the list opens with. The file name carries the start and end times that the list
        // shows as 07:30:00~08:30:00.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject recording = new JsonObject();
        recording.addProperty("cameraId", "cam2");
        recording.addProperty("date", today);
        recording.addProperty("file", "cam2-07:30:00_" + today + "-08:30:00.mp4");
        server.table("smartRecordings").add(recording);
        Intent intent = new Intent().putExtra("monitoring_id", "cam2").putExtra("monitoring_name", "车库监控");
        MonitoringDBActivity list = launch(MonitoringDBActivity.class, intent);
        assertTrue(texts(list).contains("07:30:00~08:30:00"));
        int backs = count("cam2", "backNum");
        View row = withId(list.getWindow().getDecorView(), R.id.tv_db_time).get(0);
        // The click listener sits on the row item, so the loop climbs from the time text until it
        // reaches the ancestor whose parent is the RecyclerView.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(MonitoringPlayJZActivity.class.getName(), play.getComponent().getClassName());
        // The expected address is the video base joined with the stored file name, unchanged.
        assertEquals("http://video.platform.example/vod/" + recording.get("file").getAsString(), play.getStringExtra("monitoring_url"));
        assertEquals(backs + 1, count("cam2", "backNum"));
    }
}
