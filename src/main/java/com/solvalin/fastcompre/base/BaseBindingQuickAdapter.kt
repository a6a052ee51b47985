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

    /**
     * Only the root view is kept; the binding itself is not stored on the holder.
     */
    class BaseBindingHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
