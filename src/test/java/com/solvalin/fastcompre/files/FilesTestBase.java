package com.solvalin.fastcompre.files;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.fragment.ToolsFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import host.HostTest;

/** What the file-tool tests share: real files on storage, the Tools tab's tiles, waiting for background work. */
abstract class FilesTestBase extends HostTest {
    /** The main screen the app reached before the tool was opened. */
    static Activity main;

    /**
     * Writes the content as UTF-8 under storage, creating parent folders; the file is returned so
     * callers can change it further, such as its modified time.
     */
    static File write(String relative, String content) throws Exception {
        File file = storage(relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Starts the app, lets the user grant storage access, and taps one tile of the Tools tab; returns the screen it opens. */
    static Activity openTool(int tileId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before launch, so the tile opens its tool with storage
        // access already in place.
        shadowOf(app).grantPermissions(ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
        main = launch();
        tap(main.findViewById(tileId));
        // Runs the queued main-looper work so the tap has started its activity before follow reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return follow(main);
    }

    /** The row of a list showing [text]. */
    static View row(RecyclerView list, String text) {
        // Pending adapter updates are bound first, or new rows would be missing from the layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Tall enough to lay out every row, not only those the small screen shows.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(text)) return row;
        }
        // The failure lists every visible text of the list, so a mistyped or missing row is easy
        // to spot.
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    /** Taps the row of a list showing [text]. */
    static void clickRow(RecyclerView list, String text) {
        tap(row(list, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at [position] of a list. */
    static void clickAt(RecyclerView list, int position) {
        // A fixed 1080 by 4000 layout makes the row at the position exist;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // tap would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean showing(Class<?> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown, when the latest is of another type, or when it was
        // dismissed.
        return dialog != null && type.isInstance(dialog) && dialog.isShowing();
    }

    /** The main screen shows the Works tab at sub-tab [page]. */
    static void assertWorksPage(int page) {
        androidx.viewpager.widget.ViewPager tabs = main.findViewById(R.id.viewPager);
        // Index 1 of the main pager is the Works tab.
        org.junit.Assert.assertEquals(1, tabs.getCurrentItem());
        androidx.viewpager2.widget.ViewPager2 works = main.findViewById(R.id.view_pager);
        org.junit.Assert.assertEquals(page, works.getCurrentItem());
    }
}
