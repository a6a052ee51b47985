package com.solvalin.fastcompre.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.tools.view.ReNameUnZipDialog;
import com.solvalin.fastcompre.ui.files.UnZipFileActivity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import server.BackendServer;

/** F5: Tools -> unzip -> an encrypted zip -> folder name and password -> extracted into UnZip_List, password shared, then Works. */
public class ExtractArchiveTest extends FilesTestBase {

    @Test
    public void encryptedZipIsExtractedWithItsPasswordWhichIsShared() throws Exception {
        File note = write("Documents/note.txt", "inside the archive");
        File archive = storage("Download/secret.zip");
        archive.getParentFile().mkdirs();
        // ZIP_STANDARD encryption with the password given to ZipFile makes the archive need
        // "pw123", which is why the dialog must show its password field.
        ZipParameters params = new ZipParameters();
        params.setEncryptFiles(true);
        params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        try (ZipFile zip = new ZipFile(archive, "pw123".toCharArray())) {
            zip.addFile(note, params);
        }

        UnZipFileActivity unzip = (UnZipFileActivity) openTool(R.id.un_zip_file);
        // The archive list fills in the background; wait until exactly this one zip is listed.
        waitFor("the archive listed", () -> unzip.getMediaList().size() == 1);
        clickRow(unzip.findViewById(R.id.viewFile), "secret.zip");

        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof ReNameUnZipDialog);
        assertEquals("an encrypted zip asks for its password", View.VISIBLE, dialog.findViewById(R.id.view_bottom_pass).getVisibility());
        ((EditText) dialog.findViewById(R.id.input_name)).setText("opened");
        ((EditText) dialog.findViewById(R.id.input_text)).setText("pw123");
        tap(dialog.findViewById(R.id.view_confirm_bom));
        waitFor("the done dialog", () -> showing(ConfirmDialog.class));

        // The folder name typed into the dialog becomes the subfolder under
        // Download/fastcompre/UnZip_List.
        File out = storage("Download/fastcompre/UnZip_List/opened/note.txt");
        assertEquals("inside the archive", new String(Files.readAllBytes(out.toPath())));
        // The password is looked up by the MD5 hex of the archive's bytes, so the hash is taken
        // from the same file that was extracted.
        String md5 = DigestUtils.md5Hex(Files.readAllBytes(archive.toPath()));
        waitFor("the password shared", () -> "pw123".equals(BackendServer.running().password(md5)));

        tap(latestDialog().findViewById(R.id.view_confirm));
        waitFor("back on the main screen", unzip::isFinishing);
        // Confirming the done dialog lands on the Works tab at sub-tab 3.
        assertWorksPage(3);
    }
}
