/*
 * Checks the feedback screen. Submitting with no text shows the hint dialog with the no-comment
 * message, and confirming that dialog dismisses it. Submitting typed text first shows the loading
 * dialog; then, as the clock advances, the hint dialog returns with the closing message.
 */
package com.solvalin.fastcompre.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.FeedBackActivity;
import com.solvalin.fastcompre.ui.MainActivity;

import org.junit.Test;

/** M4: Mine "feedback" -> FeedBackActivity: an empty text is refused; a typed one is submitted and thanked for. */
public class FeedbackTest extends MineTestBase {

    @Test
    public void typedFeedbackIsSubmittedWithAHint() throws Exception {
        MainActivity main = openMine();
        FeedBackActivity feedback = (FeedBackActivity) tap(main, mine(main).getBinding().viewFk);

        tap(feedback, R.id.view_submit);
        assertTrue(feedback.getHintDialog().isShowing());
        assertEquals(feedback.getString(R.string.feed_back_no_comment), feedback.getHintDialog().binding.viewMsg.getText().toString());
        tap(feedback.getHintDialog().binding.viewConfirm);
        assertFalse(feedback.getHintDialog().isShowing());

        ((EditText) feedback.findViewById(R.id.view_feed)).setText("压缩后的视频能否保留原来的分辨率？");
        tap(feedback, R.id.view_submit);
        assertTrue(feedback.getLoadingDialog().isShowing());
        // The submit finishes through delayed work, so the clock is moved on for up to 5000 ms
        // until the hint dialog shows again.
        assertTrue("hint after the submit", waitWithClock(() -> feedback.getHintDialog().isShowing(), 5000));
        assertEquals(feedback.getString(R.string.feed_end), feedback.getHintDialog().binding.viewMsg.getText().toString());
        // By the time the hint shows, the loading dialog has been dismissed.
        assertFalse(feedback.getLoadingDialog().isShowing());
    }
}
