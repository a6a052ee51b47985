/*
 * Lists APK files for multi-selection. initData starts a background media scan restricted to .apk
 * paths and sets up the list, while the select-all button, the save button and item clicks go to
 * separate listener classes that receive this activity. The state fields are public, and
 * ApkRenameCallback submits compression to the executor created in initView, so initView must have
 * run first.
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.MultipleListClickListener
import app.compress.RefreshListAction
import media.ApkScanBlock
import app.media.AppData
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ApkMultipleAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityAudioMultipleListBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ApkMultipleListActivity : BaseActivityKt<ActivityAudioMultipleListBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    var isSelectAll: Boolean = false
    var adapter: ApkMultipleAdapter? = null
    val mediaList = ArrayList<MediaInfo>()
    val pathList: ArrayList<String> = arrayListOf()
    var executor: ExecutorService? = null

    override fun initListener() {
        binding.imSelect.setOnClickListener(MultipleListClickListener(this, 0))
        binding.btnSave.setOnClickListener(MultipleListClickListener(this, 1))
    }

    override fun initView() {
        // Make immersive
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //topbar
        initToolbar(binding.toolbar, "文件选择")

        executor = Executors.newSingleThreadExecutor()
    }


    override fun initData() {
        //loading
        showLoading(getString(R.string.mtScan))

        // cancel a running scan and start a new one for apk files only
        val callback = RefreshListAction(this)
        val appData = AppData.instance
        // AppData.instance keeps one shared scan job. Cancelling it first stops a scan started
        // elsewhere from running alongside this one.
        appData.job?.cancel()
        // The selection is a SQL LIKE on the _data path column that matches only paths ending in
        // .apk, so /sdcard/a.apk matches but a.apk.1 does not.
        val selection = Ref.ObjectRef<String>()
        selection.element = "(_data LIKE '%.apk')"
        appData.job = GlobalScope.launch(block = ApkScanBlock(appData, this, selection, callback))

        val layoutManager = LinearLayoutManager(this)

        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.mImageRecyclerView.layoutManager = layoutManager
        // Change animations are turned off so a row whose selection toggles is redrawn in place
        // instead of cross-fading.
        val itemAnimator = binding.mImageRecyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter = ApkMultipleAdapter()
        binding.mImageRecyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(ItemClickHandler(this, 2))
    }
    /**
     * Returns the selected items in list order. For example, select flags true, false, true give
     * items 0 and 2, and with nothing selected the result is empty.
     */
    fun getSelectedItems(): ArrayList<MediaInfo> {
        val selectedItems: ArrayList<MediaInfo> = ArrayList()
        for (i in mediaList.indices) {
            if (mediaList[i].select) {
                selectedItems.add(mediaList[i])
            }
        }
        return selectedItems
    }

}
