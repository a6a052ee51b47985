/*
 * Adds Works-tab navigation and row helpers on top of HostTest. openWorksPage or
 * openWorksPageGrantingOnToolTap must run first, because they set main; worksPage then sets page,
 * which view, click and text read. Each action is followed by idle so that posted main-looper work
 * runs before the next assertion. The row helpers lay out a RecyclerView at a fixed size so its
 * view holders exist without a real window.
 */
package com.solvalin.fastcompre.works;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.fragment.ToolsFragment;
import com.solvalin.fastcompre.ui.fragment.WorksFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import host.HostTest;

/** What the Works-tab tests share: the app's start, a sub-tab of Works, rows of its lists, real files. */
abstract class WorksTestBase extends HostTest {
    /**
     * The activity reached after launch; set by both open methods and read by worksPage.
     */
    FragmentActivity main;
    /**
     * The sub-tab fragment found by worksPage; every id lookup goes through its view, so a later
     * worksPage call retargets them all.
     */
    Fragment page;

    /** Starts the app with storage access granted before, opens Works and the given sub-tab. */
    void openWorksPage(int index) throws Exception {
        // Because access is granted before launch, the app makes no permission request, unlike
        // openWorksPageGrantingOnToolTap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ToolsFragment.Companion.getSTORAGE_PERMISSIONS().toArray(new String[0]));
        main = (FragmentActivity) launch();
        worksPage(index);
    }

    /** A first run: a tool tap asks for storage access and the user grants it; then Works and the given sub-tab. */
    void openWorksPageGrantingOnToolTap(int index) throws Exception {
        main = (FragmentActivity) launch();
        // Tapping the zip tool on a fresh install makes the app request storage access; the shadow
        // records the request instead of showing it.
        tap(main.findViewById(R.id.zip_file));
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull("the tool tap asked for storage access", asked);
        shadowOf(main).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The result array holds zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // reads as granted, matching the grant just made.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        worksPage(index);
    }

    void worksPage(int index) {
        tapText(main.getWindow().getDecorView(), main.getString(R.string.works));
        idle();
        WorksFragment works = null;
        // If more than one WorksFragment is present, the last one is kept; the assert fails if
        // none is found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorksFragment) works = (WorksFragment) f;
        }
        assertNotNull(works);
        tap(((TabLayout) works.requireView().findViewById(R.id.tab_layout_main)).getTabAt(index).view);
        idle();
        // The tag is "f" plus the index, for example f3 for the extracted-folder sub-tab, matching
        // the tag FragmentStateAdapter gives its pages.
        page = works.getChildFragmentManager().findFragmentByTag("f" + index);
        assertNotNull(page);
    }

    /** Taps the clickable view around the text [text] (the bottom bar's tab). */
    private static boolean tapText(View root, String text) {
        // Searches depth first and stops at the first match, so only one element is tapped; the
        // label's ancestors are climbed until one has a click listener.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            tap(v);
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    View view(int id) {
        return page.requireView().findViewById(id);
    }

    void click(int id) {
        tap(view(id));
        idle();
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list holds (an adapter's empty view is not a row). */
    static int rows(RecyclerView list) {
        // Reads the adapter's data list, not the child views, so rows that are off screen count
        // too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems().size();
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080x1920 px makes the list bind view holders, since there
        // is no real layout pass; a position beyond what fits stays without a holder and fails the
        // assert.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /** The position of the row showing [name]. */
    static int positionOf(RecyclerView list, String name) {
        for (int i = 0; i < rows(list); i++) {
            if (visibleTexts(row(list, i)).contains(name)) return i;
        }
        throw new AssertionError(name + " is not listed");
    }

    static void clickRow(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        // childId 0 means the row itself; any other value means the child with that id inside the
        // row.
        tap(childId == 0 ? row : row.findViewById(childId));
        idle();
    }

    /** Confirms the ConfirmDialog the delete button opened. */
    static void confirm() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no confirm dialog", dialog != null && dialog.isShowing());
        tap(dialog.findViewById(R.id.view_confirm));
        idle();
    }

    static File write(File file, byte[] content) throws Exception {
        // Parent folders are created so deep paths such as inner/deep.txt can be written directly;
        // an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }
}
