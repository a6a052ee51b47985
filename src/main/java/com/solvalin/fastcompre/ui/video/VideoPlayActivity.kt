/*
 * Shows videos as full-screen pages the user swipes through, starting at the path passed in the
 * "type" extra. initData reads that path; initView builds the pager, then in a coroutine fills the
 * pages through LoadWorkDataCoroutine and scrolls to the path's page. On each scroll state change,
 * currentIndex and videoPath are moved to the last visible page, and the delete-confirm and rename
 * callbacks act on that videoPath. Players are released when their page is detached under the
 * condition in the detach listener, and in onPause. Both delete and rename post REFRESH_VIDEO_LIST
 * and close the activity.
 */
package com.solvalin.fastcompre.ui.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import e3.LoadWorkDataCoroutine
import e3.VideoPlayClickListener
import cn.jzvd.Jzvd
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.media.FileUriResolver
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.SlideVideoAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoPlayBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.tiko.ViewPagerLayoutManager
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.ReNameDialog
import kotlinx.coroutines.launch
import java.io.File

class VideoPlayActivity : BaseActivityKt<ActivityVideoPlayBinding>(), ConfirmDialog.ConfirmDialogListener, ReNameDialog.OnRenameListener  {

    val mediaList = java.util.ArrayList<MediaInfo>()
    var currentIndex = 0

    var adapter: SlideVideoAdapter? = null
    var videoPath : String? = null
    /**
     * Paths in page order; the scroll listener indexes it by RecyclerView position and the
     * coroutine searches it for the start path, so it needs one entry per page, in adapter order.
     */
    val videoPaths = java.util.ArrayList<String>()

    /**
     * Each is a Lazy holder, so the dialog is built on first .value, after the activity exists,
     * and callers must go through .value.
     */
    val confirmDialog =  lazy { ConfirmDialog(this,this) }
    val reNameDialog = lazy { ReNameDialog(this, this) }
    val hintDialog = lazy { HintDialog(this) }

    /**
     * The three buttons share VideoPlayClickListener, told apart by codes 0, 1 and 2.
     */
    override fun initListener() {
        binding.viewDelete.setOnClickListener(
            VideoPlayClickListener(this, 0))
        binding.viewShare.setOnClickListener(
            VideoPlayClickListener(this, 1))
        binding.viewReName.setOnClickListener(
            VideoPlayClickListener(this, 2))
    }

    // initData reads the extras that initView shows.
    override val readsDataFirst = true

    override fun initData() { val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Both launchers at the bottom put the path under this key; it is null when the activity
        // is started without it.
        videoPath = intent.getStringExtra("type")
    }
    override fun initView() {
        setupToolbar(binding.toolbar, getString(R.string.video_play))
        val viewPagerLayoutManager = ViewPagerLayoutManager(this)
        binding.recyclerview.layoutManager = viewPagerLayoutManager
        binding.recyclerview.layoutManager = viewPagerLayoutManager
        adapter = SlideVideoAdapter(this)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // When a page leaves the window, its player is compared with Jzvd.CURRENT_JZVD. If the
            // page's player holds the current URL and the current player's screen is not 1, every
            // player is released. A page without a videoplayer view is ignored.
            override fun onChildViewDetachedFromWindow(view: View) {
                 val jzvd = view.findViewById<Jzvd>(R.id.videoplayer)
                if (jzvd != null) {
                    if (Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource
                            .containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos()
                        }
                    }
                }
            }

        })
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Index into videoPaths; -1 (no page laid out, as before the list has loaded) has
                // no page to follow.
                val findLastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                if (findLastVisibleItemPosition < 0) return
                currentIndex = findLastVisibleItemPosition
                // The cast above needs ViewPagerLayoutManager to be a LinearLayoutManager. A
                // position at or past videoPaths.size throws here, so the list must cover every
                // page.
                videoPath = videoPaths[currentIndex]

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // lifecycleScope runs this block on the main thread and cancels it when the activity is
        // destroyed, so the scroll below happens on the UI thread after run returns.
        lifecycleScope.launch {
            // DCIM/fastcompre's videos are loaded into the pages first
            LoadWorkDataCoroutine(this@VideoPlayActivity).run()
            // 定位到当前视频
            currentIndex = videoPaths.indexOf(videoPath).coerceAtLeast(0)
            // indexOf gives -1 for a null or unlisted path, and coerceAtLeast turns that into 0,
            // so the first page opens. With three paths and a match at position 2, the pager opens
            // on the third page.
            binding.recyclerview.scrollToPosition(currentIndex)
        }

    }

    /**
     * Acts on videoPath as last set by the scroll listener, which may differ from the launch path;
     * the !! throws when it is null.
     */
    override fun onConfirm() {
        FileMediaUtils.deleteFile(this@VideoPlayActivity.videoPath)
        FileMediaUtils.deleteVideoFile(this@VideoPlayActivity, this@VideoPlayActivity.videoPath!!)
        LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
        finish()

    }
    override  fun onBackPressed() {
        // 播放器已处理返回键
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
        // NORMAL_ORIENTATION here and FULLSCREEN_ORIENTATION in onResume are static fields of
        // Jzvd, so the values set affect every player, not only this screen's.
        Jzvd.NORMAL_ORIENTATION = 1
    }
    override fun onResume() {
        super.onResume()
        Jzvd.FULLSCREEN_ORIENTATION = 1
    }

    /**
     * Completion callback with no action, handed to FileCompressTask on the rename path.
     */
    private class NoOpCallback : FileCompressTask.OperationListener {
        override fun onDone() = Unit
    }

    /**
     * Creates a media entry for newName, using the old file's extension with a dot put in front.
     * It resolves that entry to a file path and moves the video there.
     */
    override fun onRename(newName: String) {
        val uri = FileMediaUtils.insertVideoUri(this, "." +
            FileMediaUtils.getFileExtension(this@VideoPlayActivity.videoPath!!), newName)
        val filePath = FileUriResolver.getPath(
            this, uri
        ).toString()
        // The file is moved onto the path resolved from the new media URI. After that, the old
        // path is removed from disk and from the media store; when the move fails the video
        // stays under its old name and the entry made for the new name goes.
        if (!File(this@VideoPlayActivity.videoPath).renameTo(File(filePath))) {
            FileMediaUtils.deleteVideoFile(this, filePath)
            hintDialog.value.showMessage("重命名失败！")
            return
        }
        FileMediaUtils.deleteFile( this@VideoPlayActivity.videoPath)
        FileMediaUtils.deleteVideoFile(this@VideoPlayActivity, this@VideoPlayActivity.videoPath!!)
        this@VideoPlayActivity.videoPath = filePath
        // The task is only constructed with the new path and NoOpCallback; nothing here waits for
        // it or reacts when it is done.
        FileCompressTask(this, filePath, NoOpCallback())

        hintDialog.value.showMessage(getString(R.string.toast_rename))
        LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
        finish()

    }


    /** Opens the player on a job's result video. */
    object VideoPlayLauncher {
        /**
         * Opens VideoPlayActivity itself with the path under "type", the key initData reads.
         */
        fun start(context: BaseActivityKt<*>, path: String?) {
            val bundle = Bundle()
            val intent = Intent(context, VideoPlayActivity::class.java)
            bundle.putString("type", path)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    companion object {
        private val defaultCode = 0

        /**
         * Unlike VideoPlayLauncher, this opens SlideVideoPlayActivity, passing the path under the
         * same "type" key.
         */
        fun start(
            context: BaseActivityKt<*>,
            path: String?
        ) {
            val bundle = Bundle()
            val videoPlayActivity = Intent(context, SlideVideoPlayActivity::class.java)
            bundle.putString("type", path)
            videoPlayActivity.putExtras(bundle)
            context.startActivity(videoPlayActivity)
        }
    }
}
