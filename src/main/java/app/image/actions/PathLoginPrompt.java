/*
 * Answers a confirm dialog raised from the image path list screen by starting the login screen
 * when the user confirms.
 */
package app.image.actions;

import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.image.ImagePathListActivity;

public final class PathLoginPrompt implements ConfirmDialog.ConfirmDialogListener {
    public final ImagePathListActivity activity;

    public PathLoginPrompt(ImagePathListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        LoginActivity.Launcher.start(this.activity);
    }

    /**
     * Cancelling has no effect.
     */
    @Override
    public void onCancel() {
    }
}
