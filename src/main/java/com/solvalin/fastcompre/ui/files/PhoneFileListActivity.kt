/*
 * Lists the contents of a folder on external storage, with a horizontal bar of path segments above
 * a vertical list of entries. loadFiles does the central refresh: it reads a directory, wraps each
 * entry in a MultipleItem tagged 1 for folders or 2 for files, and hands the shared items list to
 * fileAdapter. The nested listener classes are dialog callbacks that act on that state by creating
 * a folder, sorting, deleting checked entries or queuing compression. The folder-creation and
 * delete callbacks finish by calling loadFiles on currentDir again. currentDir, items and
 * pathSegments are mutable state shared by these callbacks and by the click listeners wired in
 * initData and initListener.
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.compress.CompressTask
import app.compress.MediaSortComparator
import app.compress.FileItemChildClickListener
import app.compress.PhoneFileItemClickListener
import app.compress.PhoneFileListClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FileAdapter
import com.solvalin.fastcompre.adapter.FolderAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.FileInfo
import com.solvalin.fastcompre.bean.MultipleItem
import com.solvalin.fastcompre.databinding.ActivityPhoneFileListBinding
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.tools.view.SortDialog
import app.media.BatchProcessTask
import app.media.FileListUtils
import app.media.SuccessCallback
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 文件浏览表
 */
class PhoneFileListActivity : BaseActivityKt<ActivityPhoneFileListBinding>() {

    /**
     * Folder whose listing is shown; it stays null until the first loadFiles call, and the rename
     * and delete callbacks dereference it with !!.
     */
    var currentDir: File? = null
    var rootDir: File? = null

    /**
     * FileInfo list from the most recent non-empty listing; an empty or unreadable folder leaves
     * the previous value in place.
     */
    var fileList: ArrayList<FileInfo>? = null

    var folderAdapter: FolderAdapter? = null
    var fileAdapter: FileAdapter? = null

    var selectAll = false

    /**
     * Single-thread executor created at the end of initData, so compression tasks queued by
     * ZipConfirmListener run one at a time in submission order.
     */
    var executor: ExecutorService? = null

    /**
     * Backing list for the file list, cleared and refilled by loadFiles and sorted in place by
     * SortListener; displayItems returns this same instance, not a copy.
     */
    val items = ArrayList<MultipleItem>()
    val displayItems: ArrayList<MultipleItem> get() = items
    val fileUiAdapter: FileAdapter? get() = fileAdapter

    var rootPath = ""

    //路径分割
    val pathSegments = ArrayList<String>()

    //选中路径
    @JvmField
    var selectedPaths = ArrayList<String>()


    //排序类型
    var sortType = 1

    class RenameFolderListener(
        private val activity: PhoneFileListActivity
    ) : ReNameDialog.OnRenameListener {

        /**
         * Creates a subfolder named newName inside currentDir, skipping mkdirs if that path
         * already exists, then reloads currentDir so the new entry is listed.
         */
        override fun onRename(newName: String) {
            val newDirPath = activity.currentDir!!.path + "/" + newName
            val newDir = File(newDirPath)
            if (!newDir.exists()) {
                newDir.mkdirs()
            }
            activity.loadFiles(activity.currentDir!!)
        }
    }

    interface FileSortListener : SortDialog.SortListener

    class SortListener(private val activity: PhoneFileListActivity) :
        FileSortListener {

        /**
         * Stores the choice and re-sorts items in place: 1 uses MediaSortComparator(0) and
         * resubmits the list, 2 sorts by name and 3 by time, each followed by a full refresh. Any
         * other value is stored but leaves the order unchanged.
         */
        override fun onSortSelected(sortType: Int) {
            activity.sortType = sortType
            val items = activity.items
            if (sortType == 1) {
                items.sortWith(MediaSortComparator(0))
                activity.fileAdapter!!.submitList(items)
                activity.fileAdapter!!.notifyDataSetChanged()
            }
            // activity.sortType was just assigned from the parameter, so these checks test the
            // same value as the first one.
            if (activity.sortType == 2) {
                Collections.sort(items, FileListUtils.MultipleItemNameComparator())
                activity.fileAdapter!!.notifyDataSetChanged()
            }
            if (activity.sortType == 3) {
                Collections.sort(items, FileListUtils.MultipleItemTimeComparator())
                activity.fileAdapter!!.notifyDataSetChanged()
            }

        }
    }

    class DeleteConfirmListener(
        private val activity: PhoneFileListActivity
    ) : ConfirmDialog.ConfirmDialogListener {

        /**
         * Collects the filePath of every checked item and passes them to BatchProcessTask. An
         * empty items list returns without starting a task, while a non-empty list with nothing
         * checked still starts one with an empty path list.
         */
        override fun onConfirm() {
            val items = activity.items
            var paths: ArrayList<String>? = ArrayList()
            if (items.size != 0) {
                for (item in items) {
                    val checked = item!!.data!!.isCheck
                    if (checked) {
                        val file = item.data!!.filePath!!
                        paths!!.add(file)
                    }
                }
            } else {
                return
            }
            val observer = DeleteCallback(activity)
            BatchProcessTask(activity, paths!!, observer).execute()
        }

        override fun onCancel() {
            //取消删除
        }

        /**
         * On success, reloads whichever folder is current at that moment so the removed entries
         * drop out of the list.
         */
        class DeleteCallback(private val activity: PhoneFileListActivity) :
            SuccessCallback {
            override fun success() {
                activity.loadFiles(activity.currentDir!!)

            }

        }
    }

    class ZipConfirmListener(
        private val activity: PhoneFileListActivity
    ) : ReNameZipDialog.OnZipConfirmListener {
        /**
         * Shows a loading indicator and queues a CompressTask on the activity's executor; executor
         * must already have been created by initData, or the !! throws.
         */
        override fun onZipConfirm(srcPath: String, password: String, destPath: String, format: String) {
            val msg = "压缩处理中"
            activity.showLoading(msg)
            activity.executor!!.submit(
                CompressTask(
                    destPath, srcPath,
                    password, format, activity, 3
                )
            )
        }

    }

    /**
     * Each of the seven controls gets its own PhoneFileListClickListener, told apart only by the
     * code 0 to 6 passed along with the activity.
     */
    override fun initListener() {
        binding.ivAdd.setOnClickListener(PhoneFileListClickListener(this, 0))
        binding.ivPaixu.setOnClickListener(PhoneFileListClickListener(this, 1))
        binding.tvYidong.setOnClickListener(PhoneFileListClickListener(this, 2))
        binding.tvBackFile.setOnClickListener(PhoneFileListClickListener(this, 3))
        binding.all.setOnClickListener(PhoneFileListClickListener(this, 4))
        binding.viewDelete.setOnClickListener(PhoneFileListClickListener(this, 5))
        binding.tvZip.setOnClickListener(PhoneFileListClickListener(this, 6))
    }

    override fun initData() {
        // rootDir is set only when the external storage root exists or can be created; the later
        // loadFiles(rootDir!!) call depends on that.
        rootPath = Environment.getExternalStorageDirectory().path
        val created = File(rootPath)
        if (created.exists() || created.mkdirs()) {
            rootDir = File(rootPath)
        }

        //文件夹
        binding.filenameRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        (binding.filenameRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // folderAdapter is given pathSegments, which updatePathSegments later clears and refills
        // before notifying; its empty view is disabled so the bar simply stays blank at the root.
        folderAdapter = FolderAdapter()
        binding.filenameRecyclerView.adapter = folderAdapter
        folderAdapter!!.setOnItemClickListener(PhoneFileItemClickListener(this, 0))
        folderAdapter!!.submitList(pathSegments)
        folderAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        folderAdapter!!.setEmptyViewLayout(this, R.layout.layout_empty_view)
        folderAdapter!!.setEmptyViewEnable(false)


        //文件列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Unlike the path bar, the file list shows the empty layout for a folder with no entries;
        // row clicks and taps on the lvOpt child view go to separate handlers.
        fileAdapter = FileAdapter(this, "0")
        binding.recyclerView.adapter = fileAdapter
        fileAdapter!!.setOnItemClickListener(PhoneFileItemClickListener(this, 1))
        fileAdapter!!.addOnItemChildClickListener(
            R.id.lvOpt,
            FileItemChildClickListener(this, 0)
        )
        fileAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        fileAdapter!!.setEmptyViewLayout(this, R.layout.layout_empty_view)
        fileAdapter!!.setEmptyViewEnable(true)

        //加载文件
        loadFiles(rootDir!!)
        // Created only after the first listing has been loaded.
        executor = Executors.newSingleThreadExecutor()
    }

    override fun initView() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set just above, so LAYOUT_STABLE is dropped and
        // LIGHT_STATUS_BAR requests dark status bar icons over the transparent bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar(binding.toolbar, "文件选择")
    }

    fun resetSelection(currentPath: String) = updatePathSegments(currentPath)

    /**
     * Turns an absolute path into path-bar names relative to rootPath. Example: with rootPath
     * /mnt/s, the path /mnt/s/DCIM/Camera becomes DCIM/Camera and then the segments DCIM and
     * Camera, with trailing empty pieces from a final slash dropped. Passing rootPath itself
     * clears the bar.
     */
    fun updatePathSegments(currentPath: String) {
        if (currentPath != rootPath) {
            val path = currentPath.replace("$rootPath/", "")
            pathSegments.clear()
            path.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .forEach { pathSegments.add(it) }
            folderAdapter!!.notifyDataSetChanged()
        } else {
            pathSegments.clear()
            folderAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Replaces items with the entries of folder and records it as currentDir. listFiles returns
     * null for an unreadable path or a non-directory, and that case is handled like an empty
     * folder: the adapter gets the cleared list. Entries keep the order produced by
     * toFileInfoList, since sorting happens only through SortListener.
     */
    fun loadFiles(folder: File) {
        items.clear()
        currentDir = folder
        folder.path
        folder.path
        val listFiles = folder.listFiles()
        if (listFiles == null || listFiles.size == 0) {
            //更新文件列表
            fileAdapter!!.submitList(items)
            fileAdapter!!.notifyDataSetChanged()
        } else {

            fileList = FileListUtils.toFileInfoList(listFiles)
            //加载文件列表
            for (i in 0 until fileList!!.size) {
                // Type 1 marks a directory and type 2 any other entry.
                if (fileList!![i].isDirectory) {
                    val item = MultipleItem(
                        1,
                        fileList!![i]
                    )
                    items.add(item)
                } else {
                    val item = MultipleItem(
                        2,
                        fileList!![i]
                    )
                    items.add(item)
                }
            }
            //更新文件列表
            fileAdapter!!.submitList(items)
            fileAdapter!!.notifyDataSetChanged()
        }

    }


}
