/*
 * Base dialog with the Dialog style. During construction it inflates the binding from its generic
 * type and sets the binding's root as content, so binding is ready as soon as the object exists.
 */
package com.solvalin.fastcompre.base

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.solvalin.fastcompre.R
import com.dylanc.viewbinding.base.inflateBindingWithGeneric

abstract class BaseBindingDialog<VB : ViewBinding>(
    context: Context,
) : AppCompatDialog(context, R.style.Dialog) {
    @JvmField val binding: VB
    init {
        // 根据泛型类型创建视图绑定
        binding = inflateBindingWithGeneric(layoutInflater)
        setContentView(binding.root)
    }
}
