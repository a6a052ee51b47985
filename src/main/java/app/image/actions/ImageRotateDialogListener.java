/*
 * Answers the confirm dialog on the rotate screen; either button finishes that activity, but
 * confirming first broadcasts a "look_image" event on the LiveDataBus channel of the same name.
 */
package app.image.actions;

import com.solvalin.fastcompre.tools.LiveDataBus;
import com.solvalin.fastcompre.tools.view.ConfirmDialog;
import com.solvalin.fastcompre.ui.image.ImageRatateActivity;

public final class ImageRotateDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final ImageRatateActivity activity;

    public ImageRotateDialogListener(ImageRatateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        LiveDataBus.INSTANCE.with("look_image").post("look_image");
        this.activity.finish();
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
