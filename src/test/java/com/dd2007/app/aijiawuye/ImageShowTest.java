/*
 * Launches the image viewer with intents in two modes and checks how each shows images and closes.
 * The list mode, chosen by the imageslist_tb extra, hides the single image view and pages through
 * the given URLs, opening at the position extra. The single mode takes one URL under IMAGE_URL. In
 * both modes a tap on the image is expected to finish the activity.
 */
package com.dd2007.app.aijiawuye;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The image viewer. */
public class ImageShowTest extends AppTestBase {

    @Test
    public void imageListOpensAtTheGivenPageAndATapCloses() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://img.platform.example/1.jpg",
                "http://img.platform.example/2.jpg", "http://img.platform.example/3.jpg"));
        ImageShowActivity viewer = launch(ImageShowActivity.class, new Intent(app(), ImageShowActivity.class)
                .putExtra("imageslist_tb", true).putExtra("images", images).putExtra("position", 2));
        ViewPager pager = viewer.findViewById(R.id.iv_image_list);
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_image_show).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // Taps the image inside the pager's last attached child; in list mode the test expects a
        // tap on a page's image to finish the viewer, whichever page it is.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.image).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void singleImageClosesOnATap() {
        ImageShowActivity viewer = launch(ImageShowActivity.class, new Intent(app(), ImageShowActivity.class)
                .putExtra(ImageShowActivity.IMAGE_URL, "http://img.platform.example/1.jpg"));
        viewer.findViewById(R.id.iv_image_show).performClick();
        assertTrue(viewer.isFinishing());
    }
}
