/*
 * Sets up a list screen titled for file extraction, backed by UnZipAdapter in a vertical
 * RecyclerView. initView builds the list, shows a scanning indicator and starts AppData.load with
 * an UnzipListRefresher constructed with this activity, so the load callback can reach its fields
 * and views. Item clicks go to ItemClickHandler with code 5. initData creates a single-thread
 * executor for later work.
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.UnzipListRefresher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.UnZipAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityUnZipFileBinding
import com.solvalin.fastcompre.net.ApiObserver
import com.solvalin.fastcompre.net.ApiResponse
import app.media.AppData
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class UnZipFileActivity : BaseActivityKt<ActivityUnZipFileBinding>() {

    var unZipAdapter: UnZipAdapter? = null

    val mediaList = ArrayList<MediaInfo>()
    /**
     * Declared lateinit, so reading executor before initData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var executor: ExecutorService
    override fun initView() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar(binding.toolbar, "文件解压")
        binding.viewFile.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.viewFile.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        unZipAdapter = UnZipAdapter()
        binding.viewFile.adapter = unZipAdapter
        unZipAdapter!!.setOnItemClickListener(ItemClickHandler(this, 5))
        unZipAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        unZipAdapter!!.setEmptyViewLayout(this, R.layout.layout_empty_view)
        // With the empty view enabled, the empty layout is shown while the adapter has no items,
        // including before the scan has delivered anything.
        unZipAdapter!!.isEmptyViewEnable = true
        showLoading(getString(R.string.mtScan))
        AppData.load(this, UnzipListRefresher(this))
    }

    override fun initListener() {
    }

    class AddFileMd5Observer : ApiObserver<String>() {
        override fun onFailure(errorCode: Int, msg: String?) {
        }

        override fun onSuccess(response: ApiResponse<String>?) {
        }

    }

    override fun initData() {
        executor = Executors.newSingleThreadExecutor()
    }


}
