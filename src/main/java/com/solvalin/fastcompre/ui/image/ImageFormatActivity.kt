/*
 * Converts images received in the "type" extra to a format chosen with a radio group, listing them
 * in a vertical list first. The confirm button, radio group and item clicks go to listeners built
 * with this activity. ConvertManager reports back through onConfirmResult, and a true result calls
 * startFormat, which shows a loading dialog and passes paths and outputFormat to ImageConverter
 * with an EventListenerAdapter; onConvertFinished closes that dialog. The nested classes are
 * dialog callbacks that start ConvertManager, store a preference, or post "look_image" on the bus
 * and finish.
 */
package com.solvalin.fastcompre.ui.image

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.callbacks.BannerAdController
import app.ads.callbacks.ConvertManager
import app.clicklistener.SelectionChangeListener
import compress.ItemClickListener
import app.dispatch.ClickActionHandler
import app.media.FileCompressTask
import app.media.ImageConverter
import app.media.PreferenceStore
import app.ui.listeners.EventListenerAdapter
import com.solvalin.fastcompre.adapter.ImageZipListAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityImageFormatBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.HintDialog

/**
 * 图片转格式
 */
class ImageFormatActivity : BaseActivityKt<ActivityImageFormatBinding>(),
    ConvertManager.ConvertCallback {

    lateinit var adapter: ImageZipListAdapter

    /**
     * Replaced in initView by the "type" extra, and the !! there throws if it is absent; this list
     * feeds the adapter.
     */
    var files = ArrayList<MediaInfo>()
    /**
     * Nothing in this class adds to it; the adapter is fed from files, not from this list.
     */
    val paths = ArrayList<String>()

    /**
     * Read by startFormat when it runs, so a format picked before confirming is the one used.
     */
    var outputFormat: String = "png" // 默认输出格式为 PNG

    /**
     * Built on first access, so the dialog is not created unless something uses it.
     */
    val hintDialog by lazy {
        HintDialog(this)
    }

    var bannerHelper: BannerAdController? = null

    override fun initView() {

        // 设置 Toolbar
        setupToolbar(binding.toolbar, "图片转格式")
        files = intent.getParcelableArrayListExtra("type")!!
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT

        // 更改状态栏文本和图标的颜色（全屏显示）
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.mImageRecyclerView.layoutManager = layoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        //初始化
        adapter = ImageZipListAdapter()
        //设置数据
        adapter.submitList(files)
        binding.mImageRecyclerView.adapter = adapter

        adapter.setOnItemClickListener(ItemClickListener(2))


    }

    override fun initData() {
        bannerHelper = BannerAdController().apply {
            showBanner(this@ImageFormatActivity, binding.bannerView)
        }

        binding.rgStyle.setOnCheckedChangeListener(SelectionChangeListener(this, 2))
    }

    override fun initListener() {
        binding.viewConfirm.setOnClickListener(ClickActionHandler(this, 7))
    }

    fun startFormat() {
        showLoading("处理中...")
        val callback = EventListenerAdapter(this)
        // Converts whatever paths holds at the moment of the call.
        ImageConverter.convertImages(this, paths, outputFormat, callback)
    }

    /**
     * Called by the convert task when every picture has been written: the loading dialog closes
     * before the result dialog opens.
     */
    fun onConvertFinished() {
        dismissLoading()
    }

    override fun onDestroy() {
        // Releases the banner before teardown; bannerHelper stays null if initData never ran.
        bannerHelper?.destroy()
        super.onDestroy()
    }

    /**
     * 确认后开始转换图片
     */
    override fun onConfirmResult(success: Boolean) {
        // A false result leaves the screen as it is, with no conversion and no loading dialog.
        if (success) {
            startFormat()
        }
    }

    /**
     * 空回调类
     */
    class EmptyCallback : FileCompressTask.OperationListener {
        /**
         * Does nothing on completion, for callers that need an OperationListener but no follow-up.
         */
        override fun onDone() {
            // 空实现
        }
    }


    /**
     * 弹窗回调类
     */
    class ImageFormatDialogAction(private val activity: ImageFormatActivity) :
        CommentDialog.OnCommentDialogListener {
        override fun onDiscuss() {
            // The activity is passed for all three arguments, including the ConvertCallback role
            // that later receives onConfirmResult.
            ConvertManager.start(
                activity,
                activity,
                activity
            )
        }

        override fun onAdvertise() {
            // Stores 0 under the "INTENT_IMAGE_FORMAT" key; nothing else happens on this choice.
            PreferenceStore.putValue(0, "INTENT_IMAGE_FORMAT")
        }
    }

    /**
     * 弹窗回调类
     */
    class ConfirmDialogCallback(private val activity: ImageFormatActivity) :
        ConfirmDialog.ConfirmDialogListener {
        override fun onConfirm() {
            // Posts on "look_image" before finishing, so an observer of that channel, such as
            // ImageListActivity, reacts as this screen closes.
            LiveDataBus.with("look_image").post("look_image")
            activity.finish()
        }

        override fun onCancel() {
            // Cancelling also finishes, so either choice closes the screen.
            activity.finish()
        }
    }
}
