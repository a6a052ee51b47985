/*
 * Dispatches the dubbing screen's buttons by a fixed action code: play/pause, restart, picking an
 * audio track, opening the volume dialog, and mixing the chosen track into the video with FFmpeg.
 * The binding's video player and a separate audio player are driven side by side so the picked
 * music plays along with the clip. All state lives on VideoAddAudioActivity; a non-empty musicPath
 * is what marks a track as chosen, and the mix result is reported through AddAudioTaskListener.
 */
package e3

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ffmpeg.FFmpegHelper
import app.media.FileMediaUtils
import app.media.FileUriResolver
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.video.AddAudioTaskListener
import com.solvalin.fastcompre.ui.video.AudioListActivity
import com.solvalin.fastcompre.ui.video.VideoAddAudioActivity

internal class VideoAddAudioClickListener(
    private val activity: VideoAddAudioActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                run {
                    if (activity.binding.videoPlayer.isPlaying) {
                        activity.binding.videoPlayer.pause()
                        activity.binding.imPlayVideo.setImageResource(R.drawable.ic_play_circle)
                    } else {
                        // When isVideoReady is set, playback restarts from zero instead of
                        // resuming; the audio branch below checks the same flag to reload its
                        // track, so both start together.
                        if (activity.isVideoReady) {
                            activity.binding.videoPlayer.seekTo(0)
                        }
                        activity.binding.videoPlayer.start()
                        activity.binding.imPlayVideo.setImageResource(R.drawable.ic_pause_circle)
                    }

                    // 播放音频
                    if (activity.musicPath!!.length > 0) {
                        // Reached only when musicPath is non-empty; the toggle follows the audio
                        // player's own isPlaying state, separate from the video decision above.
                        if (activity.audioPlayer!!.isPlaying) {
                            activity.audioPlayer!!.pause()
                        } else {
                            if (activity.isVideoReady) {
                                // Reloads the track from musicPath and prepares it before start,
                                // so the audio begins at its start just as the video was sought to
                                // zero.
                                activity.audioPlayer!!.reset()
                                activity.audioPlayer!!.setDataSource(activity.musicPath)
                                activity.audioPlayer!!.prepare()
                            }
                            activity.audioPlayer!!.start()
                        }
                    }
                }
            }

            // Restarts both players from zero unconditionally, unlike action 0, which may resume
            // from the current position.
            1 -> {
                run {
                    activity.binding.videoPlayer.seekTo(0)
                    activity.binding.videoPlayer.start()
                    activity.binding.imPlayVideo.setImageResource(R.drawable.ic_pause_circle)

                    // 播放音频
                    if (activity.musicPath!!.length > 0) {
                        // Seeking rather than reloading relies on the audio player already holding
                        // a prepared track.
                        activity.audioPlayer!!.seekTo(0)
                        activity.audioPlayer!!.start()
                    }
                }
            }

            2 -> {
                run {
                    val bundle = Bundle()
                    val intent =
                        Intent(activity, AudioListActivity::class.java)
                    // The extra INTENT_KER = INTENT_AUDIO_ADD tells the list screen which request
                    // opened it.
                    bundle.putString("INTENT_KER", "INTENT_AUDIO_ADD")
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    activity.audioPlayer!!.pause()
                    activity.binding.imPlayVideo.setImageResource(R.drawable.ic_play_circle)
                }
            }

            3 -> {
                run {
                    if (activity.binding.videoPlayer.isPlaying) {
                        activity.binding.videoPlayer.pause()
                        activity.binding.imPlayVideo.setImageResource(R.drawable.ic_play_circle)
                    }

                    // The volume dialog opens only when a track is chosen; otherwise a hint
                    // reports that there is no audio.
                    if (activity.musicPath!!.length > 0) {
                        if (activity.audioPlayer!!.isPlaying) {
                            activity.audioPlayer!!.pause()
                        }
                        val voiceDialog = activity.voiceDialog.value
                        voiceDialog.videoVolume = activity.musicVolume
                        voiceDialog.audioVolume = activity.audioVolume
                        voiceDialog.setCancelable(true)
                        voiceDialog.show()
                    } else {
                        activity.hintDialog.showMessage(
                            activity.getString(R.string.video_voice_null)
                        )
                    }
                }
            }

            else -> {
                run {
                    // Playback is paused before mixing so neither player keeps running while
                    // FFmpeg works on the files.
                    if (activity.binding.videoPlayer.isPlaying) {
                        activity.binding.videoPlayer.pause()
                    }

                    // 音频混合
                    if (activity.musicPath!!.length > 0) {
                        if (activity.audioPlayer!!.isPlaying) {
                            activity.audioPlayer!!.pause()
                            activity.binding.imPlayVideo.setImageResource(R.drawable.ic_play_circle)
                        }
                        activity.showLoading(activity.getString(R.string.audio_pross_1))
                        // The output is a new .mp4 media entry created with the given prefix and
                        // resolved to a path string, which becomes FFmpeg's output argument.
                        activity.audioPath = FileUriResolver.resolve(
                            activity,
                            FileMediaUtils.insertVideoWithPrefix(activity, ".mp4", "配音")
                        ).toString()

                        // The values are copied into locals so the whole command is built from one
                        // snapshot of the activity's state.
                        val path = activity.mediaInfo!!.path
                        val musicPath = activity.musicPath
                        val musicVolume = activity.musicVolume
                        val audioVolume = activity.audioVolume
                        val audioPath = activity.audioPath

                        // 修改时长为视频长度
                        val s = "[0:a]volume=${musicVolume}[aud1];[1:a]volume=${audioVolume}[aud2];[aud1][aud2]amix=inputs=2:duration=first[aud3]"

                        // Builds: -i 'video' -i 'music' -filter_complex graph -map [aud3] -ac 2
                        // -c:v copy -map 0:v:0 output. The graph scales the video's audio by
                        // musicVolume and the music by audioVolume, mixes them, and duration=first
                        // cuts the mix to the video's audio length; the video stream is copied
                        // without re-encoding. A video with no audio stream has no [0:a], so the
                        // graph cannot be built for it.
                        val commandList = mutableListOf<String>()
                        commandList.add("-i")
                        // Input paths are wrapped in single quotes because the list is joined into
                        // one space-separated string below.
                        commandList.add("'$path'")
                        commandList.add("-i")
                        commandList.add("'$musicPath'")
                        commandList.add("-filter_complex")
                        commandList.add(s)
                        commandList.add("-map")
                        commandList.add("[aud3]")
                        commandList.add("-ac")
                        commandList.add("2")
                        commandList.add("-c:v")
                        commandList.add("copy")
                        commandList.add("-map")
                        commandList.add("0:v:0")
                        commandList.add(audioPath)

                        val command = commandList.joinToString(" ")
                        // The first argument is the source video path; every job outcome goes to
                        // AddAudioTaskListener, which is built around the same activity.
                        FFmpegHelper.executeCommand(
                            activity.mediaInfo!!.path,
                            command,
                            AddAudioTaskListener(activity)
                        )

                    } else {
                        activity.hintDialog.showMessage(
                            activity.getString(R.string.video_voice_null)
                        )
                    }
                }
            }
        }
    }
}
