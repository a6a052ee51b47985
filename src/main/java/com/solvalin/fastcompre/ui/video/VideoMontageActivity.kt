/*
 * Lets the user pick several scanned videos to join and starts the merge on a background
 * coroutine. initView shows a loading dialog and submits VideoMontageRunnable to a single-thread
 * executor. ConvertCallback later refills sortedList from AppData.instance.mediaList, puts it on
 * the grid and closes the dialog. The chosen videos are read back from MMKV by getSavedVideos on
 * every call, and BottomListener writes changes back through PreferenceStore.saveVideoList.
 * SortListener reorders sortedList in place, and onDestroy deletes the files listed in pathList.
 */
package com.solvalin.fastcompre.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.VideoMultipleListQuickAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoMultipleListBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.BottomDialog
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.tencent.mmkv.MMKV
import app.ads.callbacks.BannerAdController
import app.ads.callbacks.ConvertManager
import app.compress.ObserverDispatcher
import app.media.AppData
import app.media.PreferenceStore
import e3.VideoMontageClickListener
import e3.VideoMontageRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoMontageActivity : BaseActivityKt<ActivityVideoMultipleListBinding>() {

    var adapter : VideoMultipleListQuickAdapter ?= null
    /**
     * Assigned in initView; onDestroy calls shutdown on it, so it expects initView to have run
     * first.
     */
    lateinit var mExecutor: ExecutorService
    lateinit var mBottomDialog: BottomDialog
    var bannerAd: BannerAdController? = null

    /**
     * Built on first access only, so no dialog object exists until something asks for it.
     */
    val hintDialog by lazy { HintDialog(this) }

    val pathList = ArrayList<String>()
    val sortedList = ArrayList<MediaInfo>()
    /**
     * initView saves this list while it is still empty; the selection functions below read storage
     * instead of this field.
     */
    val selectedList = ArrayList<MediaInfo>()

    /** The grid's videos (sortedList) and the .ts pieces of a merge (pathList), as the listeners name them. */
    val videoList: ArrayList<MediaInfo> get() = sortedList
    val tsPathList: ArrayList<String> get() = pathList

    override fun initListener() {
        binding.btSure.setOnClickListener(VideoMontageClickListener(this,0))
        binding.look.setOnClickListener(VideoMontageClickListener(this,1))
        binding.ivSearch.setOnClickListener(VideoMontageClickListener(this,2))
        binding.ivPaixu.setOnClickListener(VideoMontageClickListener(this,3))
    }

    override fun initView(){
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("视频扫描中...")
        // The executor has one worker thread, so anything submitted to it runs one task after
        // another.
        mExecutor.submit(VideoMontageRunnable(this,0))

        // start with an empty saved selection
        PreferenceStore.saveVideoList(selectedList)
        // ObserverDispatcher is bound to this activity's lifecycle, so it stops receiving once the
        // activity is destroyed.
        LiveDataBus.with("REFRESH_VIDEO_SELET").observe(this, ObserverDispatcher(this,12))
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频拼接")

        // The controller is kept so onDestroy can release it.
        bannerAd = BannerAdController().also { it.show(this, binding.bannerView) }
    }

    /**
     * Reads the count stored under "saveVideosize", then the JSON under "saveVideo0", "saveVideo1"
     * and so on. A missing key is skipped, and an entry that fails to parse is printed and
     * skipped, so with a count of 3 and "saveVideo1" absent the result holds 2 items. Each call
     * builds a new list, so changing the result alters nothing in storage.
     */
    fun getSavedVideos(): ArrayList<MediaInfo> {
        val mmkv = MMKV.defaultMMKV()
        val gson = Gson()
        val savedVideos = ArrayList<MediaInfo>()
        val count = mmkv.getInt("saveVideosize", 0)

        for (i in 0 until count) {
            val json = mmkv.getString("saveVideo" + i, null)
            if (json != null) {
                try {
                   // Gson maps the JSON onto MediaInfo; a malformed entry throws into the catch
                   // below instead of ending the loop.
                   gson.fromJson<MediaInfo>(mmkv.getString("saveVideo" + i, null), MediaInfo::class.java).let { savedVideos.add(it as MediaInfo) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return savedVideos
    }

    /**
     * Both names return a fresh read of storage, not the selectedList field.
     */
    fun selectedList(): ArrayList<MediaInfo> = getSavedVideos()
    fun getSelectedItems(): ArrayList<MediaInfo> = getSavedVideos()

    /** Puts the scanned videos (sortedList) on the grid. */
    fun loadData() {
        // The same sortedList instance is handed over each time, so notifyDataSetChanged is what
        // makes the grid redraw after a refill.
        adapter?.submitList(sortedList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 音频处理
     */
    fun startMerge(){
        showLoading(getString(R.string.audio_pross))
        // The work runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when the
        // activity is destroyed; the loading dialog is shown first, on the calling thread.
        lifecycleScope.launch(Dispatchers.IO, block = { MontageFFmpegCoroutine(this@VideoMontageActivity).run() })
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
        // shutdown refuses new tasks but lets a task that is already running finish.
        mExecutor.shutdown()
        // Only paths that exist and are regular files are deleted. Any exception ends the loop
        // early and is swallowed by runCatching, and in that case pathList is not cleared.
        runCatching {
            if (pathList.size > 0) {
                val size: Int = pathList.size
                for (i in 0 until size) {
                    val path = pathList[i]
                    val file = File(path)
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                }
                pathList.clear()
            }
        }
    }

    class CommentListener(private val activity: VideoMontageActivity) : CommentDialog.OnCommentDialogListener {

        override fun onDiscuss() {
           // Passes the activity as both of the first two arguments, together with a
           // VideoMontageCallback bound to it.
           ConvertManager.convert(
               activity,
               activity,
               VideoMontageCallback(activity)
           )
        }

        override fun onAdvertise() {
            // Stores 0 under the key "INTENT_VIDEO_MERGE"; nothing else happens on this path.
            PreferenceStore.putValue(0, "INTENT_VIDEO_MERGE")

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    class SortListener(val activity : VideoMontageActivity) : SortDialog02.SortCallback {
        override fun onSortSelected(selIndex: Int) {
            // Index 1 uses ForwardSortMontage, 2 DateForwardSortMontage, 3
            // DateBackwardSortMontage, 4 VideoDurationForwardSortMontage, 5
            // VideoDurationBackwardSortMontage and 6 BackwardSortMontage; this numbering differs
            // from VideoListActivity's, and any other value does nothing.
            when(selIndex){
                1->{
                    // sortWith reorders sortedList itself, the same list the adapter holds, and
                    // keeps equal items in their existing order.
                    val forwardSort = activity.sortedList
                    forwardSort.sortWith(ForwardSortMontage())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                2->{
                    val forwardSort = activity.sortedList
                    forwardSort.sortWith(DateForwardSortMontage())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                3->{
                    val forwardSort =  activity.sortedList
                    forwardSort.sortWith(DateBackwardSortMontage())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                4->{
                    val forwardSort =  activity.sortedList
                    forwardSort.sortWith(VideoDurationForwardSortMontage())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                5->{
                    val forwardSort =  activity.sortedList
                    forwardSort.sortWith(VideoDurationBackwardSortMontage())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                6->{
                    val forwardSort =  activity.sortedList
                    forwardSort.sortWith(BackwardSortMontage())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
            }
        }

        /**
         * No action when the dialog closes without a choice.
         */
        override fun onClose() {

        }
    }

    class BottomListener(val activity: VideoMontageActivity) : BottomDialog.VideoSelectionListener {
        /**
         * position indexes a freshly read copy of storage, so it must lie within that stored list;
         * with 3 videos saved and position 1 clicked, the middle one is removed and 2 are saved
         * back.
         */
        override fun onItemClicked(info: MediaInfo, position: Int) {
            val list = activity.getSavedVideos()
            list.removeAt(position) //移除已选择数据
            PreferenceStore.saveVideoList(list)

            // The count is read back from storage after the save rather than taken from list.
            activity.binding.imageNumber.text = "已选(" + activity.getSavedVideos().size + ")"
            //视频已不足1部时，直接隐藏掉选择框
            if(activity.getSavedVideos().size < 1){
                activity.mBottomDialog.dismiss()
            }
        }

        override fun onListReordered(newList: ArrayList<MediaInfo>) {
            // The dialog's new order replaces the stored selection as a whole.
            PreferenceStore.saveVideoList(newList)
        }
    }

    /**
     * 数据刷新
     */
    class ConvertCallback(val activity: VideoMontageActivity) : Function1<Boolean,Unit> {
        /**
         * p1 is not read; every call replaces the grid's whole contents.
         */
        override fun invoke(p1: Boolean) {
            // The backing list is refilled in place, then put on the grid and the scan's loading
            // dialog closed.
            activity.sortedList.clear()
            activity.sortedList.addAll(AppData.instance.mediaList)
            activity.loadData()
            activity.dismissLoading()
        }
    }
}
