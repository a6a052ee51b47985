/*
 * Answers a confirm dialog raised from the image list screen: confirming launches the VIP payment
 * screen with that activity as the starting context.
 */
package app.image.actions;

import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.PayVipActivity;
import com.solvalin.fastcompre.ui.image.ImageListActivity;

public final class ImageBuyPrompt implements ConfirmDialog.ConfirmDialogListener {

    public final ImageListActivity activity;

    public ImageBuyPrompt(ImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PayVipActivity.Launcher.INSTANCE.start(activity);
    }

    /**
     * Cancelling takes no further action.
     */
    @Override

    public void onCancel() {
    }

}
