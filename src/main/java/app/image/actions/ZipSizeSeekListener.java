/*
 * Binds the maximum-size slider to the zip screen: every progress change, dragged or set in code,
 * is stored in the activity's maxSize field and echoed in its size label.
 */
package app.image.actions;

import android.widget.SeekBar;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.image.ImageZipActivity;

public final class ZipSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageZipActivity activity;

    public ZipSizeSeekListener(ImageZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.maxSize = progress;
        // Progress 500 shows the description text followed by "500k".
        activity.getBinding().tvSize.setText(activity.getString(R.string.image_max_congfig_text_desc_size) + activity.maxSize + "k");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
