package com.solvalin.fastcompre.ui.video

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener
import android.view.View
import androidx.lifecycle.Observer
import ads.BannerAdController
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoAddAudioBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.VideoVoiceDialog
import app.media.FileMediaUtils
import org.json.JSONObject
import java.io.File

class VideoAddAudioActivity : BaseActivityKt<ActivityVideoAddAudioBinding>(),
    VideoVoiceDialog.OnVolumeChangeListener {
    private var mediaInfo: MediaInfo? = null
    private var musicPlayer: MediaPlayer? = null
    private var audioPlayer: MediaPlayer? = null
    private var isVideoReady = false
    private var savedPosition = 0
    private var bannerAd: BannerAdController? = null
    private var audioPath = ""
    private var musicPath = ""
    private var musicVolume = 1.0f
    private var audioVolume = 1.0f

    private val voiceDialog by lazy { VideoVoiceDialog(this, this) }
    private val hintDialog by lazy { HintDialog(this) }


    override fun bindListeners() {
        binding.imPlayVideo.setOnClickListener {
            //播放暂停
            if (binding.videoPlayer.isPlaying) {
                binding.videoPlayer.pause()
                binding.imPlayVideo.setImageResource(R.drawable.play_icon)
                audioPlayer!!.pause()
            } else {
                binding.videoPlayer.start()
                binding.imPlayVideo.setImageResource(R.drawable.pause_icon)
                audioPlayer!!.start()
                if (!AudioUtil.checkDevice()) {
                    musicPlayer!!.start()
                }
            }
        }
        binding.imRePlayVideo.setOnClickListener {
            binding.videoPlayer.seekTo(0)
            audioPlayer!!.seekTo(0)
            if (!AudioUtil.checkDevice()) {
                musicPlayer!!.seekTo(0)
            }
            binding.videoPlayer.start()
            audioPlayer!!.start()
            if (!AudioUtil.checkDevice()) {
                musicPlayer!!.start()
            }
        }
        binding.imAddAudio.setOnClickListener {
            val intent = Intent(this@VideoAddAudioActivity, AudioAlbum::class.java)
            startActivity(intent)
        }
        binding.imAudioSet.setOnClickListener {
            voiceDialog.show()
        }
        binding.saveVideoAddAuido.setOnClickListener {
            var audioClip: String?
            var outputPath: String?
            var musicDuration: String?
            if (!AudioUtil.checkDevice()) {
                audioPlayer!!.stop()
                // The clip length is the player's duration in milliseconds as text, such as
                // "15000" for a 15 s track.
                audioClip = audioPlayer!!.duration.toString()
                outputPath = AudioUtil.clipAudio(audioPath, audioClip, 0, "audio")
                val mp = MediaPlayer()
                PlayerHelper.prepare(mp, outputPath)
                // Reads musicPlayer, which is never assigned here; it stays null unless set
                // elsewhere, so this line and the other musicPlayer!! uses throw.
                musicPlayer!!.stop()
                musicDuration = musicPlayer!!.duration.toString()
                val musicClip = AudioUtil.clipAudio(musicPath, musicDuration, 0, "audio")
                val mp1 = MediaPlayer()
                PlayerHelper.prepare(mp1, musicClip)
                audioClip = AudioUtil.mixAudioTrackVolume(
                    this@VideoAddAudioActivity,
                    outputPath, mp,
                    musicClip, mp1,
                    0, musicVolume, audioVolume
                )
                val folder = CacheUtil.getCache(this@VideoAddAudioActivity) + File.separator + "audio"
                val videoPath = mediaInfo!!.path
                val videoName = "." + FileMediaUtils.getFileExtension(videoPath)
                // Output gets the source video's extension, for example ".mp4" from "clip.mp4",
                // and the result path goes to CompleteActivity.
                outputPath = AudioUtil.mergeAudioVideo(audioPath, videoName, folder, audioClip, mediaInfo!!.realPath)
                val intent = Intent(this@VideoAddAudioActivity, CompleteActivity::class.java)
                intent.putExtra("INTENT_VIDEO_PATH", outputPath)
                startActivity(intent)
                finish()
            } else {
                audioPlayer!!.stop()
                audioClip = AudioUtil.clipAudio(audioPath, "", 0, "audio")
                val mp = MediaPlayer()
                PlayerHelper.prepare(mp, audioClip)
                val folder = CacheUtil.getCache(this@VideoAddAudioActivity) + File.separator + "audio"
                val videoPath = mediaInfo!!.path
                val videoName = "." + FileMediaUtils.getFileExtension(videoPath)
                outputPath = AudioUtil.mergeAudioVideo(audioPath, videoName, folder, audioClip, mediaInfo!!.realPath)
                val intent = Intent(this@VideoAddAudioActivity, CompleteActivity::class.java)
                intent.putExtra("INTENT_VIDEO_PATH", outputPath)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun initData() {
        mediaInfo = intent.getParcelableExtra("INTENT_VIDEO_PATH")
        val decorView = window.decorView
        // This assignment is overwritten two lines below, so only LIGHT_STATUS_BAR with
        // LAYOUT_FULLSCREEN ends up applied.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.setStatusBarColor(Color.TRANSPARENT)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    }

    override fun initView() {
        val toolbar = binding.toolbar
        setupToolbar(toolbar, getString(R.string.add_music))
        val controller = BannerAdController()
        bannerAd = controller
        controller.loadBanner(this, binding.bannerView)
        audioPlayer = MediaPlayer()
        binding.videoPlayer.setVideoPath(mediaInfo!!.path)
        binding.videoPlayer.start()
        try {
            // Opening the file here only tests whether it can be read as media; a failure shows a
            // hint but does not stop the screen.
            val retriever = MediaMetadataRetriever()
            val path = mediaInfo!!.path
            retriever.setDataSource(path)
        } catch (e: Exception) {
            hintDialog.showMessage(getString(R.string.error_mp4_test))
        }
        binding.videoPlayer.setOnPreparedListener(OnPreparedListener { mp ->
            isVideoReady = true
            // 启用循环播放
            mp.isLooping = true
        })
        binding.videoPlayer.setOnCompletionListener(OnCompletionListener { mp ->

            /**
             * 循环播放回调
             */
            binding.imPlayVideo.setImageResource(R.drawable.pause_icon)
            audioPlayer!!.start()
            if (!AudioUtil.checkDevice()) {
                //支持混音
                audioPlayer!!.setVolume(0f, 0f)
                musicPlayer!!.start()
            } else {
                //全部
                audioPlayer!!.setVolume(1f, 1f)
            }
        })

        //播放音频
        LiveDataBus.with("INTENT_AUDIO").observe(this, Observer<String?> { value ->
            val info = parseAudioInfo(value!!, "audio")
            // parseAudioInfo's result is treated as JSON only when longer than one character, so
            // an empty or trivial result leaves the current audio unchanged.
            if (info.length > 1) {
                val bean = JSONObject(info)
                audioPath = bean.getString("audio")
                binding.audioName.text = bean.getString("name")
                binding.videoPlayer.setVideoPath(mediaInfo!!.path)
                // A new player replaces the previous one without releasing it, so each chosen
                // track leaves the old MediaPlayer alive.
                audioPlayer = MediaPlayer()
                binding.imAddAudio.setVisibility(View.GONE)
                binding.imAudioSet.setVisibility(View.VISIBLE)
                // When the video is already playing it is restarted from zero so the new audio
                // begins in sync with it.
                if (binding.videoPlayer.isPlaying) {
                    binding.videoPlayer.pause()
                    binding.videoPlayer.seekTo(0)
                    PlayerHelper.prepare(audioPlayer!!, audioPath)
                    binding.videoPlayer.start()
                }
                PlayerHelper.prepare(audioPlayer!!, audioPath)
            }
        })
    }

    override fun onVolumeChanged(musicVolume: Float, audioVolume: Float) {
        this.audioVolume = audioVolume
        this.musicVolume = musicVolume
        // Each track uses one volume on both stereo channels, with 0.0 to 1.0 as MediaPlayer's
        // range.
        audioPlayer!!.setVolume(audioVolume, audioVolume)
        musicPlayer!!.setVolume(musicVolume, musicVolume)
    }

    override fun onDestroy() {
        bannerAd?.destroy()
        super.onDestroy()

        // The audio player is reset and released after super.onDestroy; the music player has no
        // matching release.
        if (audioPlayer != null) {
            audioPlayer!!.reset()
            audioPlayer!!.release()
            audioPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        // audioPlayer is set in initView, so this is non-null for the whole visible life of the
        // activity.
        audioPlayer!!.pause()
        binding.imPlayVideo.setImageResource(R.drawable.play_icon)
        // The position is saved so onRestart can return the reloaded video to the same frame.
        savedPosition = binding.videoPlayer.currentPosition
    }

    override fun onRestart() {
        super.onRestart()
        /**
         * 重新加载视频
         */
        binding.videoPlayer.setVideoPath(mediaInfo!!.path)
        // start then pause forces the reloaded VideoView to prepare so the seek below shows a
        // frame while staying paused.
        binding.videoPlayer.start()
        binding.videoPlayer.pause()
        binding.imPlayVideo.setImageResource(R.drawable.play_icon)
        binding.videoPlayer.seekTo(savedPosition)
    }

    companion object {
        const val defaultMode = 0
    }
}
