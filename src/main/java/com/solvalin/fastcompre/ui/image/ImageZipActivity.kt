/*
 * Compresses a batch of images in one of three ways and, once done, offers to show the results.
 * initView takes the MediaInfo list from the intent and shows it. initData attaches listeners,
 * each built with this activity, to the radio groups and seek bars. startZip runs only after
 * onPermissionResult reports the permission as granted, and it reads resizeMode, format, maxSize,
 * quality and paths at the moment it is called. Mode 1 queues one CompressJob per path on
 * AsyncTask's serial executor, while modes 2 and 3 hand the whole path list to a single
 * MediaPicker task.
 */
package com.solvalin.fastcompre.ui.image

import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.callbacks.BannerAdController
import app.ads.callbacks.ConvertManager
import compress.ItemClickListener
import app.dispatch.ClickActionHandler
import app.image.actions.ImageZipProgressListener
import app.image.actions.ImageZipRadioListener
import app.image.actions.ImageZipResultHandler
import app.image.actions.ZipSizeSeekListener
import app.image.actions.ZipScaleSeekListener
import app.media.MediaPicker
import app.media.FileCompressTask
import app.media.PreferenceStore
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ImageZipListAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityImageZipBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import imagecompressor.CompressJob
import imagecompressor.FileImageSource
import imagecompressor.ImageCompressor
import imagecompressor.ImageItem
import imagecompressor.StringImageSource
import imagecompressor.UriImageSource
import options.DefaultCompressOption
import java.io.File

class ImageZipActivity :
    BaseActivityKt<ActivityImageZipBinding>(), ConvertManager.ConvertCallback {
    lateinit var adapter: ImageZipListAdapter
    /**
     * Source paths for startZip, which every mode reads as the list stands at call time; it is
     * separate from files, which only feeds the adapter.
     */
    val paths = ArrayList<String>()
    var files = ArrayList<MediaInfo>()
    var format = "png" // 默认png
    private var bannerHelper: BannerAdController? = null

    val hintDialog by lazy {
        HintDialog(this)
    }

    /**
     * Picks the branch in startZip: 1 is the default compressor, 2 is a fixed width and height,
     * and 3 is quality. Any other value matches no branch, so startZip does nothing.
     */
    var resizeMode = 1
    /**
     * Passed to the builder only in mode 1; modes 2 and 3 ignore it.
     */
    @JvmField var maxSize = 500
    /**
     * Read only by mode 3, which turns it into a fraction.
     */
    @JvmField var quality = 50 //图片默认质量
    var selectedIndex = 0
    var processedCount = 0

    override fun initView() {
        setupToolbar(binding.toolbar, getString(R.string.str_compress_image));
        // The !! makes initView throw if the starting intent carries no parcelable list under
        // "type".
        this.files = intent.getParcelableArrayListExtra("type")!!
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // 状态栏字体颜色为黑色
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val mLayoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        // Change animations are switched off next, so updating one row redraws it in place instead
        // of crossfading it.
        binding.mImageRecyclerView.layoutManager = mLayoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = ImageZipListAdapter()
        adapter.submitList(files)
        binding.mImageRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(3))
    }
    override fun initListener() {
        binding.viewConfirm.setOnClickListener(ClickActionHandler(this, 8))
    }
    override fun initData() {
        // Kept in a nullable field so that onDestroy can release it with ?. even if initData never
        // ran.
        bannerHelper = BannerAdController()
        bannerHelper!!.show(this, binding.bannerView)
        binding.rgStyle.setOnCheckedChangeListener(ImageZipRadioListener(this, 0))
        binding.rgFormat.setOnCheckedChangeListener(ImageZipRadioListener(this, 1))
        binding.skSize.setOnSeekBarChangeListener(ZipSizeSeekListener(this))
        binding.skScale.setOnSeekBarChangeListener(ZipScaleSeekListener(this))
    }
    /**
     * A denied permission leaves the screen as it is and compresses nothing.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            startZip()
        }
    }
    /**
     * 开始压缩图片
     */
    fun startZip() {
        // The mode is copied once, but mList is the same ArrayList as paths, not a copy.
        val mSaveMode = resizeMode
        val mList = paths
        when (mSaveMode) {
            1 -> {
                //按默认方式压缩, 逐张提交到串行线程池
                val builder = ImageCompressor.ImageCompressorBuilder(this)
                for (path in mList) {
                    val source: Any = path
                    val sources = builder.sources
                    if (source is String) {
                        sources.add(StringImageSource(source))
                        continue
                    }
                    if (source is File) {
                        sources.add(FileImageSource(source))
                        continue
                    }
                    if (source !is Uri) {
                        throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
                    }
                    sources.add(UriImageSource(builder, source))
                }
                builder.sizeLimit = 10
                builder.format = format
                builder.maxSize = maxSize
                // Output goes to DCIM/fastcompre under external storage, the folder that
                // ImageZipListActivity scans.
                builder.targetDir = Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre"
                builder.option = DefaultCompressOption()
                // Each mode gives ImageZipResultHandler its own number: 2 here, 0 in mode 2 and 1
                // in mode 3.
                builder.compressListener = ImageZipResultHandler(this, 2)
                builder.progressListener = ImageZipProgressListener(this)
                val compressor = ImageCompressor(builder)
                val sources = compressor.sources
                val listener = compressor.compressListener
                if (sources == null || sources.size == 0 && listener != null) {
                    listener.onError(NullPointerException("image file cannot be null"))
                }
                // Each source is queued as its own CompressJob and then removed from
                // compressor.sources, so the compressor's list ends up empty while every job keeps
                // its own item. SERIAL_EXECUTOR runs the jobs one at a time in the order they were
                // queued, so with two paths the second job starts only after the first finishes.
                val iterator = sources.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as ImageItem
                    AsyncTask.SERIAL_EXECUTOR.execute(CompressJob(compressor, builder.context, item))
                    iterator.remove()
                }
            }
            2 -> {
                //按自定分辨率
                showLoading(getString(R.string.audio_pross))
                // Either field empty, not a whole number or not above 0 closes the loading
                // dialog and asks for both sizes instead.
                val width = binding.edWidth.text.toString().toIntOrNull()?.takeIf { it > 0 }
                val height = binding.edHeight.text.toString().toIntOrNull()?.takeIf { it > 0 }
                if (width == null || height == null) {
                    dismissLoading()
                    hintDialog.message("请输入宽和高")
                    return
                }
                // savedPaths is shared across runs, so it is cleared here to keep results from an
                // earlier batch out of this one.
                MediaPicker.savedPaths.clear()
                // Unlike mode 1, the whole list goes to one task, and only after the width and
                // height check above has passed, for example 800 and 600.
                MediaPicker.ScaleTask(
                    this, mList, width, height, format,
                    ImageZipResultHandler(
                        this,
                        0
                    )
                ).execute()
            }
            3 -> {
                //按自定质量压缩
                showLoading(getString(R.string.audio_pross))
                // Cleared for the same reason as in mode 2, before the quality task starts.
                MediaPicker.savedPaths.clear()
                // quality runs 0..100 and is passed as a fraction; the default 50 becomes 0.5f, and 0
                // is taken as 1, as a picture scaled to nothing cannot be made.
                MediaPicker.CompressTask(
                    this, mList, quality.coerceAtLeast(1).toFloat() / 100,
                    format, ImageZipResultHandler(
                        this, 1
                    )
                ).execute()
            }
        }
    }
    /**
     * Switches to Main because the dialog is built and shown there, so it can be called from any
     * coroutine context. Both buttons finish the activity that is passed in. Only confirm first
     * posts "look_image" on LiveDataBus, so observers of that key learn that the results should be
     * shown.
     */
    suspend fun completeImageZip(activity: ImageZipActivity) {
        withContext(Dispatchers.Main) {
            ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                override fun onConfirm() {
                    LiveDataBus.with("look_image").post("look_image")
                    activity.finish()
                }
                override fun onCancel() {
                    activity.finish()
                }
            }).updateAndShow(
                activity.getString(R.string.compress_success),
                activity.getString(R.string.cancel),
                activity.getString(R.string.look)
            )
        }
    }
    /**
     * Shows the same dialog, with the same button effects, as completeImageZip.
     */
    suspend fun completeImageZipFallback(activity: ImageZipActivity) {
        withContext(Dispatchers.Main) {
            ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                override fun onConfirm() {
                    LiveDataBus.with("look_image").post("look_image")
                    activity.finish()
                }
                override fun onCancel() {
                    activity.finish()
                }
            }).updateAndShow(
                activity.getString(R.string.compress_success),
                activity.getString(R.string.cancel),
                activity.getString(R.string.look)
            )
        }
    }
    /**
     * Releases the banner before the base class tears down.
     */
    override fun onDestroy() {
        bannerHelper?.destroy()
        super.onDestroy()
    }

    /**
     * Its onDone does nothing, so a task given this listener reports completion to no one.
     */
    class ImageZipResultCallback : FileCompressTask.OperationListener {
        override fun onDone() {
        }
    }
    /**
     * Has the same empty onDone as ImageZipResultCallback.
     */
    class ImageZipResultFallbackCallback : FileCompressTask.OperationListener {
        override fun onDone() {
        }
    }
    /**
     * Handles the comment dialog's two buttons for this screen.
     */
    class ImageZipDialogAction(private val activity: ImageZipActivity) :
        CommentDialog.OnCommentDialogListener {

        override fun onDiscuss() {
            // Passes the activity in all three positions; because it implements
            // ConvertManager.ConvertCallback, it can also act as the callback.
            ConvertManager.requestPermission(activity, activity, activity)
        }

        override fun onAdvertise() {
            // Only stores 0 under "INTENT_IMAGE_ZIP"; it neither compresses anything nor closes
            // the screen.
            PreferenceStore.putValue(0, "INTENT_IMAGE_ZIP")
        }
    }
}
