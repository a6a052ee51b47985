/*
 * Drives the Works tab's four sub-tabs (images, videos, archives, extracted folders) end to end.
 * Each test writes real files under external storage, opens a sub-tab through WorksTestBase and
 * waits until the background listing fills the RecyclerView. It then taps rows, the select-all,
 * share and delete controls and the confirm dialog. It checks both the selection counter text and
 * which files remain on disk. Files placed outside the listed folders, or left unselected, must
 * survive each delete.
 */
package com.solvalin.fastcompre.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.bean.MediaInfo;
import com.solvalin.fastcompre.ui.image.ShowImageActivity;
import com.solvalin.fastcompre.ui.video.SlideVideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** W1-W4: the Works tab's four lists over real files in the app's output folders. */
public class WorksTabTest extends WorksTestBase {

    @Test
    public void imagesAreListedOpenedSelectedAndDeleted() throws Exception {
        // a.png and b.jpg sit in the output folder, while c.jpg in DCIM/Camera must not be listed,
        // so the wait below expects 2 rows, not 3.
        File a = image("DCIM/fastcompre/a.png", Bitmap.CompressFormat.PNG);
        File b = image("DCIM/fastcompre/b.jpg", Bitmap.CompressFormat.JPEG);
        File camera = image("DCIM/Camera/c.jpg", Bitmap.CompressFormat.JPEG);
        openWorksPage(0);
        RecyclerView list = (RecyclerView) view(R.id.m_image_recycler_view);
        waitFor("the two output images", () -> rows(list) == 2);

        // childId 0 taps the whole row, which starts the viewer; follow builds that started
        // activity so its intent can be read.
        clickRow(list, 0, 0);
        Activity viewer = follow(main);
        assertTrue(viewer instanceof ShowImageActivity);
        // The viewer receives every listed image under the IntentList extra, not only the tapped
        // one.
        ArrayList<MediaInfo> shown = viewer.getIntent().getParcelableArrayListExtra("IntentList");
        assertEquals(2, shown.size());

        // Tapping a row's select control switches the page to selection mode: the counter shows
        // one and the bottom bar llbom appears.
        clickRow(list, 0, R.id.image_select);
        assertEquals("已选(1)", text(R.id.image_number));
        assertEquals(View.VISIBLE, view(R.id.llbom).getVisibility());
        click(R.id.all);
        assertEquals("已选(2)", text(R.id.image_number));
        click(R.id.view_delete);
        confirm();
        // Deletion finishes off the main thread, hence waitFor instead of an immediate check; the
        // list must also become empty.
        waitFor("the images deleted", () -> !a.exists() && !b.exists() && rows(list) == 0);
        assertTrue("a picture outside the output folder stays", camera.exists());
    }

    @Test
    public void videosAreListedPlayedSelectedAndDeleted() throws Exception {
        // One clip goes in the shared DCIM output folder and one in the app-specific video folder;
        // the tab must merge both sources, so 2 rows are awaited.
        File shared = video(storage("DCIM/fastcompre/out.mp4"));
        File own = video(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("video"), "own.mp4"));
        openWorksPage(1);
        RecyclerView list = (RecyclerView) view(R.id.view_list);
        waitFor("both videos", () -> rows(list) == 2);

        clickRow(list, 0, 0);
        Activity player = follow(main);
        assertTrue(player instanceof SlideVideoPlayActivity);

        // Which file sits at row 1 depends on the list's order, so the wait below only requires
        // that exactly one of the two files is gone.
        clickRow(list, 1, R.id.iv_check);
        assertEquals("已选(1)", text(R.id.image_number));
        click(R.id.view_delete);
        confirm();
        waitFor("one video deleted", () -> shared.exists() != own.exists() && rows(list) == 1);
    }

    @Test
    public void archivesAreListedSharedOneByOneAndDeleted() throws Exception {
        // Each archive holds one differently named entry, so the shared stream can later be
        // identified by its first entry.
        File one = archive("one.zip", "a.txt");
        File two = archive("two.zip", "b.txt");
        // This sub-tab is reached on a first run, where storage access is granted in answer to a
        // tool tap rather than beforehand.
        openWorksPageGrantingOnToolTap(2);
        RecyclerView list = (RecyclerView) view(R.id.view_list);
        waitFor("the two archives", () -> rows(list) == 2);

        click(R.id.all);
        assertEquals("已选(2)", text(R.id.image_number));
        click(R.id.share);
        // With two archives selected, share must start no activity at all.
        assertNull("two selected: no share", shadowOf(main).getNextStartedActivity());
        // A second tap on all clears the selection, so the next row tap leaves exactly one archive
        // selected.
        click(R.id.all);

        // positionOf finds two.zip by its shown name, so the test does not depend on the listing
        // order.
        clickRow(list, positionOf(list, "two.zip"), R.id.ll_item);
        assertEquals("已选(1)", text(R.id.image_number));
        click(R.id.share);
        // The app starts a chooser, and the actual send intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the shared URI through the content resolver and finding entry b.txt proves the
        // URI points at two.zip and not at one.zip.
        try (InputStream in = main.getContentResolver().openInputStream(stream); ZipInputStream zip = new ZipInputStream(in)) {
            assertEquals("the shared stream is two.zip", "b.txt", zip.getNextEntry().getName());
        }

        // two.zip is still the only selection after sharing, so delete removes just that file.
        click(R.id.view_delete);
        confirm();
        waitFor("two.zip deleted", () -> !two.exists() && rows(list) == 1);
        assertTrue(one.exists());
    }

    @Test
    public void extractedFoldersAreBrowsedSelectedAndDeleted() throws Exception {
        // photos holds keep.txt, drop.txt and the subfolder inner, and loose.txt lies beside it,
        // so the top level shows 2 rows: photos and loose.txt.
        File folder = storage("Download/fastcompre/UnZip_List/photos");
        File keep = write(new File(folder, "keep.txt"), new byte[]{1});
        File drop = write(new File(folder, "drop.txt"), new byte[]{2});
        write(new File(folder, "inner/deep.txt"), new byte[]{3});
        File loose = write(storage("Download/fastcompre/UnZip_List/loose.txt"), new byte[]{4});
        openWorksPage(3);
        RecyclerView files = (RecyclerView) view(R.id.recyclerView);
        RecyclerView crumbs = (RecyclerView) view(R.id.filenameRecyclerView);
        waitFor("the extracted folder", () -> rows(files) == 2);

        // Opening photos adds one breadcrumb and lists its 3 children: keep.txt, drop.txt and
        // inner.
        clickRow(files, positionOf(files, "photos"), 0);
        assertEquals(1, rows(crumbs));
        assertEquals(3, rows(files));
        clickRow(files, positionOf(files, "drop.txt"), R.id.icon_file_select);
        assertEquals("已选(1)", text(R.id.image_number));
        click(R.id.view_delete);
        confirm();
        waitFor("drop.txt deleted", () -> !drop.exists() && rows(files) == 2);
        assertTrue(keep.exists());

        // tv_back_file returns to the top level and removes the breadcrumb.
        click(R.id.tv_back_file);
        assertEquals(0, rows(crumbs));
        // Selecting all at the top picks photos and loose.txt; the folder must be deleted with its
        // contents, while UnZip_List itself stays, as the assert below checks.
        click(R.id.all);
        assertEquals("已选(2)", text(R.id.image_number));
        click(R.id.view_delete);
        confirm();
        waitFor("the whole folder deleted", () -> !folder.exists() && !loose.exists() && rows(files) == 0);
        assertTrue(folder.getParentFile().isDirectory());
        // With nothing listed, delete shows a toast instead of the confirm dialog.
        click(R.id.view_delete);
        assertEquals("nothing left to delete", "请选择文件！", ShadowToast.getTextOfLatestToast());

        write(storage("Download/fastcompre/UnZip_List/later/a.txt"), new byte[]{5});  // extracted meanwhile
        // Switching to another sub-tab and back shows page 3 again, which must reload it so the
        // later folder appears as the single row.
        worksPage(2);
        worksPage(3);
        assertEquals("shown again, the tab lists the folder as it is now", 1, rows(files));
    }

    /**
     * Encodes a 64x48 bitmap filled with one colour in the given format at quality 90, so the app
     * decodes a real image file.
     */
    private static File image(String path, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffc85028);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(format, 90, bytes);
        return write(storage(path), bytes.toByteArray());
    }

    /**
     * Runs ffmpeg on the host to render a one-second 160x120 test pattern at 10 fps; its output is
     * discarded, so a failure shows only as a timeout or a non-zero exit code.
     */
    private static File video(File file) throws Exception {
        file.getParentFile().mkdirs();
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", file.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertTrue(ffmpeg.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, ffmpeg.exitValue());
        return file;
    }

    /**
     * Builds in memory a zip with a single entry whose content is its own name, then writes it
     * into Zip_List, the folder the archive sub-tab lists.
     */
    private static File archive(String name, String entry) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(entry.getBytes());
            zip.closeEntry();
        }
        return write(storage("Download/fastcompre/Zip_List/" + name), bytes.toByteArray());
    }
}
