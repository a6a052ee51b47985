/*
 * Lists the images found in the DCIM/fastcompre folder under external storage, the folder where
 * the compress screen writes its output. initView starts a scan of that folder whose completion
 * reloads the list, and it also observes the "REFRESH_IMAGE_LIST" key on LiveDataBus.
 * loadMediaList copies ImageScanner's current results into this activity's own list and redraws
 * the adapter.
 */
package com.solvalin.fastcompre.ui.image

import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.ObserverDispatcher
import app.media.ImageScanner
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.VideoAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityImageZipListBinding
import com.solvalin.fastcompre.tools.LiveDataBus

class ImageZipListActivity : BaseActivityKt<ActivityImageZipListBinding>(){
    lateinit var adapter: VideoAdapter
    private val mediaList = ArrayList<MediaInfo>()

    companion object {
        @JvmStatic
        fun loadMediaList(activity: ImageZipListActivity) {
            val list = activity.mediaList
            list.clear()
            list.addAll(ImageScanner.instance.mediaList)
            activity.adapter.submitList(list)
            activity.adapter.notifyDataSetChanged()
        }
    }

    /** Reloads the list once a rescan of the output folder ends (the "REFRESH_IMAGE_LIST" observer's callback). */
    class ZipScanCallback(private val activity: ImageZipListActivity) : (Boolean) -> Unit {
        /**
         * isEmpty is ignored: an empty scan still clears and reloads, which empties the list on
         * screen.
         */
        override fun invoke(isEmpty: Boolean) = loadMediaList(activity)
    }
    override fun initView() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // 状态栏字体颜色为黑色
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar(binding.toolbar, getString(R.string.str_dft_image))
        // The scan callback calls loadMediaList, which reads the adapter that is assigned further
        // down in initView.
        ImageScanner.ScanLauncher
            .scanImagesByPath(
                this,
                Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre") { loadMediaList(this) }
        LiveDataBus.with("REFRESH_IMAGE_LIST").observe(this, ObserverDispatcher(this, 7))
        val mLayoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.mImageRecyclerView.layoutManager = mLayoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = VideoAdapter(this)
        binding.mImageRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(ItemClickHandler(
            this, 11))
    }
    /**
     * Click handling is set up in initView, so nothing is added here.
     */
    override fun initListener() {
    }
    /**
     * The list is loaded by the scan started in initView, so there is no separate data step.
     */
    override fun initData() {
    }
}
