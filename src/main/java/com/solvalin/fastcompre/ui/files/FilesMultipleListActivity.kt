/*
 * Lists document files for multi-selection and compression, using a _data filter that matches the
 * .xls, .xlsx, .doc, .docx, .pdf, .ppt and .html suffixes. initView shows a loading tip, starts
 * AppData.scanFiles with FilesRefreshListAction as its completion handler, and attaches a
 * FileMultipleAdapter. mediaList holds the scanned items, and each item's select flag records the
 * user's choice for getSelectedItems. CompressCallback runs when the rename dialog is confirmed
 * and queues a CompressTask on the single-thread executor created in initData.
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FileMultipleAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityAudioMultipleListBinding
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import app.compress.CompressTask
import app.compress.MultiSelectClickListener
import app.compress.FilesRefreshListAction
import app.media.AppData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FilesMultipleListActivity : BaseActivityKt<ActivityAudioMultipleListBinding>() {

    val mediaList = ArrayList<MediaInfo>()
    val selectedPaths = ArrayList<String>()
    var isSelectAll = false
    /**
     * A single worker thread runs submitted compressions one after another, in submission order.
     */
    lateinit var executor: ExecutorService
    lateinit var adapter: FileMultipleAdapter

    override fun initData() {
        // 获取 Jetpack Toolbar
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        // 设置状态栏文字颜色为暗色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val toolbar: Toolbar = binding.toolbar
        setToolbar(toolbar, "文件选择")
        executor = Executors.newSingleThreadExecutor()
    }


    override fun initView() {
        val progressTip: String = getString(R.string.mtScan)
        // The tip is raised before the scan starts, so it is visible for the whole scan.
        showLoading(progressTip)
        // 在后台扫描文档类文件，完成后刷新列表
        AppData.scanFiles(
            this,
            "(_data LIKE '%.xls' or _data LIKE '%.docx' or _data LIKE '%.doc' or _data LIKE '%.xlsx' or _data LIKE '%.xls' or _data LIKE '%.pdf' or _data LIKE '%.ppt' or _data LIKE '%.html')",
            FilesRefreshListAction(this)
        )
        adapter = FileMultipleAdapter()
        binding.mImageRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.mImageRecyclerView.adapter = adapter
        // Row taps go to ItemClickHandler with code 4.
        adapter.setOnItemClickListener(ItemClickHandler(this, 4))
    }

    override fun initListener() {
        // Code 0 is the select-all toggle and code 1 is the save button.
        binding.imSelect.setOnClickListener(MultiSelectClickListener(this, 0))
        binding.btnSave.setOnClickListener(MultiSelectClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 获取选择的文件
    fun getSelectedItems(): ArrayList<MediaInfo> {
        // Builds a new list on each call, keeping mediaList order; it is empty when nothing is
        // selected.
        val selectedVideos = ArrayList<MediaInfo>()
        for (video in mediaList) {
            if (video.select) {
                selectedVideos.add(video)
            }
        }
        return selectedVideos
    }

    class CompressCallback(private val activity: FilesMultipleListActivity) : ReNameZipDialog.OnZipConfirmListener {
        override fun onZipConfirm(srcPath: String, password: String, destPath: String, format: String) {
            // 显示加载提示并提交压缩任务
            activity.showLoading("压缩处理中")
            // If the user confirms again while a task is running, the new task waits in the
            // executor's queue. The trailing 2 is passed to CompressTask as it stands.
            activity.executor.submit(
                CompressTask(destPath, srcPath, password, format, activity, 2))
        }
    }


}
