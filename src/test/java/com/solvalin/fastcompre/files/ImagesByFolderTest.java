package com.solvalin.fastcompre.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.tools.view.ReNameZipDialog;
import com.solvalin.fastcompre.ui.image.ImagePathListActivity;
import com.solvalin.fastcompre.ui.image.SrcFolderActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** F4: file zip -> images by folder -> one folder -> a second pick meets the VIP prompt -> one image zipped. */
public class ImagesByFolderTest extends FilesTestBase {

    /**
     * A second pick opens a VIP prompt; closing it keeps the single pick, and the zip then holds
     * only that image, named by its display name.
     */
    @Test
    public void oneImageOfAFolderIsZippedAndASecondPickNeedsVip() throws Exception {
        image("Pictures/Trip/one.jpg");
        image("Pictures/Trip/two.jpg");

        Activity table = openTool(R.id.zip_file);
        tap(table.findViewById(R.id.rl_src));
        SrcFolderActivity folders = (SrcFolderActivity) follow(table);
        RecyclerView folderList = folders.findViewById(R.id.m_image_Recycler_view);
        // The folder scan runs in the background; both the list's adapter and the activity's
        // adapter items must show the single folder.
        waitFor("the image folder", () -> folderList.getAdapter().getItemCount() == 1 && folders.getAdapter().getItems().size() == 1);
        clickRow(folderList, "Trip");

        ImagePathListActivity images = (ImagePathListActivity) follow(folders);
        assertEquals(2, images.getImageList().size());
        RecyclerView imageList = images.findViewById(R.id.m_image_recyclerView);
        clickAt(imageList, 0);
        // The second pick is refused, and the VIP prompt comes up in its place.
        clickAt(imageList, 1);
        Dialog gate = latestDialog();
        assertTrue(gate instanceof ConfirmDialog && gate.isShowing());
        assertTrue(((TextView) gate.findViewById(R.id.tv_msg)).getText().toString().contains("VIP"));
        tap(gate.findViewById(R.id.view_close));
        assertEquals(1, images.getSelectedImages().size());

        tap(images.findViewById(R.id.btn_save));
        Dialog rename = latestDialog();
        assertTrue(rename instanceof ReNameZipDialog);
        ((EditText) rename.findViewById(R.id.input_name)).setText("trip");
        ((RadioButton) rename.findViewById(R.id.rb_zip)).setChecked(true);
        tap(rename.findViewById(R.id.view_confirm));
        // The VIP prompt is also a ConfirmDialog, so it must not count as the done dialog.
        waitFor("the done dialog", () -> showing(ConfirmDialog.class) && latestDialog() != gate);

        // With rb_zip checked, the archive is the typed name plus .zip under
        // Download/fastcompre/Zip_List.
        try (ZipFile zip = new ZipFile(storage("Download/fastcompre/Zip_List/trip.zip"))) {
            List<? extends ZipEntry> entries = Collections.list(zip.entries());
            assertEquals(1, entries.size());
            assertEquals(images.getSelectedImages().get(0).getDisplayName(), entries.get(0).getName());
        }
    }

    @Test
    public void aFolderGoneBeforeItIsOpenedShowsAnEmptyList() throws Exception {
        image("Pictures/Old/one.jpg");
        Activity table = openTool(R.id.zip_file);
        tap(table.findViewById(R.id.rl_src));
        SrcFolderActivity folders = (SrcFolderActivity) follow(table);
        RecyclerView folderList = folders.findViewById(R.id.m_image_Recycler_view);
        waitFor("the image folder", () -> folderList.getAdapter().getItemCount() == 1 && folders.getAdapter().getItems().size() == 1);
        // The folder and its only image are removed after the list has shown them, so opening the
        // stale row must give an empty list.
        assertTrue(storage("Pictures/Old/one.jpg").delete() && storage("Pictures/Old").delete());
        clickRow(folderList, "Old");

        ImagePathListActivity images = (ImagePathListActivity) follow(folders);
        assertEquals(0, images.getImageList().size());
    }

    /**
     * Writes a real 32 by 24 JPEG of one colour, so it decodes as a picture.
     */
    private static void image(String path) throws Exception {
        File file = storage(path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
