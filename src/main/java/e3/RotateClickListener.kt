package e3

import android.view.View
import app.dialogs.AdController
import app.ffmpeg.FFmpegHelper
import app.media.FileMediaUtils
import app.media.FileUriResolver
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.video.RotateTaskListener
import com.solvalin.fastcompre.ui.video.VideoRotateActivity

/**
 * The rotate screen's buttons: 0 turns the preview a quarter clockwise, 1 a quarter anticlockwise,
 * and any other value writes the turned copy through FFmpeg's transpose filter.
 */
class RotateClickListener(private val activity: VideoRotateActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> turn(90)
            // Adding 270 turns a quarter back modulo 360, e.g. 90 + 270 gives 0.
            1 -> turn(270)
            else -> {
                AdController.prepare()
                activity.showLoading(activity.getString(R.string.audio_pross_1))
                // This is set on the activity before the command is built, because the command
                // reads it back below.
                activity.outputPath = FileUriResolver.resolve(
                    activity, FileMediaUtils.insertVideoWithPrefix(activity, ".mp4", "视频旋转")
                )
                // transpose=1 turns a quarter clockwise, transpose=2 a quarter anticlockwise.
                val filter = when (activity.rotation) {
                    90 -> " -vf transpose=1"
                    180 -> " -vf transpose=1,transpose=1"
                    270 -> " -vf transpose=2"
                    else -> ""
                }
                // With rotation 0 the filter is empty and the file is only re-encoded. The paths
                // are single-quoted so spaces in them survive.
                val command = "-i '" + activity.videoPath + "'" + filter +
                        " -c:v libx264 -c:a copy -preset superfast '" + activity.outputPath + "'"
                FFmpegHelper.executeCommand(activity.videoPath!!, command, RotateTaskListener(activity))
            }
        }
    }

    /** Adds [degrees] to the chosen turn and shows the preview turned that far. */
    private fun turn(degrees: Int) {
        // The result stays in 0..270, e.g. 270 + 90 gives 0, which matches the filter cases above.
        activity.rotation = (activity.rotation + degrees) % 360
        // Only the preview views turn here. The file is not written until the save button is
        // pressed.
        activity.binding.viewVideos.textureViewContainer.rotation = activity.rotation.toFloat()
        activity.binding.viewVideos.posterImageView.rotation = activity.rotation.toFloat()
    }
}
