/*
 * Shows, in a three-column grid, the image files that sit directly in the folder passed as the
 * "INTENT_KER" extra, so the user can select some of them. initData does all the work: it builds
 * the grid and adapter, reads the folder on the main thread, sorts the entries into imageList and
 * hands that list to the adapter. Selection is kept as the select flag on each MediaInfo in
 * imageList, which selectedImages collects. The single-thread executor made in initData is shut
 * down in onDestroy.
 */
package com.solvalin.fastcompre.ui.image

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.image.actions.ImagePathClickListener
import app.compress.MediaSortComparator
import app.media.ImageFileFilter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ImageListAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityImageListBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 图片路径列表
 */
class ImagePathListActivity : BaseActivityKt<ActivityImageListBinding>() {
    /**
     * Starts as an empty string and is replaced in initData; it becomes null when the launch
     * intent has no such extra.
     */
    var folderPath: String? = ""

    var selectionChanged = false
    /**
     * Holds every listed file in sorted order, and its entries carry the select flags.
     */
    val imageList = ArrayList<MediaInfo>()

    val pathList = ArrayList<String>()

    /**
     * Created in initData and shut down in onDestroy; nothing in this class submits work to it.
     */
    var executor: ExecutorService? = null
    var imageAdapter: ImageListAdapter? = null


    override fun initData() {
        executor = Executors.newSingleThreadExecutor()
        folderPath = intent.getStringExtra("INTENT_KER")
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.mImageRecyclerView.layoutManager = gridLayoutManager
        // The cast assumes the default change-capable animator; turning change animations off lets
        // a cell be rebound in place when its selection changes, without a cross-fade.
        val itemAnimator = binding.mImageRecyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        imageAdapter = ImageListAdapter(this)
        binding.mImageRecyclerView.adapter = imageAdapter
        imageAdapter!!.setOnItemClickListener(ItemClickHandler(this, 9))

        // The folder listing below runs synchronously, so the progress dialog is shown for the
        // whole scan.
        showProgress(getString(R.string.mtScan))
        // An absent extra or a missing or unreadable folder gives an empty list; the lambda
        // never yields null, so mapNotNull keeps every file.
        val files = File(folderPath ?: "")
            .listFiles(ImageFileFilter(1)).orEmpty()
            .mapNotNull {
                // Dates are stored in seconds, for example 5999 ms becomes 5, and both flags start
                // false, so every image begins unselected.
                MediaInfo(
                    0L,
                    it.path,
                    it.lastModified() / 1000,
                    it.length(),
                    0L,
                    it.name,
                    false,
                    false
                )
            }
        // Clearing first means a repeated call replaces the list instead of appending duplicates.
        imageList.clear()
        imageList.addAll(files)
        imageList.sortWith(MediaSortComparator(1))
        // The adapter is given this same list object, which selectedImages also reads.
        imageAdapter!!.submitList(imageList)
        // Hiding is posted through the RecyclerView 100 ms later, after the grid has had a chance
        // to lay out.
        binding.mImageRecyclerView.postDelayed({
            hideProgress()
        }, 100)
    }

    override fun initView() {
        // systemUiVisibility is assigned, not combined, so the second assignment below decides the
        // final flags: dark status-bar icons and content drawn behind the transparent status bar.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        initToolbar(binding.toolbar, "图片选择")
    }

    override fun initListener() {
        // 0 toggles select-all behind the VIP gate, 1 compresses the selection.
        binding.imSelect.setOnClickListener(ImagePathClickListener(this, 0))
        binding.btnSave.setOnClickListener(ImagePathClickListener(this, 1))
    }

    /**
     * Builds a new list on each read, in imageList order; it is empty when nothing is selected.
     */
    val selectedImages: ArrayList<MediaInfo> get() {
        val selectedImages = ArrayList<MediaInfo>()
        for (i in imageList.indices) {
            if (imageList[i].select) {
                selectedImages.add(imageList[i])
            }
        }
        return selectedImages
    }

    override fun onDestroy() {
        // The compress thread ends once the tasks already submitted are done.
        executor?.shutdown()
        super.onDestroy()
    }

    companion object


}
