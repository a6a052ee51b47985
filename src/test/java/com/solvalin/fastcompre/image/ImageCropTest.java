package com.solvalin.fastcompre.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.image.ImageCutSizeActivity;

import org.junit.Test;

import java.io.File;
import java.util.Locale;

/** I3: Tools -> crop -> ImageRadioListActivity -> ImageCutSizeActivity, 3:4 box -> …图片裁剪.jpg by ffmpeg. */
public class ImageCropTest extends ImageToolTest {

    @Test
    public void aThreeByFourBoxCropsAPictureLargerThanTheScreenToThatRatio() throws Exception {
        makeImage("DCIM/Camera", "wide.png", 1200, 900, Bitmap.CompressFormat.PNG);
        Activity picker = openPicker(R.id.image_cut);
        clickItem(picker.findViewById(R.id.m_image_recyclerView), 0);
        ImageCutSizeActivity cut = (ImageCutSizeActivity) follow(picker);
        // The crop box gets its size only after layout; until then getImageWidth is 0.
        waitForWithClock("the crop box laid out", () -> cut.getImageWidth() > 0);
        tap(cut.findViewById(R.id.btn_3_4));
        tap(cut.findViewById(R.id.save_video));
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);

        assertEquals(1, outputs().length);
        File out = outputs()[0];
        assertTrue(out.getName(), out.getName().endsWith("图片裁剪.jpg"));
        BitmapFactory.Options cropped = bounds(out);
        assertEquals("image/jpeg", cropped.outMimeType);
        // A 3:4 box on a 1200 by 900 picture keeps the full height of 900 and a width of 900 * 3 /
        // 4 = 675, allowing 2 pixels of rounding.
        assertEquals(900, cropped.outHeight, 2);
        assertEquals(675, cropped.outWidth, 2);

        tap(shownDialog().findViewById(R.id.view_close));
        idle();
        assertTrue(cut.isFinishing());
    }

    @Test
    public void aTallPictureStaysWithinTheMaximumAndCropsWhereCommasMarkDecimals() throws Exception {
        Locale before = Locale.getDefault();
        // With a German default locale, decimals format as 0,75 rather than 0.75; the crop must
        // still come out right.
        Locale.setDefault(Locale.GERMANY);
        try {
            makeImage("DCIM/Camera", "tall.jpg", 1000, 2500, Bitmap.CompressFormat.JPEG);
            Activity picker = openPicker(R.id.image_cut);
            clickItem(picker.findViewById(R.id.m_image_recyclerView), 0);
            ImageCutSizeActivity cut = (ImageCutSizeActivity) follow(picker);
            waitForWithClock("the crop box laid out", () -> cut.getImageWidth() > 0);
            // A 1000 by 2500 picture is shown no taller than 2000.
            assertTrue(cut.findViewById(R.id.view_image).getLayoutParams().height <= 2000);
            tap(cut.findViewById(R.id.btn_3_4));
            tap(cut.findViewById(R.id.save_video));
            waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);

            BitmapFactory.Options cropped = bounds(outputs()[0]);
            // The full width of 1000 is kept, with a height of 1000 * 4 / 3, about 1333.
            assertEquals(1000, cropped.outWidth, 2);
            assertEquals(1333, cropped.outHeight, 2);
        } finally {
            // Restores the default locale so later tests do not run in German.
            Locale.setDefault(before);
        }
    }
}
