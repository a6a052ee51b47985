/*
 * Shows the device's videos in a three-column grid and lets the user re-sort them. initView shows
 * a loading dialog, subscribes to refresh events and asks AppData to load media. ConvertCallback
 * then copies AppData.instance.mediaList into mediaList and hands that same list to VideoAdapter.
 * SortListener sorts mediaList in place with the comparator picked by index and redraws the whole
 * grid, so the activity and its adapter share one list object throughout. convert() closes the
 * loading dialog.
 */
package com.solvalin.fastcompre.ui.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.VideoAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoListBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.SortDialog02
import app.clicklistener.ItemClickHandler
import app.media.AppData
import app.media.PreferenceStore
import e3.VideoListClickListener
import e3.VideoListObserver
import e3.VideoListRefreshAction
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoListActivity : BaseActivityKt<ActivityVideoListBinding>() {

    /**
     * Assigned in initData and null before that; SortListener dereferences it with !!, so sorting
     * has to happen after initData has run.
     */
    var adapter: VideoAdapter? = null
    var executor: ExecutorService? = null
    /**
     * The one list the adapter is given; refills and sorts change it in place rather than
     * replacing it, so the adapter always points at the current data.
     */
    val mediaList = ArrayList<MediaInfo>()

    object Starter {
        @JvmStatic
        fun start(activity: FragmentActivity, type: String) {
            activity.startActivity(
                Intent(activity, VideoListActivity::class.java).also {
                val bundle = Bundle()
                bundle.putString("INTENT_KER", type)
                it.putExtras(bundle)
            })
        }
    }

    override fun initListener() {
        // The two listeners differ only by the index passed in: 0 for the search icon, 1 for the
        // sort icon.
        binding.ivSearch.setOnClickListener(VideoListClickListener(this, 0))
        binding.ivPaixu.setOnClickListener(VideoListClickListener(this, 1))
    }

    override fun initView() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        executor = Executors.newSingleThreadExecutor()
        showLoading(getString(R.string.mtScan))
        // All three observers use this activity as lifecycle owner, so LiveData stops delivering
        // to them once it is destroyed; they are registered before loadMedia starts.
        AppData.instance.refreshLiveData.observe(this, VideoListRefreshAction(this))
        LiveDataBus.with("REFRESH_VIDEO_LIST").observe(this, VideoListObserver(this, 0))
        LiveDataBus.with("look_video").observe(this, VideoListObserver(this, 1))
        // loadMedia is handed ConvertCallback, which refills mediaList from
        // AppData.instance.mediaList.
        AppData.loadMedia(this, ConvertCallback(this))
        // default sort settings
        PreferenceStore.putValue("5", "rqsx")
        PreferenceStore.putValue("4", "scsx")
        PreferenceStore.putValue("2", "dxsx")
    }

    override fun initData() {
        setupToolbar(binding.toolbar, getString(R.string.select_video))
        // Three cells per row, so 7 videos fill rows of 3, 3 and 1.
        binding.viewList.layoutManager = GridLayoutManager(this, 3)
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = VideoAdapter(this)
        binding.viewList.adapter = adapter
        adapter?.setOnItemClickListener(ItemClickHandler(this,16))
        adapter?.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // This layout is shown whenever the list is empty, such as before the first load result
        // arrives.
        adapter?.setEmptyViewLayout(this, R.layout.activity_video_list_loading)
        adapter?.setEmptyViewEnable(true)
    }

    /** Called once the refreshed list is on screen: the scan's loading dialog goes. */
    fun convert() {
        dismissLoading()
    }

    class ConvertCallback(val activity: VideoListActivity): Function1<Boolean,Unit >{
        /**
         * The Boolean argument is not read; each call clears before refilling, so repeated calls
         * leave one copy of each item rather than duplicates.
         */
        override fun invoke(p1: Boolean) {
            activity.mediaList.clear()
            activity.mediaList.addAll(AppData.instance.mediaList)
            // submitList gets the same mediaList instance every time, so notifyDataSetChanged is
            // what forces the full redraw.
            activity.adapter?.submitList(activity.mediaList)
            activity.adapter?.notifyDataSetChanged()
        }
    }

    class SortListener(val activity: VideoListActivity) : SortDialog02.SortCallback {
        override fun onSortSelected(selIndex: Int) {
            // Index 1 uses ForwardSort, 2 DateForwardSort, 3 DateBackwardSort, 4 SizeForwardSort,
            // 5 BackwardSort and 6 SizeBackwardSort; any other value leaves the list untouched.
            when(selIndex){
                1->{
                    // forwardSort is only an alias of mediaList, so sortWith reorders the
                    // activity's list directly, and as a stable sort it keeps equal items in their
                    // existing order.
                    val forwardSort = activity.mediaList
                    forwardSort.sortWith(ForwardSort())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                2->{
                    val forwardSort = activity.mediaList
                    forwardSort.sortWith(DateForwardSort())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                3->{
                    val forwardSort =  activity.mediaList
                    forwardSort.sortWith(DateBackwardSort())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                4->{
                    val forwardSort =  activity.mediaList
                    forwardSort.sortWith(SizeForwardSort())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                5->{
                    val forwardSort =  activity.mediaList
                    forwardSort.sortWith(BackwardSort())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
                6->{
                    val forwardSort =  activity.mediaList
                    forwardSort.sortWith(SizeBackwardSort())
                    activity.adapter!!.submitList(forwardSort)
                    activity.adapter!!.notifyDataSetChanged()
                }
            }

        }

        /**
         * Closing the dialog without a choice changes nothing.
         */
        override fun onClose() {

        }
    }
}
