/*
 * Runs FFmpegKit commands asynchronously and reports their outcome to an FFmpegListener. Before
 * launching, each entry point reads input length with MediaMetadataRetriever and hands it to a
 * statistics listener that turns elapsed time into a percentage. executeCommand reads one file,
 * and executeConcatenated sums a list. When the session ends, a result notifier maps the return
 * code to finish, cancel or error, while error notifiers scan log lines for failure phrases.
 * convertWithScale builds a black-padded MPEG-TS command, runs it through executeCommand and folds
 * the outcome into a Boolean callback.
 */
package app.ffmpeg

import android.media.MediaMetadataRetriever
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FFmpegHelper {
    /**
     * Every call comes from a coroutine launched on Dispatchers.Main, and onProgress receives only
     * values from 1 to 99.
     */
    interface FFmpegListener {
        fun onProgress(progress: Int)

        fun onError()

        fun onCancel()

        fun onFinish()
    }

    //cmd：执行的命令
    fun executeCommand(
        filePath: String, command: String, onFFmpegListener: FFmpegListener
    ) {
        // Stays 0 when the file can't be opened, has no duration entry or holds a non-number,
        // because the catch swallows every exception; the command still runs.
        var videoLength: Long = 0
        //先提取视频总时长:
        try {
            val file = File(filePath)
            val textRetriever = MediaMetadataRetriever()
            val inputStream = FileInputStream(file.absolutePath)
            textRetriever.setDataSource(inputStream.fd)
            // Android returns the duration as a string of milliseconds, or null when it is absent.
            val temp = textRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            videoLength = temp?.toLong() ?: 0
        } catch (e: Exception) {
        }
        // The arguments are the command, a completion callback, a per-line log callback and a
        // statistics callback; the first two switch to Main before notifying.
        FFmpegKit.executeAsync(
            command,
            { result -> CoroutineScope(Dispatchers.Main).launch { CommandResultNotifier(result, onFFmpegListener).invoke() } },
            { e -> CoroutineScope(Dispatchers.Main).launch { CommandErrorNotifier(e, onFFmpegListener).invoke() } },
            DurationProgressListener(videoLength, onFFmpegListener))
    }

    //cmd：执行的命令
    fun executeConcatenated(
        list: ArrayList<String>?, command: String, onFFmpegListener: FFmpegListener
    ) {
        // A mutable holder lets the forEach lambda add to it, and the progress listener reads this
        // same object.
        val duration = Ref.LongRef() //预期处理后的总视频时长
        // A null list skips probing and leaves the total at 0.
        list?.forEach {
            var videoLength: Long = 0
            try {
                val file = File(it)
                val textRetriever = MediaMetadataRetriever()
                val inputStream = FileInputStream(file.absolutePath)
                textRetriever.setDataSource(inputStream.fd)
                val temp =
                    textRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                videoLength = temp?.toLong() ?: 0
            } catch (e: Exception) {
            }
            // Unreadable clips add 0, so clips of 10000 and 20000 ms plus one failed clip total
            // 30000.
            duration.element += videoLength
        }
        FFmpegKit.executeAsync(
            command,
            { result -> CoroutineScope(Dispatchers.Main).launch { ConcatResultNotifier(result, onFFmpegListener).invoke() } },
            { e -> CoroutineScope(Dispatchers.Main).launch { ConcatErrorNotifier(e, onFFmpegListener).invoke() } },
            TotalDurationProgressListener(duration, onFFmpegListener))
    }


    /*ffmpeg -i input.mp4 \
    -vf "scale=640:360:force_original_aspect_ratio=decrease,pad=640:360:x=(640-iw)/2:y=(360-ih)/2:color=black" \
    -c:v libx264 -c:a aac -f mpegts -preset superfast output.ts*/
    fun convertWithScale(
        mListPath: String, width: Int?, height: Int?, outputUrl: String, callback: (Boolean) -> Unit
    ) {
        // For 640 by 360, a 1280x640 input shrinks to 640x320 with its aspect kept, then is padded
        // to 640x360 at x=(640-640)/2=0, y=(360-320)/2=20.
        val scaleFilter = String.format(
            Locale.getDefault(),
            "scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:x=(%d-iw)/2:y=(%d-ih)/2:color=black",
            width,
            height,
            width,
            height,
            width,
            height
        )

        // The input path is wrapped in single quotes while outputUrl is appended as given; the
        // output is MPEG-TS with H.264 video and AAC audio.
        val cmdList = StringBuffer("-i '").append(mListPath).append("' -vf ").append(scaleFilter)
            .append(" -c:v libx264 -c:a aac -f mpegts -preset superfast ").append(outputUrl)
            .toString()
        executeCommand(mListPath, cmdList, object : FFmpegListener {
            // Progress is ignored; the callback receives true from onFinish, false from onError or
            // onCancel, so a merge waiting on every clip never hangs.
            override fun onProgress(progress: Int) {
            }

            override fun onError() {
                callback.invoke(false)
            }

            override fun onCancel() {
                callback.invoke(false)
            }

            override fun onFinish() {
                callback.invoke(true)
            }
        })
    }


    /**
     * A new instance is built per session inside a Main coroutine, so the listener runs on the
     * main thread.
     */
    private class CommandResultNotifier(private val result: FFmpegSession, private val listener: FFmpegListener) {
        operator fun invoke() {
            // Exit 0 maps to finish and 255 to cancel; anything else, even a null code, counts
            // as an error.
            if (ReturnCode.isSuccess(result.returnCode)) {
                listener.onFinish()
            } else {
                if (ReturnCode.isCancel(result.returnCode)) {
                    listener.onCancel()
                } else {
                    listener.onError()
                }
            }
        }
    }

    /**
     * Called for every log line the session emits, not only at the end; matching is case-sensitive
     * on the message text.
     */
    private class CommandErrorNotifier(private val e: Log, private val listener: FFmpegListener) {
        operator fun invoke() {
            // onError fires only when the log line contains one of these two phrases; any other failure
            // produces no callback.
            if (e.message.contains("Conversion failed")) {
                listener.onError()
            } else if (e.message.contains("Invalid argument")) {
                listener.onError()
            }
        }
    }

    /**
     * Same mapping as CommandResultNotifier, used for the concatenation path.
     */
    private class ConcatResultNotifier(private val result: FFmpegSession, private val listener: FFmpegListener) {
        operator fun invoke() {
            if (ReturnCode.isSuccess(result.returnCode)) {
                listener.onFinish()
            } else {
                if (ReturnCode.isCancel(result.returnCode)) {
                    listener.onCancel()
                } else {
                    listener.onError()
                }
            }
        }
    }

    /**
     * Same matching as CommandErrorNotifier; unmatched failures stay silent.
     */
    private class ConcatErrorNotifier(private val e: Log, private val listener: FFmpegListener) {
        operator fun invoke() {
            // Each matching line triggers this, so onError can fire several times per session, and
            // ConcatResultNotifier may still call onError or onFinish afterwards.
            if (e.message.contains("Conversion failed")) {
                listener.onError()
            } else if (e.message.contains("Invalid argument")) {
                listener.onError()
            }
        }
    }
}
