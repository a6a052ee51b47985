package com.solvalin.fastcompre.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.tools.view.ReNameZipDialog;
import com.solvalin.fastcompre.ui.files.FileTableActivity;
import com.solvalin.fastcompre.ui.files.FilesMultipleListActivity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** F1: Tools -> file zip -> documents -> pick two -> name, zip, password -> an encrypted zip in Zip_List, then Works archives. */
public class CompressFilesTest extends FilesTestBase {

    @Test
    public void documentsBecomeAPasswordedZip() throws Exception {
        write("Documents/report.pdf", "%PDF-1.4 quarterly report");
        write("Documents/sheet.docx", "docx body of the sheet");
        // The .txt file makes the count of 2 below prove the documents list leaves it out.
        write("Documents/notes.txt", "not a document kind the list shows");

        Activity table = openTool(R.id.zip_file);
        assertTrue(table instanceof FileTableActivity);
        tap(table.findViewById(R.id.rl_txt));
        FilesMultipleListActivity list = (FilesMultipleListActivity) follow(table);
        // This waits for the scan to finish. Exactly two rows means the text file was left out.
        waitFor("the documents list", () -> list.getMediaList().size() == 2);

        RecyclerView rows = list.findViewById(R.id.mImageRecyclerView);
        clickRow(rows, "report.pdf");
        clickRow(rows, "sheet.docx");
        tap(list.findViewById(R.id.btn_save));
        // Running the posted main-thread work makes the rename dialog exist before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog rename = latestDialog();
        assertTrue(rename instanceof ReNameZipDialog);
        ((EditText) rename.findViewById(R.id.input_name)).setText("docs");
        ((RadioButton) rename.findViewById(R.id.rb_zip)).setChecked(true);
        ((Switch) rename.findViewById(R.id.switch_button)).setChecked(true);
        ((EditText) rename.findViewById(R.id.input_text)).setText("s3cret");
        // Confirm with name docs, the zip format and password s3cret. The archive checked below
        // depends on all three.
        tap(rename.findViewById(R.id.view_confirm));
        waitFor("the done dialog", () -> showing(ConfirmDialog.class));

        File zipDir = storage("Download/fastcompre/Zip_List");
        File zip = new File(zipDir, "docs.zip");
        // Opening with the password lets extractAll read the encrypted entries.
        ZipFile archive = new ZipFile(zip, "s3cret".toCharArray());
        assertTrue(archive.isEncrypted());
        Set<String> names = new HashSet<>();
        for (FileHeader header : archive.getFileHeaders()) names.add(header.getFileName());
        // The entries sit at the archive root, with no staging folder name in front.
        assertEquals(new HashSet<>(Arrays.asList("report.pdf", "sheet.docx")), names);
        File out = Files.createTempDirectory("f1").toFile();
        archive.extractAll(out.getPath());
        assertEquals("%PDF-1.4 quarterly report", new String(Files.readAllBytes(new File(out, "report.pdf").toPath())));
        // The staging copy is gone: only the archive is left in Zip_List.
        waitFor("the staging folder removed", () -> Arrays.asList(zipDir.list()).equals(Arrays.asList("docs.zip")));

        // Confirm in the done dialog, then check that both screens close and the Works page.
        tap(latestDialog().findViewById(R.id.view_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // Both the list and the tool table finish, not only the top one.
        assertTrue(list.isFinishing());
        assertTrue(table.isFinishing());
        assertWorksPage(2);
    }
}
