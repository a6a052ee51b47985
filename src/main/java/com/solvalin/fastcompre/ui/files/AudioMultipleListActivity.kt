/*
 * Lists audio files for multi-selection with preview playback. initView creates the compress
 * executor and takes the shared AudioPlayer instance, and initData starts AppData.scanAudio and
 * wires each row's click, compress and delete actions to listener classes. playingPosition holds
 * the adapter index of the playing row, and stopPlaying resets it to -1 and pauses the player.
 * onDestroy calls stopPlaying before releasing the player.
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.AudioItemChildClickListener
import app.compress.AudioMultipleClickListener
import app.compress.RefreshAudioListLambda
import app.media.AppData
import app.media.AudioPlayer
import app.media.CompletionCallback
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.AudioAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityAudioMultipleListBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 音频多选页面
 */
class AudioMultipleListActivity : BaseActivityKt<ActivityAudioMultipleListBinding> () {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var isSelectAll: Boolean = false
    var adapter: AudioAdapter? = null
    val mediaList = ArrayList<MediaInfo>()
    val pathList: ArrayList<String> = arrayListOf()
    var executor: ExecutorService? = null
    // 音频
    var playingPosition = -1
    var player: AudioPlayer? = null

    override fun initListener() {
        binding.imSelect.setOnClickListener(AudioMultipleClickListener(this, 0))
        binding.btnSave.setOnClickListener(AudioMultipleClickListener(this, 1))
    }

    override fun initView() {
        // Make immersive
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //topbar
        initToolbar(binding.toolbar, "音频选择")

        executor = Executors.newSingleThreadExecutor()

        // 音频播放类
        val audioPlayer = AudioPlayer.instance
        this.player = audioPlayer
        audioPlayer!!.setOnCompletionListener(CompletionCallback(this, 1))
    }

    override fun initData() {
        //loading
        showLoading(getString(R.string.mtScan))

        // The scan reports to RefreshAudioListLambda, and the loading message stays up until
        // loadFilesCompleted dismisses it.
        AppData.scanAudio(this, RefreshAudioListLambda(this@AudioMultipleListActivity))
        val layoutManager = LinearLayoutManager(this)

        layoutManager.orientation = LinearLayoutManager.VERTICAL
        GridLayoutManager(this, 3)
        binding.mImageRecyclerView.layoutManager = layoutManager
        val itemAnimator = binding.mImageRecyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter = AudioAdapter(this@AudioMultipleListActivity, "1")
        binding.mImageRecyclerView.adapter = adapter
        //多选音频Video类点击事件
        adapter!!.setOnItemClickListener(ItemClickHandler(this, 3))
        // Each row's compress and delete views get their own child-click listener, told apart by
        // the index 0 or 1.
        adapter!!.addOnItemChildClickListener(R.id.tv_audio_compress, AudioItemChildClickListener(this@AudioMultipleListActivity, 0))
        adapter!!.addOnItemChildClickListener(R.id.tv_audio_delete, AudioItemChildClickListener(this@AudioMultipleListActivity, 1))
    }
    fun stopPlaying() {
        // The play flag is cleared and the row redrawn before the index is reset, because the
        // index locates the row. For example, with row 4 playing, item 4 gets play = false, row 4
        // is redrawn, and then playingPosition becomes -1.
        if (playingPosition != -1) {
            (adapter!!.items[playingPosition] as MediaInfo).play = false
            adapter!!.notifyItemChanged(playingPosition)
            playingPosition = -1
            player!!.mediaPlayer!!.pause()
        }
    }
    /** The audio list has been shown: the scan's loading dialog closes. */
    fun loadFilesCompleted() {
        dismissLoading()
    }

    /**
     * This uses the same filter as the APK screen: selected items in list order, or an empty list
     * if none are selected.
     */
    fun getSelectedItems(): ArrayList<MediaInfo> {
        val selectedItems: ArrayList<MediaInfo> = ArrayList()
        for (item in mediaList) {
            if (item.select) {
                selectedItems.add(item)
            }
        }
        return selectedItems
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopPlaying runs before release so the row state is cleared and pause is called while
        // the player is still usable.
        stopPlaying()
        player!!.release()
    }
}
