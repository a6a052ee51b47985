/*
 * Lets the user search device storage for video files whose path contains a typed value, and lists
 * the matches in a RecyclerView. initView wires up the adapter, list animations, an empty-state
 * layout and a "look_video" bus observer, while initData styles the window and toolbar.
 * searchFiles walks directories depth-first and adds each playable match to the adapter on Main,
 * showing every visited path as progress. onSearchFinished cancels the running job, reports the
 * count from mediaList, and resets the searching flag and button label. SortOptionListener
 * reorders mediaList in place.
 */
package com.solvalin.fastcompre.ui.video

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.compress.ObserverDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.SearchVideoAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivitySearchVideoBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import e3.SearchClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.io.File
import java.io.FileInputStream
import app.clicklistener.ItemClickHandler
import kotlinx.coroutines.withContext

class SearchVideoActivity: BaseActivityKt<ActivitySearchVideoBinding>() {
    /**
     * Created in initView, so it is null only before initView runs; other classes dereference it
     * with !!.
     */
    var adapter: SearchVideoAdapter? = null
    /**
     * This is the list that search results land in and that the sort options reorder in place.
     */
    val mediaList: ArrayList<MediaInfo> = ArrayList()
    var searching = false
    /**
     * Cancelled by onSearchFinished. searchFiles only suspends inside withContext, so cancellation
     * takes effect at its next label update or add.
     */
    var searchJob: Job? = null
    var intentType: String = ""

    override fun initListener() {
        binding.apply {
            ivPaixu.setOnClickListener(SearchClickListener(this@SearchVideoActivity, 0))

            btnSearch.setOnClickListener(SearchClickListener(this@SearchVideoActivity, 1))

        }
    }

    override fun initView() {

        val linearLayoutManager = LinearLayoutManager(
            this
        )
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.viewRecyclerView.layoutManager = linearLayoutManager

        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).apply {
            // Turns off the crossfade RecyclerView plays when an item changes, so rebound rows
            // update in place.
            supportsChangeAnimations = false
        }
        adapter = SearchVideoAdapter()
        binding.viewRecyclerView.adapter = adapter

        adapter!!.setOnItemClickListener(ItemClickHandler(this, 14))
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        adapter!!.setEmptyViewLayout(this, R.layout.app_view_empty)
        adapter!!.setEmptyViewEnable(true)

        // This extra is required: starting the activity without "type" throws here because of !!.
        intentType = intent.getStringExtra("type")!!


        // The observer is bound to this activity's lifecycle, so it stops receiving events once
        // the activity is destroyed.
        LiveDataBus.with("look_video").observe(this, ObserverDispatcher(this, 9))

    }


    override fun initData() {

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        // This overwrites the flags set above. The final set is fullscreen layout plus light
        // status bar, which draws dark icons over the transparent bar.
        this@SearchVideoActivity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setupToolbar(binding.toolbar, "全盘搜索")

    }


    suspend fun searchFiles(rootFile: File, searchValue: String) {

        // listFiles returns null for unreadable folders, and those folders are skipped without
        // notice.
        val files = rootFile.listFiles() ?: return
        for (file in files) {
            
            // Every visited entry, folder or file, switches to Main to show its path. This switch
            // is also the point where the coroutine can be cancelled.
            withContext(Dispatchers.Main) {
                binding.tvTitle.setText(file.getAbsolutePath())
            }
            if (file.isDirectory) {

                searchFiles(file, searchValue)
            } else {

                val filePath = file.absolutePath
                if (isVideoFile(filePath)) {
                    // This is a case-sensitive substring test on the full path. An empty search
                    // value matches every video, and a match in a folder name counts too.
                    if (filePath.contains(searchValue)) {
                        var mp4File = File(filePath.trim())

                        // Converts milliseconds to whole seconds by truncation; for example, 5500
                        // ms becomes 5.
                        val fileModifiedDate = mp4File.lastModified() / 1000
                        val fileName = mp4File.name
                        val fileSize = mp4File.length()
                        val dataSource = MediaMetadataRetriever()
                        var mediaInfo: MediaInfo? = null
                        try {
                            val path = File(filePath).absolutePath
                            FileInputStream(path).use { dataSource.setDataSource(it.fd) }
                            dataSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                            val duration = dataSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            // A file with no duration metadata gives null here. The resulting
                            // exception is swallowed below, mediaInfo stays null, and the file is
                            // left out.
                            val durationLong = duration!!.toLong()
                            mediaInfo = MediaInfo(
                                0,
                                filePath,
                                fileModifiedDate,
                                fileSize,
                                durationLong,
                                fileName,
                                false,
                                false
                            )
                        } catch (e: Exception) {
                        }
                        // Runs whether or not extraction failed, because the catch above swallows
                        // every exception.
                        dataSource.release()

                        if (mediaInfo != null) {

                            // The adapter shows mediaList itself (submitted when the search
                            // starts), so adding on Main puts the result in both.
                            withContext(Dispatchers.Main) {
                                adapter?.add(mediaInfo)
                            }
                        }
                    }
                }
            }

        }

    }


    // Compares the end of the path case-sensitively, without requiring a dot before the extension
    private fun isVideoFile(path: String): Boolean {
        return path.endsWith("mp4") || path.endsWith("avi") || path.endsWith("mpeg") ||
                path.endsWith("mkv") || path.endsWith("wmv") || path.endsWith("flv") ||
                path.endsWith("ts") || path.endsWith("3gp") || path.endsWith("mov") ||
                path.endsWith("amv")
    }


    fun onVideoPicked() = onSearchFinished()

    fun onSearchFinished() {
        searchJob?.cancel()
        binding.tvTitle.text = "一共搜索到${mediaList.size}个视频"
        searching = false
        binding.btnSearch.setText("开始搜索")
    }


}
