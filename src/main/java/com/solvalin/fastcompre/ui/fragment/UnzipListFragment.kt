/*
 * Browses the folder tree under Download/fastcompre/UnZip_List. rootPath is fixed in
 * onViewCreated. openDir moves to a folder by refilling the breadcrumb with updatePath and the
 * file list with loadDir. Both lists navigate on tap: a breadcrumb entry rebuilds its path from
 * rootPath and the segments up to it, and a folder row opens that folder. currentDir, items,
 * pathSegments and the select-all flag are public so the click and dispatcher helpers can read and
 * change them.
 */
package com.solvalin.fastcompre.ui.fragment

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.compress.FileItemChildClickListener
import app.compress.ObserverDispatcher
import app.ui.listeners.UnzipListClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FileAdapter
import com.solvalin.fastcompre.adapter.FolderAdapter
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.bean.FileInfo
import com.solvalin.fastcompre.bean.MultipleItem
import com.solvalin.fastcompre.databinding.FragmentUnzipListBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Works tab "extracted files": browses Download/fastcompre/UnZip_List with a breadcrumb bar;
 * select, select all, delete.
 */
class UnzipListFragment : BaseBindingFragment<FragmentUnzipListBinding>() {

    var rootPath = ""
    var rootDir: File? = null
    var currentDir: File? = null

    val items = ArrayList<MultipleItem>()
    val pathSegments = ArrayList<String>()

    var adapter: FileAdapter? = null
    var folderAdapter: FolderAdapter? = null

    var selectAll = false

    /** The select-all flag under the name UnzipListClickListener uses. */
    var allSelected: Boolean
        get() = selectAll
        set(value) {
            selectAll = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootPath = Environment.getExternalStorageDirectory().path + "/Download/fastcompre/UnZip_List"
        val created = File(rootPath)
        // If the folder neither exists nor can be created, rootDir stays null and no listing is
        // loaded at start.
        if (created.exists() || created.mkdirs()) {
            rootDir = created
        }
        // look_unzip_file events go to ObserverDispatcher with this fragment and code 2, the same
        // call that onResume makes directly.
        LiveDataBus.with("look_unzip_file").observe(viewLifecycleOwner, ObserverDispatcher(this, 2))

        //路径
        binding.filenameRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        folderAdapter = FolderAdapter()
        binding.filenameRecyclerView.adapter = folderAdapter
        folderAdapter!!.submitList(pathSegments)
        folderAdapter!!.setOnItemClickListener { _, _, position ->
            var current = rootPath
            // Example: segments [a, b, c] and a tap on position 1 give rootPath/a/b.
            for (i in 0..position) {
                current = current + "/" + pathSegments[i]
            }
            openDir(File(current))
        }

        //文件列表
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = FileAdapter(requireContext(), "0")
        binding.recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { _, _, position ->
            // Folders are opened; files are only selected, through their check mark.
            if (items[position].itemType != 2) {
                // Item type 1 marks a folder, as set in loadDir, and that row's filePath is the
                // folder to open.
                openDir(File(items[position].data!!.filePath!!))
            }
        }
        // The check mark goes to FileItemChildClickListener with this fragment and code 2.
        adapter!!.addOnItemChildClickListener(R.id.icon_file_select, FileItemChildClickListener(this, 2))
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        adapter!!.setEmptyViewLayout(requireContext(), R.layout.layout_empty_view)
        adapter!!.setEmptyViewEnable(true)

        binding.tvBackFile.setOnClickListener(UnzipListClickListener(this, 0))
        binding.all.setOnClickListener(UnzipListClickListener(this, 1))
        binding.viewDelete.setOnClickListener(UnzipListClickListener(this, 2))

        // Starts at the root, where the breadcrumb is empty.
        rootDir?.let { loadDir(it) }
    }

    /** Each time the tab is shown, the folder is listed as it is now. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, right after onViewCreated has already
        // listed the root.
        ObserverDispatcher(this, 2).onChanged(null)
    }

    private fun openDir(dir: File) {
        // The breadcrumb is refilled first, then the list; the counter and bottom bar are reset
        // because loadDir clears every check.
        updatePath(dir.path)
        loadDir(dir)
        binding.imageNumber.text = "已选(0)"
        binding.llbom.visibility = View.GONE
    }

    /**
     * The breadcrumb: the folders below UnZip_List down to [currentPath]; empty at the root.
     */
    fun updatePath(currentPath: String) {
        pathSegments.clear()
        // Example: rootPath/a/b loses the root prefix to become a/b and then [a, b]; empty pieces
        // from doubled slashes are dropped.
        if (currentPath != rootPath) {
            currentPath.removePrefix("$rootPath/").split("/").filter { it.isNotEmpty() }
                .forEach { pathSegments.add(it) }
        }
        folderAdapter!!.notifyDataSetChanged()
    }

    /**
     * Lists [folder]: its folders as item type 1, its files as type 2, nothing checked.
     */
    fun loadDir(folder: File) {
        items.clear()
        selectAll = false
        currentDir = folder
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
        // listFiles returns null for an unreadable folder, which leaves the list empty. Folders
        // sort first because false orders before true for !isDirectory, and then names follow
        // String order, which is case-sensitive, so uppercase names come before lowercase ones.
        folder.listFiles()?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name }))?.forEach {
            // The last argument is the child count; listFiles on a plain file returns null, so
            // files get 0.
            val info = FileInfo(
                it.name,
                it.path,
                it.length(),
                it.isDirectory,
                it.extension,
                format.format(Date(it.lastModified())),
                false,
                false,
                it.listFiles()?.size ?: 0
            )
            // Keeps the raw modification time beside the formatted text.
            info.aLongTime = it.lastModified()
            items.add(MultipleItem(if (it.isDirectory) 1 else 2, info))
        }
        // The whole list is redrawn after each load.
        adapter!!.submitList(items)
        adapter!!.notifyDataSetChanged()
    }
}
