/*
 * Lists the images of the app's DCIM output folder in a three-column grid and lets the user select
 * them. onViewCreated wires the adapter and the click helpers, then starts a scan of that folder.
 * When the scan ends, ImageScanCallback calls loadImages, which copies the result from
 * ImageScanner.instance into mediaList and resets the selection display. The click helpers receive
 * the fragment itself and work through its public mediaList, adapter and select-all flag.
 */
package com.solvalin.fastcompre.ui.fragment

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.FileItemChildClickListener
import app.compress.ObserverDispatcher
import app.media.ImageScanner
import app.ui.listeners.ImageListClickListener
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ImageListAdapter
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.FragmentImageListBinding
import com.solvalin.fastcompre.tools.LiveDataBus

/**
 * Works tab "images": the images in DCIM/fastcompre; select, select all, delete, open the viewer.
 */
class ImageListFragment : BaseBindingFragment<FragmentImageListBinding>() {

    val mediaList = ArrayList<MediaInfo>()

    var adapter: ImageListAdapter? = null

    var selectAll = false

    /** The select-all flag under the name ImageListClickListener uses. */
    var isAllSelected: Boolean
        get() = selectAll
        set(value) {
            selectAll = value
        }

    /**
     * Built anew on each read from the items whose select flag is set, so adding to or removing
     * from the returned list does not change mediaList.
     */
    val selectedItems: ArrayList<MediaInfo>
        get() = mediaList.filterTo(ArrayList()) { it.select }

    fun selectedMedia(): ArrayList<MediaInfo> = selectedItems

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each REFRESH_IMAGE_LIST event goes to ObserverDispatcher with this fragment and code 1.
        LiveDataBus.with("REFRESH_IMAGE_LIST").observe(this, ObserverDispatcher(this, 1))
        binding.mImageRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = ImageListAdapter(requireContext())
        binding.mImageRecyclerView.adapter = adapter
        // A tap on a whole cell goes to ItemClickHandler with code 6, while the select icon goes
        // to FileItemChildClickListener with code 1.
        adapter!!.setOnItemClickListener(ItemClickHandler(this, 6))
        adapter!!.addOnItemChildClickListener(R.id.image_select, FileItemChildClickListener(this, 1))
        binding.all.setOnClickListener(ImageListClickListener(this, 0))
        binding.viewDelete.setOnClickListener(ImageListClickListener(this, 1))
        // The scan starts on every view creation, and mediaList stays empty until the callback
        // runs.
        ImageScanner.scanImagesByPath(
            requireContext(),
            Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre",
            ImageScanCallback(this)
        )
    }

    /**
     * Takes the images of the last scan into the list, with nothing selected.
     */
    fun loadImages() {
        mediaList.clear()
        // Reads whatever the shared scanner instance holds, so this should run only after a scan
        // has finished.
        mediaList.addAll(ImageScanner.instance.mediaList)
        selectAll = false
        binding.all.text = "全选"
        binding.imageNumber.text = "已选(0)"
        binding.llbom.visibility = View.GONE
        // The whole grid is redrawn after the list is handed over.
        adapter!!.submitList(mediaList)
        adapter!!.notifyDataSetChanged()
        binding.viewEmpty.empty.visibility = if (mediaList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Reloads the list when a scan of the output folder ends.
     */
    class ImageScanCallback(private val fragment: ImageListFragment) : (Boolean) -> Unit {
        /**
         * The scan's isEmpty value is ignored; loadImages decides on the empty view from mediaList
         * itself.
         */
        override fun invoke(isEmpty: Boolean) {
            fragment.loadImages()
        }
    }
}
