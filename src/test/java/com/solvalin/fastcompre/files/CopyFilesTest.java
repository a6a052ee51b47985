package com.solvalin.fastcompre.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.files.CopyFilesActivity;
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity;

import org.junit.Test;

import java.nio.file.Files;

/** F3: phone storage -> check a file and a folder -> "move" -> pick the target folder -> both are copied there. */
public class CopyFilesTest extends FilesTestBase {

    /**
     * A checked file and a checked folder, copied into another folder, arrive with their content
     * and nested file, while the sources remain.
     */
    @Test
    public void checkedFileAndFolderAreCopiedIntoTheChosenFolder() throws Exception {
        write("Work/a.txt", "first");
        write("Work/sub/c.txt", "third");
        storage("Dest").mkdirs();

        Activity table = openTool(R.id.zip_file);
        tap(table.findViewById(R.id.ll_phone_store));
        PhoneFileListActivity phone = (PhoneFileListActivity) follow(table);
        RecyclerView files = phone.findViewById(R.id.recyclerView);
        clickRow(files, "Work");
        // Tapping lvOpt checks a row without opening it, so "sub" is checked rather than entered.
        tap(row(files, "a.txt").findViewById(R.id.lvOpt));
        tap(row(files, "sub").findViewById(R.id.lvOpt));
        tap(phone.findViewById(R.id.tv_yidong));

        CopyFilesActivity copy = (CopyFilesActivity) follow(phone);
        clickRow(copy.findViewById(R.id.recyclerView), "Dest");
        tap(copy.findViewById(R.id.iv_add));
        // The copy finishes in the background, so this waits for both files and for two entries in
        // getMultipleItems.
        waitFor("the copies", () -> storage("Dest/a.txt").exists() && storage("Dest/sub/c.txt").exists()
                && copy.getMultipleItems().size() == 2);

        assertEquals("first", new String(Files.readAllBytes(storage("Dest/a.txt").toPath())));
        assertEquals("third", new String(Files.readAllBytes(storage("Dest/sub/c.txt").toPath())));
        // The sources must still exist afterwards: the files are copied, not moved.
        assertTrue("the sources stay", storage("Work/a.txt").exists() && storage("Work/sub/c.txt").exists());
    }
}
