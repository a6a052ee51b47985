/*
 * Lets the user pick videos from a three-column grid, sort the grid, edit the picks in a bottom
 * dialog and submit a CompressTask to a background thread. initView starts a video scan and builds
 * the grid and adapter. initData registers three LiveDataBus observers, stores an empty pick list
 * and creates the executor. The picks shown in the count and returned by selectedList and
 * getSelectedItems are read back from MMKV on every call, while videoList holds the scanned videos
 * shown in the grid. The nested listener classes work on the activity's public fields and use
 * adapter and executor with !!, so they fail if called before initView or initData.
 */
package com.solvalin.fastcompre.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import sorting.ListSortUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import e3.AppDataObserver
import e3.MediaInfoComparator
import e3.VideoMultipleListClickListener
import e3.VideoMultipleListObserver
import app.clicklistener.ItemClickHandler
import app.compress.CompressTask
import app.media.AppData
import app.media.PreferenceStore
import com.google.gson.Gson
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.VideoMultipleAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoMultipleList02Binding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.BottomDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoMultipleListActivity : BaseActivityKt<ActivityVideoMultipleList02Binding>() {

    /**
     * Scanned videos backing the grid; the sort listener sorts this list in place and resubmits
     * it, and mediaList returns this same object, not a copy.
     */
    val videoList = ArrayList<MediaInfo>()
    val mediaList: ArrayList<MediaInfo> get() = videoList
    val selectedVideos = ArrayList<MediaInfo>()
    val selectedPaths = ArrayList<String>()

    var intentType: String? = ""
    var executor: ExecutorService? = null
    var adapter: VideoMultipleAdapter? = null
    /**
     * BottomDialogListener dismisses this when the last pick is removed, so it must be assigned
     * first or access throws UninitializedPropertyAccessException.
     */
    lateinit var mBottomDialog: BottomDialog

    /**
     * All four views share one listener class, and the integer picks the action, so these codes
     * must stay in step with VideoMultipleListClickListener.
     */
    override fun initListener() {
        binding.look.setOnClickListener(
            VideoMultipleListClickListener(this, 0))
        binding.ivSearch.setOnClickListener(
            VideoMultipleListClickListener(this, 1))
        binding.ivPaixu.setOnClickListener(
            VideoMultipleListClickListener(this, 2))
        binding.btnSave.setOnClickListener(
            VideoMultipleListClickListener(this, 3))
    }

    override fun initData() { val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set two lines up instead of adding to them, leaving
        // light status-bar icons over a full-screen layout.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        intentType = intent.getStringExtra("INTENT_KER")
        // Each bus key gets its own VideoMultipleListObserver code, 0, 1 or 2, with this activity
        // as lifecycle owner.
        LiveDataBus.with("look_video")
            .observe(this, VideoMultipleListObserver(this, 0))

        LiveDataBus.with("look_zip_file")
            .observe(this, VideoMultipleListObserver(this, 1))
        setupToolbar(binding.toolbar, "视频选择")
        // One thread, so jobs submitted from RenameZipListener run one after another in submission
        // order; it is shut down in onDestroy.
        executor = Executors.newSingleThreadExecutor()

        PreferenceStore.saveString("5", "rqsx")
        PreferenceStore.saveString("4", "scsx")
        PreferenceStore.saveString("2", "dxsx")
        // 重置已保存的已选视频
        PreferenceStore.saveList(selectedVideos)
        LiveDataBus.with("REFRESH_VIDEO_SELET")
            .observe(this, VideoMultipleListObserver(this, 2))

    }

    override fun initView() {
        val message = getString(R.string.mtScan)
        // showLoading is called before the scan starts, and nothing in this method hides it again.
        showLoading(message)
        AppData.scanVideos(this, AppDataObserver(this))

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val gridLayoutManager = GridLayoutManager(this,3)
        binding.mImageRecyclerView.layoutManager = gridLayoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).apply {
            supportsChangeAnimations = false // 防止选择变化时的闪烁
        }
        adapter = VideoMultipleAdapter(this)
        binding.mImageRecyclerView.adapter = adapter
        // Item taps are routed through ItemClickHandler with this activity and code 18.
        adapter!!.setOnItemClickListener(ItemClickHandler(this, 18))
    }

    /**
     * Rebuilds the picks from MMKV on each call: reads the count under saveVideosize, which is 0
     * when absent, then one JSON string per index under saveVideo0, saveVideo1 and so on. Missing
     * entries and JSON that Gson cannot parse are skipped. With a count of 3 and index 1 absent,
     * the result holds 2 videos, and later positions shift down by one. Each call returns new
     * objects, so changing them does not change storage.
     */
    fun loadSavedVideos(): ArrayList<MediaInfo> {
        val mmkv = MMKV.defaultMMKV()
        val videos = ArrayList<MediaInfo>()
        val videosize = mmkv.getInt("saveVideosize", 0)
        // 遍历并 添加到列表中
        for (i in 0 until videosize) {
            val json = mmkv.getString("saveVideo$i", null)
            if (mmkv.getString("saveVideo$i", null) != null)
                try {
                    videos.add(Gson().fromJson(json, MediaInfo::class.java))
                } catch (e : Exception){
                    e.printStackTrace()
                }
        }
        return videos
    }

    /**
     * Both aliases rebuild the list from MMKV rather than returning the selectedVideos field.
     */
    fun selectedList(): ArrayList<MediaInfo> = loadSavedVideos()
    fun getSelectedItems(): ArrayList<MediaInfo> = loadSavedVideos()

    /*
    *   更新底部按钮选择数量
    * */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun updateSelectedCount() {
        // Shadows the field of the same name, so the count comes from storage, not from the field.
        val selectedVideos = loadSavedVideos()
        binding.imageNumber.text = "已选(${selectedVideos.size}/10)"
    }

    fun updateSelection() = updateSelectedCount()

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets an already submitted CompressTask finish but rejects new submissions.
        executor?.shutdown()
    }

    /**
     * Applies one of six orderings to videoList in place. Types 1 and 6 use MediaInfoComparator
     * with 0 and 1, and types 2 to 5 pass ListSortUtils the codes 28, 29, 26 and 27. Any other
     * sortType leaves the list as it is.
     */
    class SortDialogListener(val activity: VideoMultipleListActivity): SortDialog02.SortCallback{

        override fun onSortSelected(sortType: Int) {
            when(sortType){
                1 -> {
                    val data = activity.videoList
                    data.sortWith(MediaInfoComparator(0))
                    // The same list object that was just sorted is resubmitted, and
                    // notifyDataSetChanged then redraws every row, since no single positions are
                    // reported.
                    activity.adapter!!.submitList(data)
                    activity.adapter!!.notifyDataSetChanged()
                }
                2 -> {
                    val data = activity.videoList
                    ListSortUtils.sortList(28, data)
                    activity.adapter!!.submitList(data)
                    activity.adapter!!.notifyDataSetChanged()
                }
                3 -> {
                    val data = activity.videoList
                    ListSortUtils.sortList(29, data)
                    activity.adapter!!.submitList(data)
                    activity.adapter!!.notifyDataSetChanged()
                }
                4 -> {
                    val data = activity.videoList
                    ListSortUtils.sortList(26, data)
                    activity.adapter!!.submitList(data)
                    activity.adapter!!.notifyDataSetChanged()
                }
                5 -> {
                    val data = activity.videoList
                    ListSortUtils.sortList(27, data)
                    activity.adapter!!.submitList(data)
                    activity.adapter!!.notifyDataSetChanged()
                }
                6 -> {
                    val data = activity.videoList
                    data.sortWith(MediaInfoComparator(1))
                    activity.adapter!!.submitList(data)
                    activity.adapter!!.notifyDataSetChanged()
                }

            }
        }

        override fun onClose() {

        }

    }

    class BottomDialogListener(val activity: VideoMultipleListActivity) : BottomDialog.VideoSelectionListener {
        override fun onListReordered(videos: ArrayList<MediaInfo>) {
            // 保存更改后的视频列表
            PreferenceStore.saveList(videos)
        }
        /**
         * Toggles select on every grid item whose path equals the clicked one, duplicates
         * included, and redraws each of them. It then removes position index from the reloaded
         * pick list and saves the rest. index must match the stored order after skipped entries
         * are dropped; removeAt throws IndexOutOfBoundsException when index is out of range, for
         * example index 2 with two parsed entries.
         */
        override fun onItemClicked(mediaInfo: MediaInfo, index: Int) {
            val videoList = activity.videoList
            // 切换选中状态并更新UI
            videoList.indices.forEach { i ->
                val path = videoList[i].path
                if (path == mediaInfo.path)  {
                    val data = videoList[i]
                    data.select = !data.select
                    activity.adapter!!.notifyItemChanged(i)
                }
            }
            val mmkv = MMKV.defaultMMKV()
            val currentSaveVideos = ArrayList<MediaInfo>()

            // 重新加载已保存的列表
            val videosize = mmkv.getInt("saveVideosize", 0)
            // Same read as loadSavedVideos: null entries and unparsable JSON are left out.
            for (i in 0 until videosize) {
                val json = mmkv.getString("saveVideo$i", null)
                if (json != null) {
                    try {
                        currentSaveVideos.add(Gson().fromJson(json, MediaInfo::class.java))
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }

            // 移除指定位置的项目
            currentSaveVideos.removeAt(index)
            // 存回持久化存储
            PreferenceStore.saveList(currentSaveVideos)
            // Each loadSavedVideos call reads MMKV again, and the dialog closes once that read
            // returns no videos.
            activity.binding.imageNumber.text = "已选(${activity.loadSavedVideos().size})"
            if (activity.loadSavedVideos().size < 1) {
                activity.mBottomDialog.dismiss()
            }

        }
    }


    class RenameZipListener(val activity: VideoMultipleListActivity): ReNameZipDialog.OnZipConfirmListener{

        override fun onZipConfirm(
            compressLevel: String,
            fileName: String,
            password: String,
            storagePath: String
        ) {
            activity.showLoading("压缩处理中")
            // The task runs on the single-thread executor, off the UI thread and after any job
            // already queued; executor!! throws if initData has not created it.
            activity.executor!!.submit(
                CompressTask(
                password!!, compressLevel!!, fileName, storagePath!!, activity, 6))
        }

    }

    companion object {
        private val defaultCode = 0
    }
}
