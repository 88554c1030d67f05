/*
 * Checks the community service forms against the test server. A repair with one photo is submitted
 * from the home grid, shown in the service record once its row is marked finished, rated, and then
 * reopened read-only. A complaint form and the rating screen are checked for the toasts their
 * missing fields raise. New services are read back as the last row of community_services, and
 * server.received shows whether any request was sent.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.ServiceRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.service_opinions.ServiceOpinionsActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complaints and repairs, the service record and the rating of a finished service. */
public class ComplainRepairsTest extends AppTestBase {

    /**
     * Newest service row: submissions append to community_services, so the last element is the one
     * just created.
     */
    private static JsonObject lastService() {
        return server.table("community_services").get(server.table("community_services").size() - 1).getAsJsonObject();
    }

    /**
     * Maps index 0 to 4 onto the five rating bars in screen order; index 2 is the cleaning bar.
     */
    private static int ratingId(int i) {
        return new int[]{R.id.rat_serviceAttitude, R.id.rat_maintenanceQuality, R.id.rat_cleaning,
                R.id.rat_timelyManner, R.id.rat_satisfied}[i];
    }

    @Test
    public void repairWithAPhotoIsListedFinishedAndRated() throws Exception {
        login("13800000001", "password1");
        Activity form = HomeGrid.open(2);
        assertTrue(texts(form).contains("报事报修"));
        ((EditText) form.findViewById(R.id.edt_content)).setText("厨房水管漏水");
        RecyclerView photos = form.findViewById(R.id.recycler);
        // The first grid cell opens the picture picker; its intent is answered with one three-byte
        // temp file given as both the path and the compressed path.
        photos.getChildAt(0).findViewById(R.id.iv_grid_image).performClick();
        Intent pick = nextStarted();
        File photo = File.createTempFile("leak", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("上传成功", lastToast());
        assertTrue(form.isFinishing());
        JsonObject service = lastService();
        assertEquals("报修", service.get("contenttype").getAsString());
        // The phone defaults to the logged-in account, and the photo is stored as one image.
        assertEquals("13800000001", service.get("yuyuePhone").getAsString());
        assertEquals(1, service.getAsJsonArray("images").size());

        // The property company finishes the work; the record then offers a rating.
        service.addProperty("state", "2");
        Activity record = launch(ServiceRecordActivity.class, new Intent());
        assertTrue(texts(record).contains("问题描述：厨房水管漏水"));
        RecyclerView list = record.findViewById(R.id.recyclerview);
        TextView evaluate = list.getChildAt(0).findViewById(R.id.tv_service_evaluate);
        assertEquals("评价", evaluate.getText().toString());
        evaluate.performClick();
        // The rating screen is started for a result, so its intent is kept to answer it later.
        Intent rate = shadowOf(record).getNextStartedActivityForResult().intent;
        Activity opinions = follow(rate);
        // The bars get ratings 1 to 5, and their sum 1+2+3+4+5 = 15 is the saved totalScode.
        for (int i = 0; i < 5; i++) {
            ((RatingBar) opinions.findViewById(ratingId(i))).setRating(i + 1);
        }
        ((EditText) opinions.findViewById(R.id.edt_evaluate)).setText("修得很快");
        opinions.findViewById(R.id.btnRight).performClick();
        assertEquals("评价成功", lastToast());
        assertTrue(opinions.isFinishing());
        assertEquals("2", service.get("hfState").getAsString());
        assertEquals("15", service.getAsJsonObject("opinion").get("totalScode").getAsString());

        // Answering with result code 101 makes the record refresh, and the row's label turns to
        // 已评价.
        shadowOf(record).receiveResult(rate, 101, null);
        settle();
        evaluate = list.getChildAt(0).findViewById(R.id.tv_service_evaluate);
        assertEquals("已评价", evaluate.getText().toString());
        // A rated service opens read-only with the saved scores and words.
        evaluate.performClick();
        Activity shown = follow(shadowOf(record).getNextStartedActivityForResult().intent);
        // The cleaning bar was set to 3 (index 2, rating i + 1).
        assertEquals(3f, ((RatingBar) shown.findViewById(R.id.rat_cleaning)).getRating(), 0f);
        assertTrue(((RatingBar) shown.findViewById(R.id.rat_cleaning)).isIndicator());
        assertEquals("修得很快", ((TextView) shown.findViewById(R.id.tv_evaluate)).getText().toString());
    }

    @Test
    public void complaintChecksItsFieldsAndShowsTheServersRefusal() {
        login("13800000001", "password1");
        // TYPE set to COMPLAIN turns the same form into the complaint form.
        Intent intent = new Intent().putExtra(ComplainRepairsActivity.TYPE, ComplainRepairsActivity.COMPLAIN);
        Activity form = launch(ComplainRepairsActivity.class, intent);
        assertTrue(texts(form).contains("投诉举报"));
        EditText content = form.findViewById(R.id.edt_content);
        EditText phone = form.findViewById(R.id.edt_phone);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写您的问题", lastToast());
        content.setText("楼道噪音");
        // The empty phone is reported only once a content is given, so the content check comes
        // first.
        phone.setText("");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写您的手机号码", lastToast());

        phone.setText("13900000000");
        // With the first service type row removed, the server refuses the complaint: no row is
        // added and the form stays open.
        server.table("community_service_types").remove(0);
        int before = server.table("community_services").size();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("抱歉，请到PC端添加报修服务类别", lastToast());
        assertEquals(before, server.table("community_services").size());
        assertFalse(form.isFinishing());

        // Adding 投诉 back lets the next submit succeed with the typed content and phone.
        server.table("community_service_types").add("投诉");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功", lastToast());
        assertEquals("楼道噪音", lastService().get("content").getAsString());
        assertEquals("13900000000", lastService().get("yuyuePhone").getAsString());
    }

    @Test
    public void aRatingLeftOutIsAskedForAndNothingIsSent() {
        login("13800000001", "password1");
        // A record passed to the rating screen as a JSON string extra; hfState "0" leaves it open
        // for rating.
        JsonObject record = new JsonObject();
        record.addProperty("contentno", "KF1");
        record.addProperty("content", "门禁坏了");
        record.addProperty("makedDate", "2024-05-01 10:00:00");
        record.addProperty("hfState", "0");
        Activity opinions = launch(ServiceOpinionsActivity.class,
                new Intent().putExtra(ServiceOpinionsActivity.CONTENT_BEAN, record.toString()));
        // Only four of the five bars are rated, and rat_satisfied is left at its default.
        for (int i = 0; i < 4; i++) {
            ((RatingBar) opinions.findViewById(ratingId(i))).setRating(4);
        }
        int before = server.received.size();
        opinions.findViewById(R.id.btnRight).performClick();
        assertEquals("请对服务评级", lastToast());
        // No request reaches the server, and the screen stays open.
        assertEquals(before, server.received.size());
        assertFalse(opinions.isFinishing());
    }
}
