/*
 * Answers a confirm dialog raised from the image list screen by sending the user to the login
 * screen on confirm.
 */
package app.image.actions;

import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.LoginActivity;
import com.solvalin.fastcompre.ui.image.ImageListActivity;

public final class ImageLoginPrompt implements ConfirmDialog.ConfirmDialogListener {
    public final ImageListActivity activity;

    public ImageLoginPrompt(ImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        LoginActivity.Launcher.start(this.activity);
    }

    /**
     * Cancel is left empty, so only confirming has an effect.
     */
    @Override

    public void onCancel() {

    }
}
