/*
 * Drives the suggestion screen end to end: each test logs in, opens the screen, fills its fields
 * and taps commit, then reads the newest row of the server's suggestions table to see what was
 * sent. The first test also takes the photo grid through a picker result and one delete. The
 * second checks that empty text is refused and that text alone is accepted.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dd2007.app.aijiawuye.MVP.activity.my.suggestions.SuggestionsActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Suggestions with text, phone and photos. */
public class SuggestionsTest extends AppTestBase {

    /**
     * Login comes before launch so the screen starts with a session; the Intent itself carries no
     * extras.
     */
    private static Activity open() {
        login("13800000001", "password1");
        return launch(SuggestionsActivity.class, new Intent());
    }

    private static JsonObject lastSuggestion() {
        // Returns null when nothing has been sent yet; otherwise the last row, which is the most
        // recent submission.
        int n = server.table("suggestions").size();
        return n == 0 ? null : server.table("suggestions").get(n - 1).getAsJsonObject();
    }

    @Test
    public void textPhoneAndPhotosAreSent() throws Exception {
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.edtv_inputSuggestions)).setText("电梯经常停运");
        ((EditText) screen.findViewById(R.id.edtv_phoneNum)).setText("13800000001");
        RecyclerView photos = screen.findViewById(R.id.photoRecyclerView);
        // The first grid cell is the add-photo tile; tapping its image must start the picker for a
        // result, which the next line checks is ACTION_PICK.
        click(photos.getChildAt(0).findViewById(R.id.iv_grid_image));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each picked item is a real temp file of three bytes, with its compressed path set to
            // the same file and marked compressed.
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        // Hands the three items back in PictureSelector's own result format, as the picker would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
        // The third photo is taken out again with its ✕; it is not sent.
        click(photos.getChildAt(2).findViewById(R.id.tv_grid_delete));
        click(screen.findViewById(R.id.tv_btn_commit));
        settle();
        assertEquals("感谢您的反馈", lastToast());
        assertTrue(screen.isFinishing());
        JsonObject sent = lastSuggestion();
        assertEquals("电梯经常停运", sent.get("feedbackView").getAsString());
        assertEquals("13800000001", sent.get("phone").getAsString());
        // houseId is not typed on the screen; it reaches the request from outside the form.
        assertEquals("101", sent.get("houseId").getAsString());
        // Three picked minus the one deleted leaves 2 photos in the request.
        assertEquals(2, sent.getAsJsonArray("photos").size());
    }

    @Test
    public void emptyTextIsRefusedAndTextAloneIsEnough() {
        Activity screen = open();
        // Nothing is typed yet, so commit is refused with a toast and the screen stays open.
        click(screen.findViewById(R.id.tv_btn_commit));
        assertEquals("请输入有效内容", lastToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.edtv_inputSuggestions)).setText("小区绿化很好");
        click(screen.findViewById(R.id.tv_btn_commit));
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("小区绿化很好", lastSuggestion().get("feedbackView").getAsString());
        // The photos array is still sent, empty, when none were picked.
        assertEquals(0, lastSuggestion().getAsJsonArray("photos").size());
    }
}
