/*
 * Lists the app's videos in a three-column grid with selection. onViewCreated creates a
 * single-thread executor and submits VideoTaskRunnable with this fragment, so that work runs off
 * the main thread. REFRESH_VIDEO_LIST events go to ObserverDispatcher with code 3. The click
 * helpers receive the fragment and act on mediaList, the adapter and the select-all flag, and
 * refreshList resets the selection display.
 */
package com.solvalin.fastcompre.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.FileItemChildClickListener
import app.compress.ObserverDispatcher
import app.ui.listeners.VideoClickListener
import app.ui.listeners.VideoTaskRunnable
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.VideoMultipleAdapter
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.FragmentVideoListBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Works tab "videos": the videos in DCIM/fastcompre and the app's own video folder; select,
 * select all, delete, play.
 */
class VideoListFragment : BaseBindingFragment<FragmentVideoListBinding>() {

    val mediaList = ArrayList<MediaInfo>()

    var adapter: VideoMultipleAdapter? = null

    /**
     * Single-threaded, so the tasks submitted to it run one after another in the order they were
     * submitted.
     */
    var executor: ExecutorService? = null

    var selectAll = false

    /** The select-all flag under the name VideoClickListener uses. */
    var allSelected: Boolean
        get() = selectAll
        set(value) {
            selectAll = value
        }

    /**
     * Rebuilt on each read from the items whose select flag is set; the function below returns
     * this same fresh list.
     */
    val selectedItems: ArrayList<MediaInfo>
        get() = mediaList.filterTo(ArrayList()) { it.select }

    fun selectedItems(): ArrayList<MediaInfo> = selectedItems

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        executor = Executors.newSingleThreadExecutor()
        LiveDataBus.with("REFRESH_VIDEO_LIST").observe(this, ObserverDispatcher(this, 3))
        binding.viewList.layoutManager = GridLayoutManager(requireContext(), 3)
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = VideoMultipleAdapter(requireContext())
        binding.viewList.adapter = adapter
        adapter!!.setOnItemClickListener(ItemClickHandler(this, 7))
        // Only the check icon of a cell selects it; a tap on the whole cell goes to
        // ItemClickHandler with code 7.
        adapter!!.addOnItemChildClickListener(R.id.iv_check, FileItemChildClickListener(this, 3))
        binding.all.setOnClickListener(VideoClickListener(this, 0))
        binding.viewDelete.setOnClickListener(VideoClickListener(this, 1))
        executor?.submit(VideoTaskRunnable(this, 0))
    }

    /**
     * Shows the list with nothing selected, e.g. after a delete was confirmed.
     */
    fun refreshList() {
        // Clears the select-all flag and the counter label, then redraws every cell from the
        // current select flags in mediaList.
        selectAll = false
        binding.all.text = "全选"
        binding.imageNumber.text = "已选(0)"
        adapter?.notifyDataSetChanged()
    }
}
