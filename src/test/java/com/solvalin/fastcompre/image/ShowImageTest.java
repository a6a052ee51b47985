/*
 * Exercises the picture viewer opened from the Works images page. A picture is written directly
 * into DCIM/fastcompre, and the app is started on bottom tab 1. The only list item is opened, the
 * picture is renamed through the rename dialog and then deleted through the confirm dialog, with
 * file checks after each step. A second case renames the picture to its own name and expects the
 * copy to be kept under a numbered name.
 */
package com.solvalin.fastcompre.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.tools.view.ReNameDialog;
import com.solvalin.fastcompre.ui.MainActivity;
import com.solvalin.fastcompre.ui.image.ShowImageActivity;

import org.junit.Test;

import java.io.File;

/** I5: Works -> images -> ShowImageActivity: rename the picture, then delete it. */
public class ShowImageTest extends ImageToolTest {

    /** Taps the only picture of the Works images page and returns the viewer it opens. */
    private static ShowImageActivity openOnlyPicture(String name) throws Exception {
        // The wait needs both exactly one list item and the file under the expected name, so after
        // a rename it does not open a stale entry.
        RecyclerView list = mainActivity.findViewById(R.id.m_image_recycler_view);
        waitForWithClock("the picture " + name, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && new File(storage("DCIM/fastcompre"), name).exists());
        clickItem(list, 0);
        return (ShowImageActivity) follow(mainActivity);
    }

    @Test
    public void aPictureIsRenamedAndThenDeleted() throws Exception {
        File original = makeImage("DCIM/fastcompre", "photo.jpg", 200, 150, Bitmap.CompressFormat.JPEG);
        ((MainActivity) startApp()).getBinding().bottomNavigationBar.selectTab(1, true);
        idle();

        ShowImageActivity viewer = openOnlyPicture("photo.jpg");
        tap(viewer.findViewById(R.id.view_re_name));
        idle();
        ReNameDialog rename = (ReNameDialog) shownDialog();
        // The rename dialog hints the current name without its extension.
        assertEquals("photo", rename.binding.inputText.getHint().toString());
        ((EditText) rename.findViewById(R.id.input_text)).setText("holiday");
        tap(rename.findViewById(R.id.view_confirm));
        idle();
        File renamed = new File(storage("DCIM/fastcompre"), "holiday.jpg");
        // The new name keeps the old .jpg extension, and the file holds the picture's bytes, while
        // the old path is gone.
        assertTrue(renamed.length() > 0);
        assertFalse(original.exists());
        // A successful rename closes the viewer, so the picture is opened again under its new
        // name.
        assertTrue(viewer.isFinishing());

        viewer = openOnlyPicture("holiday.jpg");
        tap(viewer.findViewById(R.id.view_delete));
        idle();
        assertTrue(shownDialog() instanceof ConfirmDialog);
        tap(shownDialog().findViewById(R.id.view_confirm));
        idle();
        assertFalse(renamed.exists());
        assertTrue(viewer.isFinishing());
        // The list refresh after deletion can arrive later, hence a clock wait rather than a
        // direct check.
        waitForWithClock("the emptied list", () -> ((RecyclerView) mainActivity.findViewById(R.id.m_image_recycler_view)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void renamingToATakenNameKeepsThePictureUnderASecondName() throws Exception {
        makeImage("DCIM/fastcompre", "photo.jpg", 200, 150, Bitmap.CompressFormat.JPEG);
        ((MainActivity) startApp()).getBinding().bottomNavigationBar.selectTab(1, true);
        idle();
        ShowImageActivity viewer = openOnlyPicture("photo.jpg");
        tap(viewer.findViewById(R.id.view_re_name));
        idle();
        ((EditText) shownDialog().findViewById(R.id.input_text)).setText("photo");
        tap(shownDialog().findViewById(R.id.view_confirm));
        idle();
        // Entering the current name, photo, collides with photo.jpg, so the picture ends up as
        // photo (1).jpg.
        assertTrue(new File(storage("DCIM/fastcompre"), "photo (1).jpg").length() > 0);
    }
}
