/*
 * Scans external storage for video files, lists each one with its duration, and keeps a separate
 * selection of videos in MMKV for a later merge, compress or zip step. A search press starts an IO
 * coroutine that walks the storage tree once per extension. On the main thread, it shows the
 * current path in the title and adds each readable video to the adapter. A second press cancels
 * the coroutine through searchJob and resetSearch. The selection is stored as a count under
 * saveVideosize plus one JSON MediaInfo per saveVideo slot; it is reread on every use and
 * rewritten through PreferenceStore.saveList. Nested listeners connect the sort, selection and
 * zip-rename dialogs to this activity's list, adapter and executor.
 */
package com.solvalin.fastcompre.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.View
import android.widget.Toast

import sorting.ListSortUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.SearchVideoMultipleAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivitySearchVideoBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import app.clicklistener.ItemClickHandler
import e3.SearchVideoClickListener
import com.solvalin.fastcompre.tools.view.BottomDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.tencent.mmkv.MMKV

import compress.CompressRunnable

import app.media.PreferenceStore

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchVideoMultipleActivity : BaseActivityKt<ActivitySearchVideoBinding>() {
    /**
     * Search results in the order they were found. The sort listener reorders this list in place,
     * and the deselect handler matches its rows by path.
     */
    private val mediaList = ArrayList<MediaInfo>()
    /**
     * True from a search press until resetSearch runs; it decides whether the next press starts or
     * stops a search.
     */
    var searching = false
    val selectedPaths = ArrayList<String>()
    private val pendingPaths = mutableListOf<String>()
    /**
     * Created in initData, with mode 1 for the pingjie type and mode 0 otherwise; the !! uses
     * below crash if it is still null.
     */
    var adapter: SearchVideoMultipleAdapter? = null
    private var type = ""
    /**
     * Assigned only when the look button opens the selection dialog; because it is lateinit,
     * reading it before then throws.
     */
    lateinit var mBottomDialog: BottomDialog
    /**
     * Single-thread pool, so the compress jobs queued by ZipRenameListener run one at a time in
     * the order they were submitted.
     */
    private var executor: ExecutorService? = null
    var searchJob: Job? = null
    val hintDialog by lazy { HintDialog(this) }
    /** The .ts pieces of a merge started from this screen. */
    val segmentPaths = ArrayList<String>()

    val intentType: String get() = type
    /**
     * videoList and searchResults both return the same mediaList instance, so a change made
     * through either one shows in the other and in the sort.
     */
    val videoList: ArrayList<MediaInfo> get() = mediaList
    val searchResults: ArrayList<MediaInfo> get() = mediaList

    override fun initListener() {
        binding.ivPaixu.setOnClickListener {
            SortDialog02.Builder(this)
                .setOnSortSelectedListener(SortChoiceListener(this))
                .show()
        }

        binding.btnSearch.setOnClickListener {
            // 搜索中再次点击则停止搜索
            if (searching) {
                // After this cancel, the next withContext switch inside searchFiles throws, which
                // ends the walk.
                searchJob?.cancel()
                resetSearch()
                return@setOnClickListener
            }
            searching = true
            // The results fill mediaList, which the count, the sort and the selection read.
            mediaList.clear()
            adapter!!.submitList(mediaList)
            val selectedDrive = Environment.getExternalStorageDirectory()
            val roots = mutableListOf<File>()

            // Only the primary external storage root is scanned; if it is null, roots stays empty
            // and the coroutine goes straight to its finally block.
            if (selectedDrive != null) {
                roots.add(selectedDrive)
            }

            searchJob = lifecycleScope.launch(Dispatchers.IO) {
                try {
                    for (root in roots) {
                        // runCatching wraps all ten passes for a root, so the first exception,
                        // including the cancellation thrown from withContext, skips that root's
                        // remaining passes instead of failing the coroutine.
                        runCatching {
                            // Each pass walks the whole tree again; a file is kept on the pass
                            // whose extension its path contains, so /sdcard/a.mov is added on the
                            // .mov pass.
                            searchFiles(root, ".mp4")
                            searchFiles(root, ".avi")
                            searchFiles(root, ".mpeg")
                            searchFiles(root, ".mkv")
                            searchFiles(root, ".wmv")
                            searchFiles(root, ".flv")
                            searchFiles(root, ".ts")
                            searchFiles(root, ".3gp")
                            searchFiles(root, ".mov")
                            searchFiles(root, ".amv")
                        }
                    }
                } finally {
                    // After a normal finish the context is still active, so the summary is shown.
                    // A cancel from the button leaves it inactive and shows the stopped message
                    // instead. resetSearch has already run in that case.
                    if (coroutineContext.isActive) {
                        runOnUiThread { resetSearch() }
                    } else {
                        runOnUiThread { binding.tvTitle.text = "手动停止本次搜索" }
                    }
                }
            }
        }
        // The next step (merge, compress or zip, by type) is SearchVideoClickListener's.
        binding.btnSave.setOnClickListener(SearchVideoClickListener(this, 4))
        binding.look.setOnClickListener {
            // The dialog opens only when 1 to 10 videos are stored; with 0 or more than 10, a
            // toast is shown instead.
            val shouldOpenDialog = loadSavedVideos().size >= 1
            if (shouldOpenDialog) {
                val maxVideoCount = 10
                if (loadSavedVideos().size <= maxVideoCount) {
                    mBottomDialog =
                        BottomDialog.Builder(this).setOnVideoSelectionListener(
                            VideoSelectionListener(
                                this
                            )
                        ).show()
                } else {
                    Toast.makeText(this, "建议视频不超过${maxVideoCount}个", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "你还没有添加视频", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initData() {
        // The !! crashes here if the type extra is missing; its value picks the adapter mode and
        // the next button's text.
        type = intent.getStringExtra("type")!!
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        if (type == "pingjie") {
            adapter = SearchVideoMultipleAdapter(1)
        } else {
            adapter = SearchVideoMultipleAdapter(0)
        }
        binding.viewRecyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(ItemClickHandler(this, 15))
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        adapter!!.setEmptyViewLayout(this, R.layout.empty)
        adapter!!.setEmptyViewEnable(true)
        // Any post on the look_video channel refreshes the n/10 counter from storage.
        LiveDataBus.with("look_video").observe(this) {
            updateSelectedCount()
        }
        // The list read here is discarded.
        loadSavedVideos()
        executor = Executors.newSingleThreadExecutor()
        if (type == "pingjie") {
            binding.tvNext.text = "开始拼接"
        } else {
            binding.tvNext.text = "下一步"
        }
    }


    override fun initView() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the previous one, so the flags in effect are layout-fullscreen
        // and light-status-bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar(binding.toolbar, "全盘搜索")
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.llbom.visibility = View.VISIBLE
        // Shows the stored count without the /10 suffix that updateSelectedCount adds.
        binding.imageNumber.text = "已选(" + loadSavedVideos().size + ")"
    }

    // 追加一个视频并保存整个列表
    fun saveVideo(xList: MediaInfo): ArrayList<MediaInfo> {
        // Reads slots 0 until saveVideosize, skips empty or undecodable slots, then appends the
        // new item. For example, with a count of 3 and slot 1 empty, the list passed on has 3
        // items with the new one last. Nothing checks for duplicates, so the same path can be
        // stored twice.
        val mmvk = MMKV.defaultMMKV()
        val xMedia = ArrayList<MediaInfo>()
        val zSize = mmvk.getInt("saveVideosize", 0)
        for (position in 0 until zSize) {
            if (mmvk.getString("saveVideo$position", null) != null) {
                try {
                    val xMediaFile = Gson().fromJson(
                        mmvk.getString("saveVideo$position", null),
                        MediaInfo::class.java
                    ) as MediaInfo
                    xMedia.add(xMediaFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        xMedia.add(xList)
        PreferenceStore.saveList(xMedia)

        return xMedia
    }

    // 从 MMKV 中读取已保存的视频列表
    fun loadSavedVideos(): ArrayList<MediaInfo> {
        // Returns a new list on each call, empty when saveVideosize is 0. Because gaps are
        // skipped, an item's index can be lower than its slot number.
        val mmvk = MMKV.defaultMMKV()
        val xMedia = ArrayList<MediaInfo>()
        val zSize = mmvk.getInt("saveVideosize", 0)
        for (position in 0 until zSize) {
            if (mmvk.getString("saveVideo$position", null) != null) {
                try {
                    val xMediaFile = Gson().fromJson(
                        mmvk.getString("saveVideo$position", null),
                        MediaInfo::class.java
                    ) as MediaInfo
                    xMedia.add(xMediaFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return xMedia
    }

    /**
     * Both return a freshly decoded copy, so editing the result does not change the stored
     * selection.
     */
    fun getSelectedItems(): ArrayList<MediaInfo> = loadSavedVideos()
    fun selectedMediaList(): ArrayList<MediaInfo> = loadSavedVideos()

    fun addSelected(info: MediaInfo) {
        // The returned list is dropped, and the counter is not refreshed here.
        saveVideo(info)
    }

    suspend fun searchFiles(file: File, fileNamePart: String) {
        // listFiles returns null for unreadable directories and for non-directories, which quietly
        // ends this branch.
        val files = file.listFiles() ?: return
        for (f in files) {
            // Every entry, directory or not, costs a switch to the main thread to show its path as
            // progress.
            withContext(Dispatchers.Main) { binding.tvTitle.text = f.absolutePath }
            when {
                // Depth-first recursion with the same extension; each directory level adds one
                // stack frame.
                f.isDirectory -> searchFiles(f, fileNamePart)
                // The suffix test runs on the whole path without a dot, and the contains test
                // below narrows it to this pass's extension.
                f.absolutePath.endsWith("mp4") || f.absolutePath.endsWith("avi") ||
                        f.absolutePath.endsWith("mpeg") || f.absolutePath.endsWith("mkv") ||
                        f.absolutePath.endsWith("wmv") || f.absolutePath.endsWith("flv") ||
                        f.absolutePath.endsWith("ts") || f.absolutePath.endsWith("3gp") ||
                        f.absolutePath.endsWith("mov") || f.absolutePath.endsWith("amv") -> {
                    if (f.absolutePath.contains(fileNamePart)) {
                        val p = f.absolutePath.trim { it <= ' ' }
                        val file = File(p)
                        // Converts milliseconds to whole seconds, so 5500 becomes 5.
                        val lastModified = file.lastModified() / 1000
                        val name = file.name
                        val length = file.length()
                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        var xMediaFile: MediaInfo? = null
                        try {
                            val procFile = File(f.absolutePath)
                            FileInputStream(
                                procFile.absolutePath
                            ).use { mediaMetadataRetriever.setDataSource(it.fd) }
                            // The title is read, but its value is dropped.
                            mediaMetadataRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_TITLE
                            )
                            // The duration comes back as a millisecond string. A null caught by
                            // the !! or a non-numeric value throws into the catch, which leaves
                            // xMediaFile null and skips the file.
                            val duration = mediaMetadataRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION
                            )!!.toLong()
                            xMediaFile = MediaInfo(
                                0L,
                                f.absolutePath,
                                lastModified,
                                length,
                                duration,
                                name,
                                false,
                                false
                            )
                        } catch (e: Exception) {
                            // 读取不到元数据的文件直接跳过
                        }
                        // Sits after the try, so it runs whether or not the read succeeded.
                        mediaMetadataRetriever.release()
                        xMediaFile?.let { info ->
                            withContext(Dispatchers.Main) {
                                // Runs on the main thread, adding one row per file as the walk
                                // proceeds.
                                adapter?.add(info)
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun updateSelectedCount() {
        val list = loadSavedVideos()
        // Builds the counter text in n/10 form from a fresh storage read.
        binding.imageNumber.text = "已选(" + list.size + "/10)"
    }

    fun updateSelection() = updateSelectedCount()

    class VideoSelectionListener(val activity: SearchVideoMultipleActivity) :
        BottomDialog.VideoSelectionListener {

        override fun onItemClicked(info: MediaInfo, position: Int) {
            // Clears the selected flag on every result row that has the removed path and redraws
            // each of those rows; rows for other paths are left alone.
            for (i1 in 0 until activity.mediaList.size) {
                if (activity.mediaList[i1].path == info!!.path) {
                    activity.mediaList[i1].isSelect = false
                    activity.adapter!!.notifyItemChanged(i1)
                }
            }
            val mmvk = MMKV.defaultMMKV()
            val xMedia = ArrayList<MediaInfo>()
            val zSize = mmvk.getInt("saveVideosize", 0)
            // Uses the same slot decoding as loadSavedVideos, so position indexes a list with
            // unreadable slots already dropped; a position past its end makes removeAt throw.
            for (index in 0 until zSize) {
                if (mmvk.getString("saveVideo$index", null) != null) {
                    try {
                        val xMediaFile = Gson().fromJson(
                            mmvk.getString("saveVideo$index", null),
                            MediaInfo::class.java
                        ) as MediaInfo
                        xMedia.add(xMediaFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            xMedia.removeAt(position)
            PreferenceStore.saveList(xMedia)
            activity.binding.imageNumber.text = "已选(" + activity.loadSavedVideos().size + ")"
            // Closes the dialog once nothing is left in storage.
            if (!(activity.loadSavedVideos().size >= 1)) {
                activity.mBottomDialog.dismiss()
            }
        }

        override fun onListReordered(selectedVideos: ArrayList<MediaInfo>) {
            // Stores the dialog's new order as given, replacing the old one.
            PreferenceStore.saveList(selectedVideos)
        }
    }

    class SortChoiceListener(val activity: SearchVideoMultipleActivity) :
        SortDialog02.SortCallback {

        /**
         * Each choice reorders mediaList in place through ListSortUtils.sortList and then hands that same list back
         * to the adapter. notifyDataSetChanged forces a full redraw because the list instance does
         * not change. Indices outside 1 to 6 do nothing.
         */
        override fun onSortSelected(index: Int) {
            // The sortList codes are passed through unchanged: index 1 uses 10, 2 uses 8, 3 uses
            // 13, 4 uses 12, 5 uses 9 and 6 uses 11.
            when (index) {
                1 -> {
                    ListSortUtils.sortList(10, activity.mediaList)
                    with(activity.adapter!!) {
                        submitList(activity.mediaList)
                        notifyDataSetChanged()
                    }

                }

                2 -> {
                    ListSortUtils.sortList(8, activity.mediaList)
                    with(activity.adapter!!) {
                        submitList(activity.mediaList)
                        notifyDataSetChanged()
                    }
                }

                3 -> {
                    ListSortUtils.sortList(13, activity.mediaList)
                    with(activity.adapter!!) {
                        submitList(activity.mediaList)
                        notifyDataSetChanged()
                    }
                }

                4 -> {
                    ListSortUtils.sortList(12, activity.mediaList)
                    with(activity.adapter!!) {
                        submitList(activity.mediaList)
                        notifyDataSetChanged()
                    }

                }

                5 -> {
                    ListSortUtils.sortList(9, activity.mediaList)
                    with(activity.adapter!!) {
                        submitList(activity.mediaList)
                        notifyDataSetChanged()
                    }

                }

                6 -> {
                    ListSortUtils.sortList(11, activity.mediaList)
                    with(activity.adapter!!) {
                        submitList(activity.mediaList)
                        notifyDataSetChanged()
                    }

                }
            }
        }

        /**
         * Closing without a choice keeps the current order.
         */
        override fun onClose() {
        }

    }

    class ZipRenameListener(private val activity: SearchVideoMultipleActivity) :
        ReNameZipDialog.OnZipConfirmListener {
        override fun onZipConfirm(pwd: String, target: String, reName: String, mime: String) {
            // The loading view appears before the job is queued; the job runs later on the
            // executor thread, behind any earlier job.
            activity.showLoading("压缩处理中")

            // 压缩
            activity.executor!!.submit(
                CompressRunnable(
                    activity,
                    reName,
                    pwd,
                    target,
                    mime
                )
            )

        }


    }

    fun resetSearch() {
        // Also reached from the finally block after a normal finish; the job is complete by then,
        // so cancel has no effect.
        searchJob?.cancel()
        with(binding) {
            // Reports how many rows mediaList holds at this moment.
            tvTitle.text = "一共搜索到${mediaList.size}个视频"
            searching = false
            btnSearch.text = "开始搜索"
        }
    }

}
