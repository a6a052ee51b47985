package com.solvalin.fastcompre.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.base.inflateBindingWithGeneric

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>() {
    // 由 item 的视图绑定创建 ViewHolder
    final override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        BaseBindingHolder(inflateBindingWithGeneric<VB>(parent))

    // BRVAH 4.0.1 switches the empty view with the property isEmptyViewEnable; screens set it through this call
    @JvmName("setEmptyViewEnableCall")
    fun setEmptyViewEnable(enable: Boolean) { isEmptyViewEnable = enable }

    /**
     * Only the root view is kept; the binding itself is not stored on the holder.
     */
    class BaseBindingHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
