/*
 * Shows either one image or a swipeable list of media. It also wires up three toolbar actions.
 * initView picks the mode from the "INTENT_KER" extra. With a path, it loads that single image
 * with Glide. Without one, it builds one PlayMediaFragment per MediaInfo from "IntentList" in a
 * ViewPager2 and keeps currentPath and the title on the selected page. The rename and confirm
 * dialogs call back into onRename and onConfirm. Both act on currentPath, post
 * "REFRESH_IMAGE_LIST" on LiveDataBus and finish the activity.
 */
package com.solvalin.fastcompre.ui.image

import app.image.actions.ShowImageClickListener
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityShowImageBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.ReNameDialog
import com.solvalin.fastcompre.ui.fragment.FragmentViewPagerAdapter
import com.solvalin.fastcompre.ui.fragment.PlayMediaFragment
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.media.FileUriResolver
import java.io.File

class ShowImageActivity : BaseActivityKt<ActivityShowImageBinding>(), ConfirmDialog.ConfirmDialogListener,
    ReNameDialog.OnRenameListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set from the intent or by the page callback, and read with !! in onRename and onConfirm, so
     * it must be non-null before either dialog reports back.
     */
    var currentPath: String? = null

    val confirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(this, this)
    }
    val reNameDialog: ReNameDialog by lazy { ReNameDialog(this, this) }
    private val hintDialog: HintDialog by lazy { HintDialog(this) }



    override fun initListener() {
        // Each view gets its own ShowImageClickListener with a distinct flag (0, 1 and 2) so the
        // listener can tell the three views apart.
        binding.viewReName.setOnClickListener(ShowImageClickListener(this, DEFAULT_FLAG))
        binding.viewDelete.setOnClickListener(ShowImageClickListener(this, DEFAULT_FLAG + 1))
        binding.viewShare.setOnClickListener(ShowImageClickListener(this, DEFAULT_FLAG + 2))
    }

    override fun initView() {
        currentPath = intent.getStringExtra("INTENT_KER")
        // No single path was passed, so the activity switches to list mode with the pager shown.
        if (null == currentPath) {
            binding.viewPager.visibility = View.VISIBLE
            binding.viewImage.visibility = View.GONE
            
            // 获取参与查看的列表信息
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    "IntentList",
                    MediaInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra("IntentList")
            }


            // pos defaults to 0 and indexes the list twice: once for the first toolbar title and
            // once as the starting page.
            val pos = intent.getIntExtra("position", 0)
            // If the extra is missing, the pager stays empty, no title is set and currentPath
            // stays null.
            list?.let {
                setupToolbar(binding.toolbar,FileMediaUtils.getFileBaseName(it[pos].path))
                val fragmentList = ArrayList<PlayMediaFragment>()
                for (i in list) {
                    fragmentList.add(PlayMediaFragment.newInstance(i.path))
                }
                val adapter = FragmentViewPagerAdapter(this, fragmentList)
                binding.viewPager.adapter = adapter
                // 注册监听，刷新标题
                binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        list[position]?.let {
                            currentPath = it.path
                            // 取最后一个"/"与最后一个"."之间的文件名
                            val slash = it.path.lastIndexOf("/")
                            val dot = it.path.lastIndexOf(".")
                            // For "/a/b/photo.jpg" the title is "photo"; a path with no "/" or no
                            // "." after it gets an empty title.
                            binding.toolbar.title = if (slash != -1 && dot > slash) {
                                it.path.substring(slash + 1, dot)
                            } else {
                                ""
                            }
                        }
                    }
                })
                // Opens the pager at the item the caller chose; later swipes go through
                // onPageSelected above.
                binding.viewPager.setCurrentItem(pos)
            }
        } else {
            // Single-image mode: the title is the file's base name, and the default drawable
            // covers both loading and load failure.
            setupToolbar(binding.toolbar, FileMediaUtils.getFileBaseName(currentPath!!))
            Glide.with(this).load(currentPath).error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image).into(binding.viewImage)
        }
    }

    /**
     * 修改文件名
     */
    override fun onRename(text: String) {
        // 创建新的
        val extension = FileMediaUtils.getFileExtension(currentPath!!)
        // Only the extension with a leading dot is passed on, e.g. ".jpg" for "/a/b/photo.jpg",
        // together with the typed name.
        val tempPath = "." + extension
        // 将数据加入到媒体库中
        val uri = FileMediaUtils.insertImageUri(this, tempPath, text)
        // The new media entry's uri is turned into a file path, which becomes the target of the
        // move.
        val newPath = FileUriResolver.resolve(this, uri).toString()
        // 修改原来的图片名称
        val oldFile = File(currentPath)
        val finalFile = File(newPath)
        // If the move fails the new entry is dropped and the original file and its entry stay.
        if (!oldFile.renameTo(finalFile)) {
            FileMediaUtils.deleteImageFile(this, newPath)
            hintDialog.showMessage(getString(R.string.app_handle_fail))
            return
        }
        // Only after a successful move are the old path and its media entry removed, and
        // currentPath is repointed.
        FileMediaUtils.deleteFile(currentPath!!)
        // 删除媒体库中的源文件
        FileMediaUtils.deleteImageFile(this, currentPath!!)
        // 更新path
        currentPath = newPath

        // 需要重新压缩
        FileCompressTask(this, newPath, RenameCallback())
        hintDialog.showMessage(getString(R.string.toast_rename))
        setupToolbar(binding.toolbar, text)
        LiveDataBus.with("REFRESH_IMAGE_LIST").post("REFRESH_IMAGE_LIST")
        // The refresh post comes before finish so list screens can reload the renamed file.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val option =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The second systemUiVisibility assignment below replaces this value, so the final flags
        // are LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR.
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    /**
     * 第一个选择dialog的执行
     */
    override fun onConfirm() {
        // Deletes both the file and its media entry at currentPath, then signals list screens to
        // refresh.
        FileMediaUtils.deleteFile(currentPath!!)
        // 删除媒体库中的源文件
        FileMediaUtils.deleteImageFile(this, currentPath!!)
        LiveDataBus.with("REFRESH_IMAGE_LIST").post("REFRESH_IMAGE_LIST")
        finish()
    }

    override fun initData() {
    }

    override fun onCancel() {
    }

    class RenameCallback : FileCompressTask.OperationListener {
        override fun onDone() {
        }
    }
}
