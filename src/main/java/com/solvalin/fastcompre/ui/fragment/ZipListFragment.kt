/*
 * Shows a vertical list of media entries in a fragment, with item clicks and the select-all, share
 * and delete buttons handed to listener objects that receive this fragment. When the view is
 * created it starts a single-thread executor, subscribes to the "REFRESH_ZIP_FILE_LIST" bus
 * channel and, only if the "TAG_PERMISSION" preference is true, submits a ZipTaskRunnable to that
 * executor. mediaList and selectAll are public state those listeners can reach through the
 * fragment, and selectedItems filters mediaList by each entry's select flag.
 */
package com.solvalin.fastcompre.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.media.PreferenceStore
import app.compress.FileItemChildClickListener
import compress.ItemClickListener
import app.compress.ObserverDispatcher
import app.ui.listeners.ZipClickListener
import app.ui.listeners.ZipTaskRunnable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ZipMultipleAdapter
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.FragmentZipListBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ZipListFragment :
    BaseBindingFragment<FragmentZipListBinding>() {

    var permissionGranted = false

    /**
     * Null until onViewCreated, which creates a new single-thread executor each time the view is
     * created, so tasks submitted to it run one at a time off the main thread.
     */
    var executor: ExecutorService? = null

    /**
     * The list selectedItems scans for entries whose select flag is set.
     */
    val mediaList = ArrayList<MediaInfo>()

    /**
     * Assigned in onViewCreated; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ZipMultipleAdapter

    var selectAll = false

    /** The select-all flag under the name ZipClickListener uses. */
    var allSelected: Boolean
        get() = selectAll
        set(value) {
            selectAll = value
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        executor = Executors.newSingleThreadExecutor()
        // Observes with the view as lifecycle owner, so a recreated view replaces the observer
        // instead of adding one.
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.viewList.layoutManager = layoutManager
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        //初始化
        adapter = ZipMultipleAdapter()
        //设置数据
        binding.viewList.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(1))
        adapter.addOnItemChildClickListener(R.id.ll_item, FileItemChildClickListener(this, 4))
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The loading layout is used as the empty view, so it is what shows while the adapter has
        // no items.
        adapter.setEmptyViewLayout(requireContext(), R.layout.item_loading)
        adapter.setEmptyViewEnable(true)
        // The scan task starts only when the stored flag is true; otherwise nothing is submitted
        // and the list keeps showing the empty loading view.
        val permissionGrant =
            PreferenceStore.getBoolean("TAG_PERMISSION", false)
        if (permissionGrant == true) {
            executor?.submit(ZipTaskRunnable(this, 0))
        }
        binding.all.setOnClickListener(ZipClickListener(this, 0))
        binding.share.setOnClickListener(ZipClickListener(this, 1))
        binding.viewDelete.setOnClickListener(ZipClickListener(this, 2))
    }

    /**
     * 获取选中的条目
     */
    val selectedItems: ArrayList<MediaInfo> get() {
        // Builds a new list on every read, keeping mediaList order; an empty mediaList or no
        // selected entries gives an empty list.
        val selectedItems = ArrayList<MediaInfo>()
        for (mediaInfo in mediaList) {
            if (mediaInfo.select) {
                selectedItems.add(mediaInfo)
            }
        }
        return selectedItems
    }

    /**
     * Function form of the selectedItems property, returning the same kind of freshly built list.
     */
    fun selectedItems(): ArrayList<MediaInfo> = selectedItems

}
