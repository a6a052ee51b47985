package com.solvalin.fastcompre.ui.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.os.Environment
import app.media.VideoFilesLoader
import cn.jzvd.Jzvd
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.SlideVideoAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityVideoPlayBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.tiko.ViewPagerLayoutManager
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.ReNameDialog
import kotlinx.coroutines.launch
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.media.FileUriResolver
import java.io.File

class SlideVideoPlayActivity : BaseActivityKt<ActivityVideoPlayBinding>(), ConfirmDialog.ConfirmDialogListener,
    ReNameDialog.OnRenameListener {
    var videoPath: String? = null
    private var currentIndex = 0
    var adapter: SlideVideoAdapter? = null
    var videoPaths: ArrayList<String> = ArrayList()
    val confirmDialog = lazy { ConfirmDialog(this, this) }
    val reNameDialog = lazy { ReNameDialog(this, this) }
    private val hintDialog by lazy { HintDialog(this) }


    override fun initListener() {
        binding.viewDelete.setOnClickListener {
            confirmDialog.value.showDialog(ConfirmDialog.DIALOG_TYPE_DELETE_VIDEO)
        }

        binding.viewShare.setOnClickListener {
            FileMediaUtils.shareMediaFile(videoPath, this@SlideVideoPlayActivity)
        }
        binding.viewReName.setOnClickListener {
            val videoName =
                FileMediaUtils.getVideoNameWithoutExtension(videoPath!!, this@SlideVideoPlayActivity)
            reNameDialog.value.showDialog(videoName)
        }
    }

    override fun initView() {
        val toolbar = binding.toolbar
        setupToolbar(toolbar, "视频播放")
        // 初始化 LayoutManager
        val layoutManager = ViewPagerLayoutManager(this)
        binding.recyclerview.layoutManager = layoutManager

        binding.recyclerview.layoutManager = layoutManager
        // 创建新的 Adapter 实例
        adapter = SlideVideoAdapter(this)// 使用自定义 Adapter

        // 设置 Adapter
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Only items whose layout holds a player are checked; other detached views are
                // ignored.
                val player: Jzvd? = view.findViewById(R.id.videoplayer)
                if (player != null) {
                    val current = Jzvd.CURRENT_JZVD
                    if (current != null) {
                        // release playback when the detached item holds the clip that is playing
                        val currentUrl = current.jzDataSource.currentUrl
                        // Playback is stopped only when the detached item holds the URL
                        // CURRENT_JZVD is playing, so scrolling away from other pages never
                        // interrupts the active clip.
                        val holdsCurrentUrl =
                            if (currentUrl != null) player.jzDataSource.containsTheUrl(currentUrl) else false
                        if (holdsCurrentUrl) {
                            val playing = Jzvd.CURRENT_JZVD
                            // Not released while the player is fullscreen (screen 1).
                            if (playing != null && playing.screen != 1) {
                                Jzvd.releaseAllVideos()
                            }
                        }
                    }
                }
            }
        })

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // findLastVisibleItemPosition returns -1 when no child is laid out (the list is
                // not loaded yet, or empty); there is no page to follow then.
                val lastCompletePos =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                if (lastCompletePos < 0) return
                currentIndex = lastCompletePos
                // Runs on every scroll state change, so currentIndex and videoPath always follow
                // the last visible page; delete, share and rename all act on this path.
                videoPath = videoPaths[currentIndex]

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        lifecycleScope.launch {
            videoPaths = loadWorkVideoPaths(this@SlideVideoPlayActivity)
            // indexOf returns -1 when the launch path is not in the loaded list; the range check
            // below then skips the scroll and the list opens at the top, and delete and rename
            // leave the list as it is until a scroll picks a page.
            currentIndex = videoPaths.indexOf(videoPath)
            adapter!!.submitList(videoPaths)
            // 确保 currentIndex 索引有效
            if (currentIndex >= 0 && currentIndex < videoPaths.size) {
                // 滚动到指定的索引位置
                binding.recyclerview.scrollToPosition(currentIndex)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRename(newName: String) {
        val extension = "." + FileMediaUtils.getFileExtension(videoPath!!)
        val uri = FileMediaUtils.insertVideoUri(this, extension, newName)
        val newVideoPath = FileUriResolver.getPath(this, uri).toString()
        val oldFile = File(videoPath)
        val newFile = File(newVideoPath)


        // 重命名文件; when the move fails the video stays under its old name and the entry made
        // for the new name goes.
        if (!oldFile.renameTo(newFile)) {
            FileMediaUtils.deleteVideoFile(this, newVideoPath)
            hintDialog.showMessage("重命名失败！")
            return
        }
        // The old path is cleared both as a file and from the media store after the rename, so the
        // gallery does not keep a stale entry.
        FileMediaUtils.deleteFile(videoPath)
        FileMediaUtils.deleteVideoFile(this, videoPath!!)
        videoPath = newVideoPath
        // The task is built only for its side effect on the new path; EmptyCallback ignores its
        // completion.
        FileCompressTask(
            this,
            newVideoPath, EmptyCallback()
        )
        hintDialog.showMessage("重命名成功！")
        LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
        // The renamed path replaces the old one at the same index so the page position stays put
        // when the list is resubmitted.
        if (currentIndex in videoPaths.indices) videoPaths[currentIndex] = videoPath!!
        adapter!!.submitList(videoPaths)

    }

    override fun onBackPressed() {
        // Jzvd.backPress() returning true means the back press was handled there, such as
        // leaving fullscreen, and the activity stays open.
        if (Jzvd.backPress()) { //处理退出
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when leaving the screen; the normal orientation is then set to 1.
        Jzvd.releaseAllVideos()
        Jzvd.NORMAL_ORIENTATION = 1
    }

    override fun onResume() {
        super.onResume()
        Jzvd.FULLSCREEN_ORIENTATION = 1
    }


    /**
     * 确认删除对话框
     */
    override fun onConfirm() {
        FileMediaUtils.deleteFile(videoPath)
        FileMediaUtils.deleteVideoFile(this, videoPath!!)
        LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
        // Removes the page at currentIndex, which is only correct while currentIndex still matches
        // videoPath from the last scroll (-1: the launch path is no page).
        if (currentIndex in videoPaths.indices) videoPaths.removeAt(currentIndex)
        if (videoPaths.size > 0) {
            adapter!!.submitList(videoPaths)
        } else {
            // With no videos left there is no page to show, so the screen closes.
            finish()
        }
    }

    // initData reads the extras that initView shows.
    override val readsDataFirst = true

    override fun initData() {
        // The starting path arrives under the "type" extra; initView later uses it to pick the
        // first page.
        videoPath = intent.getStringExtra("type")

    }

    companion object {
        const val defaultFlag = 0
    }
}

/** The videos in DCIM/fastcompre (the works folder) for the swipe list. */
private suspend fun loadWorkVideoPaths(context: Context): ArrayList<String> =
    VideoFilesLoader(context, Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre")
