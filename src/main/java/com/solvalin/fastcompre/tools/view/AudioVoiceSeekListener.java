/*
 * Turns a seek bar's progress into the dialog's audio volume and shows that value in the dialog's
 * audio text; touch start and stop do nothing.
 */
package com.solvalin.fastcompre.tools.view;

import android.widget.SeekBar;

import com.solvalin.fastcompre.databinding.DialogVideoVoiceBinding;

public final class AudioVoiceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoVoiceDialog dialog;

    public AudioVoiceSeekListener(VideoVoiceDialog videoVoiceDialog) {
        this.dialog = videoVoiceDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100, so 50 gives 0.5 and 100 gives 1.0; the same float is stored
        // and displayed unrounded.
        float f = progress / 100.0f;
        this.dialog.audioVolume = f;
        ((DialogVideoVoiceBinding) this.dialog.binding).audioText.setText(String.valueOf(f));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
