package com.solvalin.fastcompre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solvalin.fastcompre.ui.MainActivity;

import org.junit.Test;

import java.util.List;

import app.media.PreferenceStore;
import host.HostTest;

/** S1, S2: a fresh install starts, the privacy dialog is agreed, MainActivity shows its three tabs. */
public class StartTest extends HostTest {
    @Test
    public void freshInstallReachesMainActivityWithThreeTabs() throws Exception {
        Activity screen = launch();
        assertTrue(screen instanceof MainActivity);
        // The first-run flag reads false even with a default of true, so it was written when the
        // dialog was agreed.
        assertEquals(Boolean.FALSE, PreferenceStore.INSTANCE.getBoolean("FRIST_COME_APP", true));
        List<String> texts = visibleTexts(screen.getWindow().getDecorView());
        // Tabs are matched by their visible labels, read from resources so any locale passes.
        assertTrue(texts.containsAll(List.of(
                screen.getString(R.string.tools), screen.getString(R.string.works), screen.getString(R.string.mine))));
    }
}
