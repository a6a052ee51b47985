/*
 * Dispatches a view click by an integer action code, casting the stored target to the activity or
 * dialog that code expects; any code outside 0 to 9 is treated as a video cut. Simple codes close
 * a screen or dialog, while others check input, check a free-use quota kept in stored preferences,
 * or build an FFmpeg command line. The crop and video-cut paths first reserve an output file
 * through FileMediaUtils and resolve it to a filesystem path. They then hand the command and a
 * callback to FFmpegHelper.executeCommand. A target of the wrong type for its code fails with
 * ClassCastException at the cast.
 */
package app.dispatch

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs.AdController
import app.ffmpeg.FFmpegHelper
import app.image.actions.CutSizeProgressCallback
import app.media.FileMediaUtils
import app.media.FileUriResolver
import app.media.PreferenceStore
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.ReNameDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.AgreementActivity
import com.solvalin.fastcompre.ui.FeedBackActivity
import com.solvalin.fastcompre.ui.image.ImageCutSizeActivity
import com.solvalin.fastcompre.ui.image.ImageFormatActivity
import com.solvalin.fastcompre.ui.image.ImageListActivity
import com.solvalin.fastcompre.ui.image.ImageZipActivity
import com.solvalin.fastcompre.ui.image.SrcFolderActivity
import com.solvalin.fastcompre.ui.video.VideoCutActivity
import com.solvalin.fastcompre.ui.video.VideoCutCallback
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class ClickActionHandler(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as BaseActivityKt<*>
                activity.finish()
            }
            1 -> {
                val dialog = target as HintDialog
                dialog.dismiss()
            }
            2 -> {
                val dialog = target as ReNameDialog
                dialog.dismiss()
            }
            3 -> {
                val dialog = target as ReNameZipDialog
                dialog.dismiss()
            }
            4 -> {
                val activity = target as AgreementActivity
                activity.finish()
            }
            5 -> {
                val activity = target as FeedBackActivity
                // Blank or null feedback text only shows a hint, and nothing is submitted.
                if (activity.binding.viewFeed.text.isNullOrBlank()) {
                    activity.hintDialog.message(activity.getString(R.string.feed_back_no_comment))
                } else {
                    activity.showLoading(activity.getString(R.string.feed_ing))
                    // Submission runs as a coroutine in the activity's lifecycleScope, so it is
                    // cancelled if the activity is destroyed.
                    activity.lifecycleScope.launch {
                        activity.submitFeedBack()
                    }
                }
            }
            6 -> {
                val activity = target as ImageCutSizeActivity
                activity.showLoading("图片正在处理中...")
                // The output name is a yyMMdd_HHmmss timestamp followed by a fixed suffix, so two
                // crops started in the same second produce the same name here.
                val simpleDateFormat = SimpleDateFormat("yyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
                val fileName = simpleDateFormat + "图片裁剪"
                val fileUri = FileMediaUtils.insertImageUri(activity, ".jpg", fileName)
                // Kotlin's Ref.ObjectRef holder wraps the output path, and the same holder
                // instance is given to CutSizeProgressCallback below.
                val path = Ref.ObjectRef<String>()
                path.element = FileUriResolver.getPath(activity, fileUri).toString()
                run {
                    try {
                        val options = BitmapFactory.Options()
                        // With inJustDecodeBounds set, decodeFile reads only the image header to
                        // fill outWidth and outHeight, without allocating pixel memory.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(activity.imagePath, options)
                        activity.imageWidth = options.outWidth
                        activity.imageHeight = options.outHeight
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                    // The crop view's rectangle size is taken as an absolute value, and the cutArr
                    // corners x1, y1, x2, y2 are divided by it to get fractions of the view.
                    val width = activity.binding.cvVideo.rectWidth.let { abs(it) }
                    val height = activity.binding.cvVideo.rectHeight.let { abs(it) }
                    val size = activity.binding.cvVideo.cutArr
                    val x1 = size[0]
                    val y1 = size[1]
                    val x2 = size[2]
                    val y2 = size[3]
                    val startX = x1 / width
                    val startY = y1 / height
                    // Crop offset in image pixels, crop size as a fraction of the image
                    val offsetX = (startX * activity.imageWidth).toInt()
                    val offsetY = (startY * activity.imageHeight).toInt()
                    val input = "-i '${activity.imagePath}'"
                    // Locale.US keeps the decimal point as a dot in %f. Example: view width 500,
                    // x1 100 and x2 350 give startX 0.2 and a width fraction of 0.5, so a
                    // 2000-pixel-wide image yields crop=iw*0.500000 with an x offset of 400.
                    var opt = java.lang.String.format(Locale.US, "crop=iw*%f:ih*%f:%d:%d", x2 / width - startX, y2 / height - startY, offsetX, offsetY)
                    // Only the input path is single-quoted; the filter and output path are joined
                    // with spaces into one command string.
                    val video = "$input -vf $opt -acodec copy ${path.element}"
                    val progressCallback = CutSizeProgressCallback(activity, path)
                    FFmpegHelper.executeCommand(activity.imagePath!!, video, progressCallback)
                }
            }
            7 -> {
                val activity = target as ImageFormatActivity
                // With no files added, only a hint is shown; otherwise paths is cleared and
                // rebuilt from each file's path.
                if (activity.files.size < 1) {
                    activity.hintDialog.message(activity.getString(R.string.image_no_add))
                } else {
                    activity.paths.clear()
                    activity.files.forEach { activity.paths.add(it.path) }
                    // The user counts as VIP when the stored state contains USER_STATES_VIP,
                    // matched case-sensitively; a missing state defaults to USER_STATES_NOTLOGIN.
                    val isVip = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").contains("USER_STATES_VIP", false)
                    // A non-VIP user whose stored INTENT_IMAGE_FORMAT count has reached mFreeCount
                    // gets a CommentDialog instead of an immediate start; mFreeCount defaults to 1
                    // when absent. Example: a count of 1 with no mFreeCount stored gives 1 >= 1,
                    // so the dialog shows.
                    if (PreferenceStore.getInt("INTENT_IMAGE_FORMAT")!! >= (PreferenceStore.getInt("mFreeCount") ?: 1) && !isVip) {
                        val dialog = CommentDialog(activity, "INTENT_IMAGE_FORMAT", ImageFormatActivity.ImageFormatDialogAction(activity))
                        dialog.show()
                    } else {
                        activity.startFormat()
                    }
                }
            }
            8 -> {
                val activity = target as ImageZipActivity
                if (activity.files.size < 1) {
                    activity.hintDialog.message(activity.getString(R.string.image_no_add))
                } else {
                    activity.paths.clear()
                    activity.files.forEach { activity.paths.add(it.path) }
                    val isVip = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").contains("USER_STATES_VIP", false)
                    // This is the same quota gate as the format branch, keyed by INTENT_IMAGE_ZIP
                    // and using ImageZipDialogAction.
                    if (PreferenceStore.getInt("INTENT_IMAGE_ZIP")!! >= (PreferenceStore.getInt("mFreeCount") ?: 1) && !isVip) {
                        val dialog = CommentDialog(activity, "INTENT_IMAGE_ZIP", ImageZipActivity.ImageZipDialogAction(activity))
                        dialog.show()
                    } else {
                        activity.startZip()
                    }
                }
            }
            9 -> {
                val activity = target as SrcFolderActivity
                // Opens ImageListActivity with INTENT_KER set to INTENT_FILE_ZIP as its only
                // extra.
                val bundle = Bundle()
                val intent = Intent(activity, ImageListActivity::class.java)
                bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else -> {
                // Any code other than 0 to 9 lands here, so target must then be a
                // VideoCutActivity.
                val activity = target as VideoCutActivity
                AdController.prepare()
                activity.showLoading(activity.getString(R.string.audio_pross_1))
                var fileName = "视频裁剪"
                // The extension argument is a dot followed by the activity's fileName. The
                // resolved path is stored on the activity as outputPath and becomes the command's
                // final argument.
                val fileUri = FileMediaUtils.insertVideoWithPrefix(activity, ".${activity.fileName}", fileName)
                activity.outputPath = FileUriResolver.getPath(activity, fileUri).toString()
                val videoPath = activity.videoPath!!
                var cmdSb: String
                // WebM sources get a command that reads the input first, with -ss and -to as
                // absolute times. All other inputs seek before -i, use -t as a duration, and
                // re-encode to H.264 video and AAC audio at 98k. Example: startMs 12000 and endMs
                // 30000 give -ss 12 -to 30 for WebM and -ss 12 -t 18 otherwise.
                if (FileMediaUtils.getFileExtension(videoPath) == "webm") {
                    cmdSb = StringBuffer()
                        .append(" -i '")
                        .append(videoPath)
                        .append("'")
                        .append(" -ss ")
                        .append(activity.startMs / 1000)
                        .append(" -to ")
                        .append(activity.endMs / 1000)
                        .append(" -strict -2 ")
                        .append(activity.outputPath)
                        .toString()
                } else {
                    val ffmpegCmd = ArrayList<String>()
                    ffmpegCmd.add("-ss")
                    ffmpegCmd.add("${activity.startMs / 1000}")
                    ffmpegCmd.add("-t")
                    ffmpegCmd.add("${(activity.endMs - activity.startMs) / 1000}")
                    // A path containing a space is wrapped in double quotes because the list is
                    // joined with single spaces into one string.
                    if (videoPath.contains(" ")) {
                        ffmpegCmd.add("-i")
                        ffmpegCmd.add("\"${videoPath}\"")
                    } else {
                        ffmpegCmd.add("-i")
                        ffmpegCmd.add(videoPath)
                    }
                    ffmpegCmd.add("-c:v")
                    ffmpegCmd.add("libx264")
                    ffmpegCmd.add("-c:a")
                    ffmpegCmd.add("aac")
                    ffmpegCmd.add("-strict")
                    ffmpegCmd.add("experimental")
                    ffmpegCmd.add("-b:a")
                    ffmpegCmd.add("98k")
                    ffmpegCmd.add(activity.outputPath)
                    cmdSb = ffmpegCmd.joinToString(" ")
                }
                FFmpegHelper.executeCommand(videoPath, cmdSb, VideoCutCallback(activity))
            }
        }
    }
}
