package com.solvalin.fastcompre.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import util.ToastUtils

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>() {
    // 由 item 的视图绑定创建 ViewHolder
    final override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        BaseBindingHolder(ToastUtils.inflateBinding(parent, this))

    // BRVAH 4.0.1 names the state view the empty view, and its switch is the property isEmptyViewEnable
    @JvmName("setEmptyViewEnableCall")
    fun setEmptyViewEnable(enable: Boolean) { isEmptyViewEnable = enable }
    fun setStateViewEnable(enable: Boolean) { isEmptyViewEnable = enable }
    fun setStateViewLayout(context: Context, layoutResId: Int) = setEmptyViewLayout(context, layoutResId)

    /**
     * Only the root view is kept; the binding itself is not stored on the holder.
     */
    class BaseBindingHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
