package e3

import android.text.format.Formatter
import android.widget.SeekBar
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityVideoZipBinding
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity
import com.solvalin.fastcompre.ui.video.VideoZipActivity

/**
 * The size slider of the compress screens (single and batch): the bar gives the target as a
 * percentage of the source, shown with the size it gives. The bitrate command reads the bar itself.
 */
class VideoZipSeekListener(private val activity: BaseActivityKt<ActivityVideoZipBinding>) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Any other activity gives 0, so the size shown stays 0 bytes.
        val originalSize = when (activity) {
            is VideoZipActivity -> activity.originalSize
            is VideoBatchZipActivity -> activity.fileSize
            else -> 0L
        }
        // The multiply comes before the divide so small sizes are not cut to 0, e.g. 50_000_000
        // bytes at 35 gives 17_500_000.
        val zipSize = originalSize * progress / 100
        when (activity) {
            is VideoZipActivity -> activity.zipSize = zipSize
            is VideoBatchZipActivity -> {
                activity.compressedSize = zipSize
                // Only the batch screen also keeps the percentage.
                activity.zipProgress = progress
            }
        }
        activity.binding.viewProgress.text = "$progress%"
        activity.binding.viewZipSize.text = Formatter.formatFileSize(activity, zipSize)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
