/*
 * Previews a video together with a picked audio track and starts the mix that adds the track. The
 * video plays in a VideoView; once prepared, its own MediaPlayer is kept as musicPlayer and
 * looped, while the picked track plays in the separate audioPlayer. A track path arrives over the
 * "INTENT_AUDIO" bus and is turned into JSON by parseAudioInfo. The track is then loaded with
 * PlayerHelper.prepare. The volume dialog sends both volumes back through onVolumeChanged, and the
 * save button hands the activity to VideoAddAudioClickListener. initData must run before initView,
 * because initView needs mediaInfo.
 */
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
import app.media.FileMediaUtils
import org.json.JSONObject
import java.io.File
import e3.VideoAddAudioClickListener

class VideoAddAudioActivity : BaseActivityKt<ActivityVideoAddAudioBinding>(),
    VideoVoiceDialog.OnVolumeChangeListener {
    /**
     * Read from the "INTENT_VIDEO_PATH" extra in initData; initView, the bus observer and
     * onRestart use its path with !!, so a missing extra fails there.
     */
    var mediaInfo: MediaInfo? = null
    /**
     * Stays null until the VideoView reports prepared; the play, replay and completion handlers
     * check it, but onVolumeChanged does not.
     */
    var musicPlayer: MediaPlayer? = null
    /**
     * Created in initView and replaced for each picked track; handlers call it with !! until
     * onDestroy sets it to null.
     */
    var audioPlayer: MediaPlayer? = null
    var isVideoReady = false
    /**
     * Video position in milliseconds, saved in onPause and sought to in onRestart.
     */
    private var savedPosition = 0
    private var bannerAd: BannerAdController? = null
    var audioPath = ""
    var musicPath = ""
    /**
     * Last volumes from the dialog; both start at full (1.0).
     */
    var musicVolume = 1.0f
    var audioVolume = 1.0f

    val voiceDialog = lazy { VideoVoiceDialog(this, this) }
    val hintDialog by lazy { HintDialog(this) }


    override fun initListener() {
        // Play and pause follow the VideoView's state; musicPlayer is the view's own player, so
        // pausing the view pauses it too.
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
                if (musicPlayer != null) {
                    musicPlayer!!.start()
                }
            }
        }
        binding.imRePlayVideo.setOnClickListener {
            // Every player is rewound to 0 before any starts, so the track and the video begin in
            // step.
            binding.videoPlayer.seekTo(0)
            audioPlayer!!.seekTo(0)
            if (musicPlayer != null) {
                musicPlayer!!.seekTo(0)
            }
            binding.videoPlayer.start()
            audioPlayer!!.start()
            if (musicPlayer != null) {
                musicPlayer!!.start()
            }
        }
        binding.imAddAudio.setOnClickListener {
            val intent = Intent(this@VideoAddAudioActivity, AudioListActivity::class.java)
            startActivity(intent)
        }
        binding.imAudioSet.setOnClickListener {
            voiceDialog.value.show()
        }
        binding.saveVideoAddAuido.setOnClickListener {
            // The mix runs through FFmpeg's amix (VideoAddAudioClickListener 4, AddAudioTaskListener).
            VideoAddAudioClickListener(this, 4).onClick(it)
        }
    }

    // initData reads the extras that initView shows.
    override val readsDataFirst = true

    override fun initData() {
        mediaInfo = intent.getParcelableExtra("INTENT_VIDEO_PATH")
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.setStatusBarColor(Color.TRANSPARENT)
        // This assignment replaces the flags set just above, leaving light status bar plus layout
        // fullscreen.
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
        // Opening the file with MediaMetadataRetriever checks that it is readable media; on
        // failure only a hint is shown and the preview carries on.
        try {
            val retriever = MediaMetadataRetriever()
            val path = mediaInfo!!.path
            retriever.setDataSource(path)
        } catch (e: Exception) {
            hintDialog.showMessage(getString(R.string.error_mp4_test))
        }
        binding.videoPlayer.setOnPreparedListener(OnPreparedListener { mp ->
            isVideoReady = true
            // The video's own player is the one the volume dialog sets as musicPlayer.
            musicPlayer = mp
            // 启用循环播放
            mp.isLooping = true
        })
        binding.videoPlayer.setOnCompletionListener(OnCompletionListener { mp ->

            /**
             * 循环播放回调
             */
            binding.imPlayVideo.setImageResource(R.drawable.pause_icon)
            // When the video's player exists, the track is muted and the video's own sound
            // restarts; without it, the track plays at full volume.
            audioPlayer!!.start()
            if (musicPlayer != null) {
                //支持混音
                audioPlayer!!.setVolume(0f, 0f)
                musicPlayer!!.start()
            } else {
                //全部
                audioPlayer!!.setVolume(1f, 1f)
            }
        })

        //播放音频
        LiveDataBus.with("INTENT_AUDIO").observe(this, Observer<MediaInfo?> { value ->
            val info = parseAudioInfo(value!!, "audio")
            if (info.length > 1) {
                val bean = JSONObject(info)
                audioPath = bean.getString("audio")
                // The mix (VideoAddAudioClickListener 4) takes the picked track as musicPath.
                musicPath = audioPath
                binding.audioName.text = bean.getString("name")
                // Setting the path again makes the VideoView prepare anew, and onPrepared then
                // points musicPlayer at the fresh player.
                binding.videoPlayer.setVideoPath(mediaInfo!!.path)
                audioPlayer = MediaPlayer()
                binding.imAddAudio.setVisibility(View.GONE)
                binding.imAudioSet.setVisibility(View.VISIBLE)
                if (binding.videoPlayer.isPlaying) {
                    binding.videoPlayer.pause()
                    binding.videoPlayer.seekTo(0)
                    PlayerHelper.prepare(audioPlayer!!, audioPath)
                    binding.videoPlayer.start()
                }
                // PlayerHelper.prepare resets first, so this reloads the track even when the
                // playing branch above has already loaded it.
                PlayerHelper.prepare(audioPlayer!!, audioPath)
            }
        })
    }

    // The track picked in AudioListActivity (ItemClickHandler 13) arrives as a MediaInfo; this
    // gives its path under key and its file name without extension under "name", as JSON.
    private fun parseAudioInfo(info: MediaInfo, key: String): String =
        JSONObject().put(key, info.path).put("name", File(info.path).nameWithoutExtension).toString()

    /**
     * audioVolume goes to the picked track and musicVolume to the video's own sound; musicPlayer
     * must be prepared by now or the !! throws.
     */
    override fun onVolumeChanged(musicVolume: Float, audioVolume: Float) {
        this.audioVolume = audioVolume
        this.musicVolume = musicVolume
        audioPlayer!!.setVolume(audioVolume, audioVolume)
        musicPlayer!!.setVolume(musicVolume, musicVolume)
    }

    override fun onDestroy() {
        bannerAd?.destroy()
        super.onDestroy()

        // Only audioPlayer is released here; musicPlayer belongs to the VideoView.
        if (audioPlayer != null) {
            audioPlayer!!.reset()
            audioPlayer!!.release()
            audioPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the track and saving the video position lets onRestart resume from the same
        // place.
        audioPlayer!!.pause()
        binding.imPlayVideo.setImageResource(R.drawable.play_icon)
        savedPosition = binding.videoPlayer.currentPosition
    }

    override fun onRestart() {
        super.onRestart()
        /**
         * 重新加载视频
         */
        binding.videoPlayer.setVideoPath(mediaInfo!!.path)
        // Start then pause leaves the view loaded but still, showing the play icon, at
        // savedPosition.
        binding.videoPlayer.start()
        binding.videoPlayer.pause()
        binding.imPlayVideo.setImageResource(R.drawable.play_icon)
        binding.videoPlayer.seekTo(savedPosition)
    }

    companion object {
        const val defaultMode = 0
    }
}

/** Loads a track into a player from the start; the player may already hold one. */
private object PlayerHelper {
    fun prepare(player: MediaPlayer, path: String) {
        // prepare() is synchronous and blocks the calling thread, here the main thread, until the
        // track is ready; a bad path throws from setDataSource or prepare.
        player.reset()
        player.setDataSource(path)
        player.prepare()
    }
}
