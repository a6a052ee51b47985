/*
 * Checks the rotate tool. A 320x240 JPEG is chosen in the picker list, turned one clockwise step
 * and saved, and the single output is decoded to confirm that its width and height swapped. With a
 * .jpg that holds no picture, saving shows the handle-failed toast and no dialog, leaves the
 * screen open and writes nothing.
 */
package com.solvalin.fastcompre.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.image.ImageRatateActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** I4: Tools -> rotate -> ImageRadioListActivity -> ImageRatateActivity, one 90° step -> …图片旋转.jpg. */
public class ImageRotateTest extends ImageToolTest {

    @Test
    public void oneClockwiseStepWritesTheTurnedJpg() throws Exception {
        makeImage("DCIM/Camera", "wide.jpg", 320, 240, Bitmap.CompressFormat.JPEG);
        Activity picker = openPicker(R.id.image_rotate);
        clickItem(picker.findViewById(R.id.m_image_recyclerView), 0);
        // The rotate screen opens straight from the list tap, with no save tap on the picker as in
        // pickFirstPicture.
        ImageRatateActivity rotate = (ImageRatateActivity) follow(picker);
        tap(rotate.findViewById(R.id.bt_clockwise));
        // One clockwise step sets the preview view's rotation to 90 degrees before anything is
        // saved.
        assertEquals(90f, rotate.findViewById(R.id.view_image).getRotation(), 0f);
        tap(rotate.findViewById(R.id.save_video));
        // Saving runs in the background, and the screen finishing is the sign that it is done.
        waitForWithClock("the rotate screen to close", rotate::isFinishing);

        assertEquals(1, outputs().length);
        File out = outputs()[0];
        assertTrue(out.getName(), out.getName().endsWith("图片旋转.jpg"));
        BitmapFactory.Options turned = bounds(out);
        assertEquals("image/jpeg", turned.outMimeType);
        // A 90° turn of 320 wide by 240 high gives 240 wide by 320 high.
        assertEquals(240, turned.outWidth);
        assertEquals(320, turned.outHeight);
    }

    @Test
    public void aJpgThatIsNoPictureIsNotTurned() throws Exception {
        brokenPicture();
        Activity picker = openPicker(R.id.image_rotate);
        clickItem(picker.findViewById(R.id.m_image_recyclerView), 0);
        ImageRatateActivity rotate = (ImageRatateActivity) follow(picker);
        tap(rotate.findViewById(R.id.bt_clockwise));
        tap(rotate.findViewById(R.id.save_video));
        // A plain idle is used here rather than a clock wait, because the failure is expected to
        // be reported while the screen stays open, so there is no closing to wait for.
        idle();
        assertEquals(rotate.getString(R.string.app_handle_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shownDialog());
        assertFalse(rotate.isFinishing());
        assertEquals(0, outputs().length);
    }
}
