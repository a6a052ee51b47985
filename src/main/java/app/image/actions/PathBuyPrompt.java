/*
 * Answers a confirm dialog raised from the image path list screen: confirming opens the VIP
 * payment screen, cancelling does nothing.
 */
package app.image.actions;

import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.PayVipActivity;
import com.solvalin.fastcompre.ui.image.ImagePathListActivity;

public final class PathBuyPrompt implements ConfirmDialog.ConfirmDialogListener {
    public final ImagePathListActivity activity;

    public PathBuyPrompt(ImagePathListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PayVipActivity.Launcher.INSTANCE.start(activity);
    }

    /**
     * Cancel leaves all state untouched.
     */
    @Override
    public void onCancel() {
    }
}
