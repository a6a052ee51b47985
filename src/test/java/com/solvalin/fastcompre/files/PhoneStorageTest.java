package com.solvalin.fastcompre.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.tools.view.ReNameDialog;
import com.solvalin.fastcompre.tools.view.ReNameZipDialog;
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** F2: phone storage: browse into a folder, make a new folder (empty: nothing to delete), delete a file, select all and compress to tar; sort by time. */
public class PhoneStorageTest extends FilesTestBase {

    @Test
    public void browseNewFolderDeleteAndCompress() throws Exception {
        File a = write("Work/a.txt", "first");
        write("Work/b.txt", "second");
        write("Work/sub/c.txt", "third");

        android.app.Activity table = openTool(R.id.zip_file);
        tap(table.findViewById(R.id.ll_phone_store));
        PhoneFileListActivity phone = (PhoneFileListActivity) follow(table);
        RecyclerView files = phone.findViewById(R.id.recyclerView);
        clickRow(files, "Work");
        // After entering Work, the breadcrumb list shows only that folder.
        assertEquals(Arrays.asList("Work"), visibleTexts(phone.findViewById(R.id.filename_recycler_view)));

        tap(phone.findViewById(R.id.iv_add));
        Dialog newFolder = latestDialog();
        assertTrue(newFolder instanceof ReNameDialog);
        ((EditText) newFolder.findViewById(R.id.input_text)).setText("Empty");
        tap(newFolder.findViewById(R.id.view_confirm));
        assertTrue(storage("Work/Empty").isDirectory());
        // Inside the new, empty folder nothing can be checked, so delete only shows the toast
        // asking to choose files.
        clickRow(files, "Empty");
        tap(phone.findViewById(R.id.view_delete));
        assertEquals("请选择文件！", ShadowToast.getTextOfLatestToast());
        // With nothing checked, compress still opens the name dialog; it is dismissed unused.
        tap(phone.findViewById(R.id.tv_zip));
        assertTrue(latestDialog() instanceof ReNameZipDialog);
        latestDialog().dismiss();
        // Back in Work through the breadcrumb, the new folder must be listed; row throws if it is
        // missing.
        clickRow(phone.findViewById(R.id.filename_recycler_view), "Work");
        row(files, "Empty");

        tap(row(files, "a.txt").findViewById(R.id.lvOpt));
        shadowOf(Looper.getMainLooper()).idle();
        // The counter shows the one checked row.
        assertEquals("已选(1)", ((TextView) phone.findViewById(R.id.image_number)).getText().toString());
        tap(phone.findViewById(R.id.view_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(ConfirmDialog.class));
        tap(latestDialog().findViewById(R.id.view_confirm));
        // Work then holds b.txt, sub and Empty: three items.
        waitFor("a.txt deleted", () -> !a.exists() && phone.getItems().size() == 3);

        tap(phone.findViewById(R.id.all));
        tap(phone.findViewById(R.id.tv_zip));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = latestDialog();
        assertTrue(rename instanceof ReNameZipDialog);
        ((EditText) rename.findViewById(R.id.input_name)).setText("work");
        ((RadioButton) rename.findViewById(R.id.rb_tar)).setChecked(true);
        tap(rename.findViewById(R.id.view_confirm));
        waitFor("the done dialog", () -> showing(ConfirmDialog.class));

        Set<String> names = new HashSet<>();
        try (TarArchiveInputStream tar = new TarArchiveInputStream(new FileInputStream(storage("Download/fastcompre/Zip_List/work.tar")))) {
            for (TarArchiveEntry e; (e = tar.getNextEntry()) != null; ) names.add(e.getName());
        }
        // Entry names are relative to Work, folders end in "/", the empty folder still gets an
        // entry, and the deleted a.txt is absent.
        assertEquals(new HashSet<>(Arrays.asList("b.txt", "Empty/", "sub/", "sub/c.txt")), names);
        // Compressing leaves the source files in place.
        assertTrue(storage("Work/b.txt").exists());
    }

    @Test
    public void manyFilesOfTwoTimesSortNewestFirst() throws Exception {
        // 64 files, more than the screen shows; even numbers get the older time and odd numbers
        // the newer one.
        for (int i = 0; i < 64; i++) {
            write(String.format("Many/f%02d.txt", i), "x").setLastModified(i % 2 == 0 ? 1_600_000_000_000L : 1_700_000_000_000L);
        }
        android.app.Activity table = openTool(R.id.zip_file);
        tap(table.findViewById(R.id.ll_phone_store));
        PhoneFileListActivity phone = (PhoneFileListActivity) follow(table);
        clickRow(phone.findViewById(R.id.recyclerView), "Many");
        tap(phone.findViewById(R.id.iv_paixu));
        tap(latestDialog().findViewById(R.id.file_total_lay));
        // Newest first: f01, the lowest odd name, leads, and f62, the highest even name, is last
        // at index 63, so within one time the order stays by name.
        assertEquals("f01.txt", phone.getItems().get(0).getData().getFileName());
        assertEquals("f62.txt", phone.getItems().get(63).getData().getFileName());
    }
}
