/*
 * Browses external storage for the file-move screen, showing a horizontal breadcrumb of path
 * segments above a vertical list of the current folder's entries. initData resolves the storage
 * root, wires both RecyclerViews to their adapters and click listeners, and then loads the root
 * with loadFiles. loadFiles records currentFolder and rebuilds multipleItems, while
 * updatePathSegments rewrites pathSegments for the breadcrumb. MoveCallback reloads currentFolder
 * after a successful operation and shows a centred toast.
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FileAdapter
import com.solvalin.fastcompre.adapter.FolderAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.FileInfo
import com.solvalin.fastcompre.bean.MultipleItem
import com.solvalin.fastcompre.databinding.ActivityCopyFilesBinding
import app.compress.CopyFilesClickListener
import app.compress.CopyFilesItemClickListener
import media.FileInfoUtils
import media.OperationCallback
import util.ToastUtils
import java.io.File

class CopyFilesActivity : BaseActivityKt<ActivityCopyFilesBinding>() {

    /**
     * Handed to folderAdapter once in initData and afterwards only cleared and refilled in place
     * by updatePathSegments, each time followed by notifyDataSetChanged.
     */
    val pathSegments = ArrayList<String>()

    //根目录路径
    var rootPath = ""
    /**
     * Assigned in initData only when the root path already exists or mkdirs succeeds.
     */
    lateinit var rootFolder: File
    /**
     * Set by every loadFiles call; MoveCallback reads it to reload the folder the user is viewing.
     */
    lateinit var currentFolder: File
    lateinit var fileInfos: ArrayList<FileInfo>
    /**
     * Reused for every folder: loadFiles clears it first, then adds type 1 for directories and
     * type 2 for files.
     */
    val multipleItems =
        ArrayList<MultipleItem>()
    private lateinit var fileAdapter: FileAdapter
    private lateinit var folderAdapter: FolderAdapter

    /**
     * Both views share one listener class; the second argument tells them apart (0 for ivAdd, 1
     * for tvBackFile).
     */
    override fun initListener() {
        binding.ivAdd.setOnClickListener(CopyFilesClickListener(this, 0))
        binding.tvBackFile.setOnClickListener(CopyFilesClickListener(this, 1))
    }

    override fun initData() {
        rootPath = Environment.getExternalStorageDirectory().path
        val folderTemp = File(rootPath)
        // Because of the short-circuit, mkdirs is only attempted when the root does not exist yet.
        if (folderTemp.exists() || folderTemp.mkdirs()) {
            rootFolder = File(rootPath)
        }
        // 为RecyclerView设置LinearLayoutManager
        binding.filenameRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        (binding.filenameRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        folderAdapter = FolderAdapter()
        binding.filenameRecyclerView.adapter = folderAdapter
        // Breadcrumb clicks use code 1, while file-list clicks use code 0.
        folderAdapter.setOnItemClickListener(CopyFilesItemClickListener(
            this, 1))
        folderAdapter.submitList(pathSegments)
        folderAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        folderAdapter.setEmptyViewLayout(
            this,
            R.layout.dialog_empty_tip
        )
        // The breadcrumb shows no empty tip, so at the root (no segments) it is simply blank,
        // whereas the file list enables its tip.
        folderAdapter.setEmptyViewEnable(false)

        // 初始化文件列表RecyclerView和FileAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        fileAdapter =
            FileAdapter(this, "1")
        binding.recyclerView.adapter = fileAdapter
        fileAdapter.setOnItemClickListener(CopyFilesItemClickListener(
            this, 0))
        fileAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        fileAdapter.setEmptyViewLayout(
            this,
            R.layout.dialog_empty_tip
        )
        fileAdapter.setEmptyViewEnable(true)
        loadFiles(rootFolder)
    }

    override fun initView() {
        // 获取 Jetpack Toolbar
        val decorView = window.decorView
        // The flags set here are replaced, not combined, by the assignment two lines below, so the
        // final value is LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        // 设置状态栏文字颜色为暗色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val toolbar: Toolbar = binding.toolbar
        setToolbar(toolbar, "文件移动")
    }

    /**
     * 更新文件夹路径目录
     */
     fun updatePathSegments(path: String) {
        // For example, with rootPath "/storage/emulated/0", the path
        // "/storage/emulated/0/Download/a/" becomes "Download/a/", which splits into
        // ["Download","a",""]. The last non-empty index is 1, so the segments are
        // ["Download","a"].
        if (path != rootPath) {
            // replace removes every occurrence of the root prefix, not only the leading one.
            val substring = path.replace("$rootPath/", "")
            pathSegments.clear()
            val splitter = Regex("/")
            // 假设 parts 是 ["", "file", "read"] 或 ["file", "read"]
            val parts = splitter.split(substring)

            // 找到最后一个非空字符串的索引
            // 这里我们反向遍历数组，直到找到一个非空字符串
            val lastNonEmptyIndex = parts.indexOfLast { it.isNotEmpty() }

            // 如果找到了非空字符串，则截取到该索引；否则，使用空列表
            val filteredParts = if (lastNonEmptyIndex != -1) {
                // Only trailing empty strings are dropped; a leading or doubled slash still leaves
                // empty segments in the list.
                parts.take(lastNonEmptyIndex + 1)
            } else {
                // Reached when every part is empty, for instance when the remainder is "/".
                emptyList()
            }
            // 将结果传递给folderAdapter
            pathSegments.addAll(filteredParts)
            folderAdapter.notifyDataSetChanged()
        }else{
            pathSegments.clear()
            folderAdapter.notifyDataSetChanged()
        }
    }

     /**
      * Lists the folder's direct children and turns them into typed rows. File.listFiles returns
      * null when the folder is not a directory or cannot be read.
      */
     fun loadFiles(folder: File) {
        multipleItems.clear()
        currentFolder = folder
        val filePathNow = folder.path
        val filePath = folder.path
        val listFiles: Array<File>? = folder.listFiles()
        // An empty or unreadable folder shows the empty tip.
        if (!listFiles.isNullOrEmpty()) {
            // fileInfos is only reassigned here, so after an empty folder it still holds the
            // previous folder's entries.
            fileInfos = FileInfoUtils.load(listFiles)
            for (i in fileInfos.indices) {
                val fileInfo = fileInfos[i]
                // 1 为文件夹，2 为文件
                if (fileInfo.isDirectory) {
                    multipleItems.add(MultipleItem(1, fileInfo))
                } else {
                    multipleItems.add(MultipleItem(2, fileInfo))
                }
            }
            fileAdapter.submitList(multipleItems)
            fileAdapter.notifyDataSetChanged()
        } else {
            // Submitting the cleared list makes the adapter show its empty tip.
            fileAdapter.submitList(multipleItems)
            fileAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class MoveCallback(private val activity: CopyFilesActivity) : OperationCallback {
        override fun success() {
            val currentFolder = activity.currentFolder
            activity.loadFiles(currentFolder)
            activity.let {
                // If a toast already exists, setText returns Unit and the run block is skipped. If
                // it is null, the safe call yields null and a new toast is created and stored for
                // later reuse.
                ToastUtils.toast?.setText("移动成功！") ?: run {
                    ToastUtils.toast = Toast.makeText(it, "移动成功！", Toast.LENGTH_SHORT)
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
        }
    }
}
