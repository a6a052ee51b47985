/*
 * Lets the user pick images from a three-column grid filled by an image scan, then compresses a
 * chosen path on a background thread. initView subscribes to the "look_image" bus channel, starts
 * a single-thread executor and keeps the "INTENT_KER" extra in intentType. initData shows a
 * loading dialog, starts ImageScanner with a RefreshImageListFunction, then sets up the grid and
 * its adapter. The selection, save and item clicks go to listeners holding this activity, which
 * reach mediaList, selectAll and selectedPaths through it; the nested callbacks open the login or
 * purchase screen or queue a CompressTask.
 */
package com.solvalin.fastcompre.ui.image

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.CompressTask
import app.compress.ObserverDispatcher
import app.image.actions.ImageListClickListener
import app.image.actions.RefreshImageListFunction
import app.media.ImageScanner
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ImageListAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityImageListBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.LoginActivity
import com.solvalin.fastcompre.ui.PayVipActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 图片选择页面
 */
class ImageListActivity : BaseActivityKt<ActivityImageListBinding>() {

    lateinit var adapter: ImageListAdapter
    var permissionGranted = false
    /**
     * Created in initView and shut down in onDestroy; a task submitted after shutdown is rejected.
     */
    var executor: ExecutorService? = null
    /**
     * Source for selectedMedia; each entry's select flag marks it as chosen.
     */
    val mediaList = ArrayList<MediaInfo>()
    var selectAll = false


    override fun initListener() {
        binding.imSelect.setOnClickListener(ImageListClickListener(this, 0))
        binding.btnSave.setOnClickListener(ImageListClickListener(this, 1))
    }

    /**
     * Public state for the listeners; nothing in this class adds to it.
     */
    val selectedPaths = ArrayList<String>()

    override fun initView() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT

        // 更改状态栏文本和图标的颜色（全屏显示）
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // 设置 Toolbar
        setupToolbar(binding.toolbar, "图片选择")
        // Bound to the activity lifecycle, so the observer is removed on destroy;
        // ImageFormatActivity posts on this channel before it finishes.
        LiveDataBus.with("look_image").observe(this, ObserverDispatcher(this, 5))
        executor = Executors.newSingleThreadExecutor()

        // Set to null when the extra is absent, replacing the initial empty string.
        intentType = intent.getStringExtra("INTENT_KER")
    }

    var intentType: String? = ""


    override fun initData() {
        val message = getString(R.string.mtScan)
        // Shown before the scan starts; this method does not close it, so it stays up until other
        // code dismisses it.
        showLoading(message)
        ImageScanner.ScanLauncher.scanImages(
            this,
            RefreshImageListFunction(this)
        )
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Three columns per row; this grid manager is the one attached to the list.
        val layoutManager1 = GridLayoutManager(this, 3)
        binding.mImageRecyclerView.layoutManager = layoutManager1
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        //初始化
        adapter = ImageListAdapter(this)
        //设置数据
        binding.mImageRecyclerView.adapter = adapter

        adapter.setOnItemClickListener(ItemClickHandler(this, 8))
    }

    /**
     * 获取选中的条目
     */
    fun selectedMedia(): ArrayList<MediaInfo> {
        // Returns a new list in mediaList order on each call; it is empty when nothing is
        // selected.
        val selectedItems = ArrayList<MediaInfo>()
        for (mediaInfo in mediaList) {
            if (mediaInfo.select) {
                selectedItems.add(mediaInfo)
            }
        }
        return selectedItems
    }

    /**
     * 弹窗回调类
     */
    class LoginListener(private val activity: ImageListActivity) : ConfirmDialog.ConfirmDialogListener {
        /**
         * Confirming opens the login screen; cancelling does nothing.
         */
        override fun onConfirm() {
            LoginActivity.Launcher.start(activity)
        }

        override fun onCancel() {}
    }

    /**
     * 弹窗回调类
     */
    class BuyListener(private val activity: ImageListActivity) : ConfirmDialog.ConfirmDialogListener {
        /**
         * Confirming opens the purchase screen; cancelling does nothing.
         */
        override fun onConfirm() {
            PayVipActivity.Launcher.start(activity)
        }

        override fun onCancel() {
        }
    }

    object ActivityLauncher {
        fun start(activity: FragmentActivity, imagePath: String?) {
            val bundle = Bundle()
            val intent = Intent(activity, ImageListActivity::class.java)
            // initView reads this key back into intentType; a null path arrives as null.
            bundle.putString("INTENT_KER", imagePath)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * 弹窗回调类
     */
    class ZipListener(private val activity: ImageListActivity) : ReNameZipDialog.OnZipConfirmListener {
        override fun onZipConfirm(srcPath: String, password: String, destPath: String, format: String) {
            // The loading dialog shows before the task is queued; on the single thread,
            // compressions run one after another, and the !! throws if initView has not yet
            // created the executor.
            activity.showLoading("压缩处理中")
            activity.executor!!.submit(
                CompressTask(
                    destPath,
                    srcPath,
                    password,
                    format,
                    activity,
                    4,
                )
            )
        }
    }

    override fun onDestroy() {
        // The compress thread ends once the tasks already submitted are done.
        executor?.shutdown()
        super.onDestroy()
    }
}
