/*
 * Binds the compression quality slider to the zip screen: every progress change, whether dragged
 * or set in code, is written to the activity's quality field and echoed in its scale label.
 */
package app.image.actions;

import android.widget.SeekBar;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.image.ImageZipActivity;

public final class ZipScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageZipActivity activity;

    public ZipScaleSeekListener(ImageZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.quality = progress;
        // Progress 80 shows the description text followed by "80%".
        activity.getBinding().tvScale.setText(activity.getString(R.string.image_zip_config_text_desc) + activity.quality + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
