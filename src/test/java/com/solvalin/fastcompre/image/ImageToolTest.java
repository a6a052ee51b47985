package com.solvalin.fastcompre.image;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.fragment.ToolsFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import host.HostTest;

/** What the image tool tests share: real pictures on storage, the Tools tab, waiting for background work. */
abstract class ImageToolTest extends HostTest {

    /**
     * Kept by startApp so that subclasses can reach the main screen after the picker or viewer
     * screens have opened.
     */
    static Activity mainActivity;

    /** DCIM/Camera/broken.jpg, a .jpg that is no picture. */
    static void brokenPicture() throws Exception {
        storage("DCIM/Camera").mkdirs();
        Files.write(storage("DCIM/Camera/broken.jpg").toPath(), "not a picture".getBytes());
    }

    /** A w x h picture with gradients and noise (so it does not compress to nothing), written by Bitmap.compress. */
    static File makeImage(String relativeDir, String name, int w, int h, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The seed comes from the size, so the same w and h always give the same pixels. For
        // example, 200 x 150 gives seed 200 * 31 + 150 = 6350.
        Random random = new Random(w * 31L + h);
        // The picture is painted in 4 x 4 blocks. When w or h is not a multiple of 4, the last
        // block runs past the edge and the canvas clips it.
        for (int y = 0; y < h; y += 4) {
            for (int x = 0; x < w; x += 4) {
                // Adding up to 59 of noise can pass 255, so & 255 wraps each channel back into
                // 0..255. For example, 240 + 50 = 290 becomes 34.
                paint.setColor(Color.rgb((x * 255 / w + random.nextInt(60)) & 255,
                        (y * 255 / h + random.nextInt(60)) & 255, random.nextInt(256)));
                canvas.drawRect(x, y, x + 4, y + 4, paint);
            }
        }
        File dir = storage(relativeDir);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest setting for JPEG and WEBP. PNG ignores it.
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** Grants storage access and starts the app; returns (and keeps) the main screen. */
    static Activity startApp() throws Exception {
        // The permissions are granted before launch, so the app's first storage check already
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
        mainActivity = launch();
        return mainActivity;
    }

    /** Grants storage access, starts the app and taps the Tools tab's tile; returns the screen it opened. */
    static Activity openTool(int tileId) throws Exception {
        Activity main = startApp();
        tap(main.findViewById(tileId));
        idle();
        Activity tool = follow(main);
        // follow hands back the same screen when the tap started nothing.
        assertTrue("the tile opened no screen", tool != main);
        return tool;
    }

    /** From the tile's picker, picks the first picture, saves the pick and follows to the screen it opens. */
    static Activity pickFirstPicture(int tileId) throws Exception {
        Activity picker = openPicker(tileId);
        clickItem(picker.findViewById(R.id.m_image_recyclerView), 0);
        tap(picker.findViewById(R.id.btn_save));
        idle();
        return follow(picker);
    }

    /** Opens a picture picker from the Tools tab and waits for its list; the scan's loading dialog must be gone. */
    static Activity openPicker(int tileId) throws Exception {
        Activity picker = openTool(tileId);
        RecyclerView grid = picker.findViewById(R.id.m_image_recyclerView);
        // The list is filled by a scan that finishes on delayed posts, so the wait moves the
        // clock.
        waitForWithClock("the picture list", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The loading dialog can outlive the first filled list, so both conditions are checked, in
        // this order.
        waitForWithClock("the loading dialog to close", () -> shownDialog() == null);
        return picker;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForWithClock(String what, BooleanSupplier condition) throws InterruptedException {
        // the app's delayed posts fall due as time passes
        assertTrue("timed out waiting for " + what, waitWithClock(condition, 60000));
    }

    static void clickItem(RecyclerView list, int position) {
        // RecyclerView only creates view holders after a measure and a layout. Without them,
        // findViewHolderForAdapterPosition gives null. 1080 x 1920 is a phone-sized area that fits
        // the first items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no item at " + position, holder != null);
        tap(holder.itemView);
        idle();
    }

    static File[] outputs() {
        // listFiles gives null when the folder does not exist yet. Callers get an empty array
        // instead.
        File[] files = storage("DCIM/fastcompre").listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    static BitmapFactory.Options bounds(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read, not the pixels. For a file that is not a picture, outWidth and
        // outHeight stay at -1.
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options;
    }
}
