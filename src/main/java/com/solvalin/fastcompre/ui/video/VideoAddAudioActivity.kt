package com.solvalin.fastcompre.ui.video

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener
import android.view.View
import androidx.lifecycle.Observer
import app.ads.callbacks.BannerAdController
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoAddAudioBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.VideoVoiceDialog
import app.compress.ObserverDispatcher
import app.media.CompletionCallback
import app.media.PreparedDispatcher
import e3.VideoAddAudioClickListener

class VideoAddAudioActivity : BaseActivityKt<ActivityVideoAddAudioBinding>(),
    VideoVoiceDialog.OnVolumeChangeListener {
    var mediaInfo: MediaInfo? = null
    var musicPlayer: MediaPlayer? = null
    var audioPlayer: MediaPlayer? = null
    var isVideoReady = false
    private var savedPosition = 0
    private var bannerAd: BannerAdController? = null
    var audioPath = ""
    var musicPath = ""
    var musicVolume = 1.0f
    var audioVolume = 1.0f

    val voiceDialog = lazy { VideoVoiceDialog(this, this) }
    val hintDialog by lazy { HintDialog(this) }


    override fun initListener() {
        // Play / pause, replay, pick the music (AudioListActivity), the two volumes, and the mix.
        binding.imPlayVideo.setOnClickListener(VideoAddAudioClickListener(this, 0))
        binding.imRePlayVideo.setOnClickListener(VideoAddAudioClickListener(this, 1))
        binding.imAddAudio.setOnClickListener(VideoAddAudioClickListener(this, 2))
        binding.imAudioSet.setOnClickListener(VideoAddAudioClickListener(this, 3))
        binding.saveVideoAddAuido.setOnClickListener(VideoAddAudioClickListener(this, 4))
    }

    override fun initView() {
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

    override fun initData() {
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
        // The video's own player becomes musicPlayer once prepared; at its end the music rewinds.
        binding.videoPlayer.setOnPreparedListener(PreparedDispatcher(this, 1))
        binding.videoPlayer.setOnCompletionListener(CompletionCallback(this, 3))

        // The track picked in AudioListActivity arrives as a MediaInfo.
        LiveDataBus.with("INTENT_AUDIO").observe(this, ObserverDispatcher(this, 11))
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
