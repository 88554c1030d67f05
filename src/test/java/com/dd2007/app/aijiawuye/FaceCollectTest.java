/*
 * Walks the face-collection screens: the home list of people, collecting the user's own face for
 * chosen rooms, deleting that face, and adding a member whose face is then collected. A
 * Robolectric shadow replaces Camera.takePicture so that the photo screen's shutter yields real
 * JPEG bytes. Before each test a temporary external storage directory is mounted for the photo.
 * After each step the test reads the facePeople table of the test server to check the stored photo
 * id and relation.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.EditText;

import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectOneself.CollectOneselfActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.addMemberAndCollect.AddMemberAndCollectActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PeopleDetails.PeopleDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Face collection: the people of the user's houses, collecting a face, its rooms. */
@Config(shadows = FaceCollectTest.PhotoCamera.class)
public class FaceCollectTest extends AppTestBase {

    /** The camera stand-in: a picture taken delivers the test's image as JPEG data. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Only the JPEG callback is invoked. The shutter and raw callbacks passed in are ignored,
         * and the camera argument given to onPictureTaken is null.
         */
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A blank 640 by 480 ARGB bitmap compressed at quality 90 gives valid JPEG bytes for
            // the upload path; the image content itself is never checked.
            Bitmap face = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** A device with its storage mounted, where the photo is written. */
    @Before
    public void mountedStorage() throws Exception {
        // This runs before each test, so each test gets a new temporary directory and no photo
        // from an earlier test remains.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sdcard"));
    }

    /**
     * Looks up a facePeople record by customer id in the test server's table.
     */
    private static JsonObject person(String customerId) {
        return server.find("facePeople", "customerId", customerId);
    }

    @Test
    public void collectingOnesOwnFaceUploadsItForTheTickedRooms() throws Exception {
        login("13800000001", "password1");
        Activity home = launch(FaceCollectHomeActivity.class, new Intent());
        assertTrue(texts(home).containsAll(Arrays.asList("张三", "13800000001")));
        // With no face yet, the user's own entry opens the collect screen rather than the details
        // screen seen later.
        home.findViewById(R.id.ll_oneself_details).performClick();
        Activity oneself = follow(nextStarted());
        assertEquals(CollectOneselfActivity.class, oneself.getClass());
        assertTrue(texts(oneself).toString(), texts(oneself).containsAll(Arrays.asList("阳光花园1栋1单元101", "阳光花园1栋1单元102")));
        oneself.findViewById(R.id.btn_start_collect).performClick();
        PhotoCollect21Activity photo = (PhotoCollect21Activity) follow(nextStarted());
        // Android reports the preview surface ready; the front camera opens.
        photo.surfaceChanged(((SurfaceView) photo.findViewById(R.id.surfaceView)).getHolder(), 0, 1080, 1920);
        // The click goes through the shadowed takePicture, and settle lets the upload finish
        // before the records are read.
        photo.findViewById(R.id.takePhoto).performClick();
        settle();
        // cu1 and cu2 end with the same photo id starting with "f", while cu3 stays empty, so one
        // upload is linked to exactly the two rooms ticked on the collect screen.
        String photoId = person("cu1").get("photoId").getAsString();
        assertTrue(photoId.startsWith("f"));
        assertEquals(photoId, person("cu2").get("photoId").getAsString());
        assertEquals("", person("cu3").get("photoId").getAsString());
        // After the upload the app returns to the face-collection home screen.
        assertEquals(FaceCollectHomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With a face the user's own entry opens the details, where the face can be deleted.
        launch(FaceCollectHomeActivity.class, new Intent()).findViewById(R.id.ll_oneself_details).performClick();
        Activity details = follow(nextStarted());
        assertEquals(PeopleDetailsActivity.class, details.getClass());
        assertTrue(texts(details).toString(), texts(details).contains("阳光花园1栋1单元101"));
        details.findViewById(R.id.btn_delete).performClick();
        // Confirming in the latest dialog carries out the deletion, and settle waits for it before
        // the server records are checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        settle();
        // Deleting clears the photo of cu1, and it sets isrelation of cu2 to 0 instead of clearing
        // that record's photo.
        assertEquals("", person("cu1").get("photoId").getAsString());
        assertEquals(0, person("cu2").get("isrelation").getAsInt());
    }

    @Test
    public void aMemberAddedFromCollectionIsListedWithTheFaceTakenForThem() throws Exception {
        login("13800000001", "password1");
        launch(FaceCollectHomeActivity.class, new Intent()).findViewById(R.id.tv_collect_member).performClick();
        follow(nextStarted()).findViewById(R.id.ll_addmember).performClick();
        Activity add = follow(nextStarted());
        assertEquals(AddMemberAndCollectActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13900000009");
        // Starting collection first saves the member with an empty photo id, and only then opens
        // the photo screen.
        add.findViewById(R.id.btn_start_collect).performClick();
        settle();
        JsonObject member = server.find("facePeople", "mobile", "13900000009");
        assertEquals("", member.get("photoId").getAsString());
        PhotoCollect21Activity photo = (PhotoCollect21Activity) follow(nextStarted());
        photo.surfaceChanged(((SurfaceView) photo.findViewById(R.id.surfaceView)).getHolder(), 0, 1080, 1920);
        photo.findViewById(R.id.takePhoto).performClick();
        settle();
        // member is the object found before the photo and is not looked up again, so this check
        // relies on find returning the stored record itself.
        assertTrue(member.get("photoId").getAsString().startsWith("f"));
        // A new launch of the home screen lists the new member by name.
        assertTrue(texts(launch(FaceCollectHomeActivity.class, new Intent())).contains("王五"));
    }
}
