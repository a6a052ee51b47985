/*
 * Presents the compression screen's file-category menu. Six entry views share
 * FileTypeClickListener, and an index from 0 to 5 tells them apart. initData subscribes an
 * ObserverDispatcher, built with this activity and code 0, to the LiveDataBus key "look_zip_file".
 */
package com.solvalin.fastcompre.ui.files

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityFileTableBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import app.compress.FileTypeClickListener
import app.compress.ObserverDispatcher

class FileTableActivity : BaseActivityKt<ActivityFileTableBinding>() {

    override fun initListener() {
        // The indices must stay in step with the cases FileTypeClickListener handles; reordering
        // these lines changes which category each view opens.
        binding.llPhoneStore.setOnClickListener(FileTypeClickListener(this, 0))
        binding.rlVideo.setOnClickListener(FileTypeClickListener(this, 1))
        binding.rlAudio.setOnClickListener(FileTypeClickListener(this, 2))
        binding.rlSrc.setOnClickListener(FileTypeClickListener(this, 3))
        binding.rlTxt.setOnClickListener(FileTypeClickListener(this, 4))
        binding.rlApk.setOnClickListener(FileTypeClickListener(this, 5))
    }

    override fun initView() {
        // 获取 Jetpack Toolbar
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        // 设置状态栏文字颜色为暗色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val toolbar: Toolbar = binding.toolbar
        setToolbar(toolbar, "文件压缩")
    }

    override fun initData() {
        // The key string must match the one the publisher posts to, or no message reaches this
        // screen.
        LiveDataBus.with("look_zip_file").observe(this, ObserverDispatcher(this, 0 ))
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
