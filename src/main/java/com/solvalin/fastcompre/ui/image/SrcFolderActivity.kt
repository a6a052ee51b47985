/*
 * Shows the image folders, with an "all images" header row and its count. initView configures the
 * status bar and RecyclerView and opens a loading dialog. It then starts two scans: ImageScanner
 * with SrcFolderCountUpdater, and ImageFolderScanner with SrcFolderListUpdater in a coroutine. The
 * folder scan's job lives in AppData and is cancelled before a new one starts, so a restarted
 * screen doesn't run two folder scans. showImageCount writes mediaList.size into the header and
 * closes the loading dialog. Taps are routed by flag: 12 for folder rows, 9 for the header, and 8
 * for "look_zip_file" bus events.
 */
package com.solvalin.fastcompre.ui.image

import app.image.actions.SrcFolderCountUpdater
import app.image.actions.SrcFolderListUpdater
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ImageFolderListAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.ImgFolderBean
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivitySrcFolderBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import app.compress.ObserverDispatcher
import app.dispatch.ClickActionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.media.AppData
import app.media.ImageFolderScanner
import app.media.ImageScanner

class SrcFolderActivity : BaseActivityKt<ActivitySrcFolderBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Public so outside code can fill them; showImageCount reads mediaList.size for the header.
     */
    val imgFolders = ArrayList<ImgFolderBean>()
    val mediaList = ArrayList<MediaInfo>()
    /**
     * Null until initView assigns it, which is why the calls just after use !!.
     */
    var adapter: ImageFolderListAdapter? = null

    override fun initView() {
        // 设置状态栏为透明色
        val decorView = window.decorView
        val option =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // 设置状态栏字体颜色为黑色
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This replaces the earlier assignment, so LAYOUT_STABLE is no longer set.
        window.decorView.systemUiVisibility = flags

        setupToolbar(binding.toolbar,"图片")

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.mImageRecyclerView.layoutManager = layoutManager
        // 默认是闪烁效果，需要关闭
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = ImageFolderListAdapter()
        binding.mImageRecyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(ItemClickHandler(this, DEFAULT_FLAG + 12))
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The empty layout shows whenever the adapter has no folders, including before the scan
        // delivers any.
        adapter!!.setEmptyViewLayout(this, R.layout.layout_empty)
        adapter!!.isEmptyViewEnable = true

        // 开始加载文件图片夹:
        val textRes = getString(R.string.mtScan)
        // The loading dialog stays up until showImageCount calls dismissLoading.
        setLoadingTitle(textRes)
        // 统计全部图片 计算全部图片
        ImageScanner.ScanLauncher.scanImages(this, SrcFolderCountUpdater(this))
        // 取消上一次的扫描任务,重新扫描图片文件夹
        val folderListUpdater = SrcFolderListUpdater(this)
        // The job is kept in shared AppData, so a scan started by an earlier instance of this
        // screen is cancelled here.
        AppData.job?.cancel()
        val imageFolderScanner = ImageFolderScanner(AppData, this, folderListUpdater)
        // GlobalScope ties the scan to no lifecycle; only the cancel above, on a later launch,
        // stops it.
        AppData.job = GlobalScope.launch {
            imageFolderScanner.scan()
        }

        // Header icon for the "all" row, center-cropped with 16-pixel rounded corners.
        Glide.with(this).load(getDrawable(R.drawable.myall)).error(R.drawable.ic_folder_default)
            .placeholder(R.drawable.ic_folder_default).apply(
                (RequestOptions())
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(16)
                    )
            ).into(binding.ivIcon)
        binding.tvName.text = "全部"
    }

    override fun initData() {
        // Bus events arrive only while this activity's lifecycle is active and go to the handler
        // for flag 8.
        LiveDataBus.with("look_zip_file").observe(this, ObserverDispatcher(this, DEFAULT_FLAG+8))
    }

    /**
     * Runs once the folder list has been shown: the count header follows the scanned images and the
     * loading dialog opened by initView closes.
     */
    fun showImageCount() {
        binding.tvNum.text = "数量:" + mediaList.size
        dismissLoading()
    }

    override fun initListener() {
        binding.llTitle.setOnClickListener(ClickActionHandler(this, DEFAULT_FLAG+9))
    }
}
