/*
 * Base fragment whose final onCreateView returns the view inflated from its generic binding. It
 * also holds a lazily created loading dialog tied to the host activity, and its alias methods
 * forward to showDeleteLoading and dismissLoading.
 */
package com.solvalin.fastcompre.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.solvalin.fastcompre.tools.view.LoadingDialog

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> by FragmentBindingDelegate() {

    /**
     * This stays null until the first show call creates it, and later calls reuse the same dialog.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * 关闭加载中
     */
    fun dismissLoading() {
        // Calling this before any show does nothing, and exceptions thrown by dismiss are printed
        // and swallowed.
        try {
            loadingDialog?.let {
                if (it.isShowing) {
                    loadingDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 显示加载中
     */
    fun showDeleteLoading(msg: String) {
        if (loadingDialog == null) {
            // requireActivity throws if the fragment is not attached to an activity at this point.
            loadingDialog = LoadingDialog(requireActivity())
        }
        loadingDialog?.let {
            // Whichever alias is called and whatever msg holds, the dialog shows this fixed text.
            it.binding.viewMsg.text = "删除中..."
        }

        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    fun showLoading(msg: String) = showDeleteLoading(msg)
    fun showLoadingDialog(msg: String) = showDeleteLoading(msg)
    fun hideLoading() = dismissLoading()

    /**
     * Making this final keeps subclasses on the binding-based view creation.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createViewWithBinding(inflater, container)

}
