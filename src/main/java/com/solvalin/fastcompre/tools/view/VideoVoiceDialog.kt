/*
 * Bottom-anchored, full-width dialog with two seek bars, one for the video track volume and one
 * for the added audio volume. Each seek bar's listener is given this dialog, and the confirm
 * button goes to ClickHandler with code 5 together with the activity. The first constructor
 * argument builds the dialog and the second is handed to ClickHandler.
 */
package com.solvalin.fastcompre.tools.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.WindowManager
import app.dialogs.ClickHandler
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogVideoVoiceBinding
import com.solvalin.fastcompre.ui.video.VideoAddAudioActivity

@SuppressLint("")
class VideoVoiceDialog(context: VideoAddAudioActivity, activity: VideoAddAudioActivity) :
    BaseBindingDialog<DialogVideoVoiceBinding>(context) {
    @JvmField var videoVolume: Float = 1f
    @JvmField var audioVolume: Float = 1f

    init {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        // Removing the decor padding lets the MATCH_PARENT layout reach the screen edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        binding.seekVideo.setOnSeekBarChangeListener(VideoVoiceSeekListener(this))
        binding.seekAudio.setOnSeekBarChangeListener(AudioVoiceSeekListener(this))
        binding.viewConfirm.setOnClickListener(ClickHandler(5, activity, this))
    }

    interface OnVolumeChangeListener {
        fun onVolumeChanged(videoVolume: Float, audioVolume: Float)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
