/*
 * Shows the entries of AppData.instance.zipList in a vertical ZipAdapter list. initData shows a
 * loading indicator and calls AppData.load with a callback that copies zipList into mediaList,
 * pushes that list to the adapter and hides the indicator. The search icon and the tvQx view share
 * ToolbarToggleListener, told apart by codes 0 and 1.
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.compress.ToolbarToggleListener
import compress.ZipItemClickListener
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ZipAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityZipListBinding
import app.media.AppData
import java.util.ArrayList

class ZipListActivity : BaseActivityKt<ActivityZipListBinding>() {

    var zipAdapter: ZipAdapter? = null
    val mediaList = ArrayList<MediaInfo>()


    override fun initView() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar(binding.toolbar, getString(R.string.zip_file))
        binding.mZipRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.mZipRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        zipAdapter = ZipAdapter()
        binding.mZipRecyclerView.adapter = zipAdapter
        // Unlike the toolbar listeners, ZipItemClickListener is not given the activity, only the
        // code 0.
        zipAdapter!!.setOnItemClickListener(ZipItemClickListener(0))
    }

    override fun initListener() {
        binding.ivSearch.setOnClickListener(ToolbarToggleListener(this, 0))
        binding.tvQx.setOnClickListener(ToolbarToggleListener(this, 1))
    }

    override fun initData() {
        showLoading("加载中...")
        AppData.load(
            this
        ) {
            // Clearing first keeps a repeated load from appending duplicates; mediaList holds its
            // own copy of the zipList entries, so later changes to zipList are not seen until the
            // next load.
            mediaList.clear()
            mediaList.addAll(AppData.instance.zipList)
            zipAdapter!!.submitList(mediaList)
            zipAdapter!!.notifyDataSetChanged()
            hideLoading()
        }
    }

}
