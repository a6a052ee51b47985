/*
 * Drives the convert-format tool end to end. A real JPEG is written to the camera folder and
 * chosen through the shared picker helpers, then converted with the WebP option. The single output
 * in DCIM/fastcompre is decoded to check its type and size. A second case feeds a .jpg that holds
 * only text and expects the done dialog with no output.
 */
package com.solvalin.fastcompre.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.image.ImageFormatActivity;

import org.junit.Test;

import java.io.File;

import app.media.PreferenceStore;

/** I2: Tools -> convert image format -> pick -> ImageFormatActivity (webp) -> a webp picture in DCIM/fastcompre. */
public class ImageFormatTest extends ImageToolTest {

    @Test
    public void aJpgBecomesAWebpAndGoToSeeOpensWorksImages() throws Exception {
        // The output must keep these 400x300 bounds, so a conversion that scaled the picture would
        // fail the width and height checks below.
        makeImage("DCIM/Camera", "source.jpg", 400, 300, Bitmap.CompressFormat.JPEG);
        ImageFormatActivity format = (ImageFormatActivity) pickFirstPicture(R.id.src_format);
        tap(format.findViewById(R.id.view_webp));
        tap(format.findViewById(R.id.view_confirm));
        // The conversion runs in the background, so the clock-advancing wait lets the app's
        // delayed posts fire until the done dialog shows.
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);

        assertEquals(1, outputs().length);
        File out = outputs()[0];
        assertTrue(out.getName(), out.getName().endsWith("转格式.WEBP"));
        BitmapFactory.Options decoded = bounds(out);
        assertEquals("image/webp", decoded.outMimeType);
        assertEquals(400, decoded.outWidth);
        assertEquals(300, decoded.outHeight);
        // One conversion is expected to leave this shared counter in the preference store at 1.
        assertEquals(Integer.valueOf(1), PreferenceStore.INSTANCE.getInt("INTENT_IMAGE_FORMAT"));

        tap(shownDialog().findViewById(R.id.view_confirm));
        idle();
        assertTrue(format.isFinishing());
        // Confirming the done dialog closes the tool and switches the main screen's pager to the
        // page at index 1.
        assertEquals(1, ((MainActivity) mainActivity).getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void aJpgThatIsNoPictureIsSkipped() throws Exception {
        brokenPicture();
        ImageFormatActivity format = (ImageFormatActivity) pickFirstPicture(R.id.src_format);
        tap(format.findViewById(R.id.view_confirm));
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);
        // The unreadable file still ends in the done dialog, but nothing is written to the output
        // folder.
        assertEquals(0, outputs().length);
    }
}
