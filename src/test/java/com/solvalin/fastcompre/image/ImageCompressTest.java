package com.solvalin.fastcompre.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.tools.view.HintDialog;
import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.image.ImageListActivity;
import com.solvalin.fastcompre.ui.image.ImageZipActivity;

import org.junit.Test;

import java.io.File;

import app.media.PreferenceStore;

/** I1: Tools -> compress images -> pick -> ImageZipActivity -> a smaller picture in DCIM/fastcompre. */
public class ImageCompressTest extends ImageToolTest {

    /**
     * By pixels as PNG, a 1600 by 1200 JPEG becomes exactly 320 by 240, smaller than the source;
     * confirming closes both screens and shows main tab 1.
     */
    @Test
    public void byPixelsWritesTheSizedPngAndLookOpensWorksImages() throws Exception {
        File source = makeImage("DCIM/Camera", "source.jpg", 1600, 1200, Bitmap.CompressFormat.JPEG);
        ImageListActivity picker = (ImageListActivity) openPicker(R.id.zip_src);
        clickItem(picker.findViewById(R.id.m_image_recyclerView), 0);
        tap(picker.findViewById(R.id.btn_save));
        // The picker starts the compress screen on the main looper; idling lets follow find it.
        idle();
        ImageZipActivity zip = (ImageZipActivity) follow(picker);
        tap(zip.findViewById(R.id.viewPixel));
        tap(zip.findViewById(R.id.viewPNG));
        ((EditText) zip.findViewById(R.id.edWidth)).setText("320");
        ((EditText) zip.findViewById(R.id.edHeight)).setText("240");
        tap(zip.findViewById(R.id.viewConfirm));
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);

        assertEquals(1, outputs().length);
        File out = outputs()[0];
        assertTrue(out.getName(), out.getName().endsWith("压缩.png"));
        BitmapFactory.Options pixels = bounds(out);
        assertEquals("image/png", pixels.outMimeType);
        assertEquals(320, pixels.outWidth);
        assertEquals(240, pixels.outHeight);
        assertTrue(out.length() < source.length());
        // After one run the tool has stored 1 under INTENT_IMAGE_ZIP.
        assertEquals(Integer.valueOf(1), PreferenceStore.INSTANCE.getInt("INTENT_IMAGE_ZIP"));

        tap(shownDialog().findViewById(R.id.view_confirm));
        idle();
        assertTrue(zip.isFinishing());
        assertTrue(picker.isFinishing());
        // Confirming the done dialog leaves the main pager at tab 1.
        assertEquals(1, ((MainActivity) mainActivity).getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void bySizeTheImageCompressorBringsThePictureUnderTheLimit() throws Exception {
        File source = makeImage("DCIM/Camera", "big.jpg", 1600, 1200, Bitmap.CompressFormat.JPEG);
        // The source must start above 300 KiB, 307,200 bytes, or the size check below would pass
        // without any compressing.
        assertTrue(source.length() > 300 * 1024);
        ImageZipActivity zip = (ImageZipActivity) pickFirstPicture(R.id.zip_src);
        tap(zip.findViewById(R.id.viewSize));
        ((android.widget.SeekBar) zip.findViewById(R.id.skSize)).setProgress(300);
        tap(zip.findViewById(R.id.viewConfirm));
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);

        assertEquals(1, outputs().length);
        assertTrue(outputs()[0].length() + " bytes", outputs()[0].length() <= 300 * 1024);
    }

    /** Picks the only picture, a .jpg that is no picture, and opens the compress screen on it. */
    private static ImageZipActivity openOnABrokenPicture() throws Exception {
        brokenPicture();
        return (ImageZipActivity) pickFirstPicture(R.id.zip_src);
    }

    @Test
    public void byPixelsABlankWidthIsAskedForAndABrokenPictureIsSkipped() throws Exception {
        ImageZipActivity zip = openOnABrokenPicture();
        tap(zip.findViewById(R.id.viewPixel));
        ((EditText) zip.findViewById(R.id.edHeight)).setText("240");
        // With the width left blank, a HintDialog asks for it instead of starting work; closing it
        // keeps the form.
        tap(zip.findViewById(R.id.viewConfirm));
        idle();
        assertTrue(shownDialog() instanceof HintDialog);
        tap(shownDialog().findViewById(R.id.view_confirm));

        ((EditText) zip.findViewById(R.id.edWidth)).setText("320");
        tap(zip.findViewById(R.id.viewConfirm));
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);
        // With a width given the run completes, but the broken picture yields no output.
        assertEquals(0, outputs().length);
    }

    @Test
    public void byScaleABrokenPictureIsSkipped() throws Exception {
        ImageZipActivity zip = openOnABrokenPicture();
        tap(zip.findViewById(R.id.viewScale));
        tap(zip.findViewById(R.id.viewConfirm));
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);
        assertEquals(0, outputs().length);
    }

    @Test
    public void byScaleTheLowestStepStillWritesAPicture() throws Exception {
        makeImage("DCIM/Camera", "source.jpg", 400, 300, Bitmap.CompressFormat.JPEG);
        ImageZipActivity zip = (ImageZipActivity) pickFirstPicture(R.id.zip_src);
        tap(zip.findViewById(R.id.viewScale));
        android.widget.SeekBar scale = zip.findViewById(R.id.skScale);
        // Moving to 10 first makes the change to 0 fire the listener, since setting the current
        // progress again reports no change.
        scale.setProgress(10);
        scale.setProgress(0);
        tap(zip.findViewById(R.id.viewConfirm));
        waitForWithClock("the done dialog", () -> shownDialog() instanceof ConfirmDialog);
        // The lowest step still writes a picture: a 400-pixel-wide source comes out 4 pixels wide,
        // 1% of its width.
        assertEquals(4, bounds(outputs()[0]).outWidth);
    }

    @Test
    public void aSecondPictureNeedsVipAndOffersLogin() throws Exception {
        makeImage("DCIM/Camera", "a.jpg", 200, 150, Bitmap.CompressFormat.JPEG);
        makeImage("DCIM/Camera", "b.jpg", 200, 150, Bitmap.CompressFormat.JPEG);
        ImageListActivity picker = (ImageListActivity) openPicker(R.id.zip_src);
        RecyclerView grid = picker.findViewById(R.id.m_image_recyclerView);
        clickItem(grid, 0);
        clickItem(grid, 1);
        // The second tap is refused, so only one picture stays selected.
        assertEquals(1, picker.selectedMedia().size());
        Dialog prompt = shownDialog();
        assertTrue(prompt instanceof ConfirmDialog);
        tap(prompt.findViewById(R.id.view_confirm));
        idle();
        // Confirming the prompt starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
