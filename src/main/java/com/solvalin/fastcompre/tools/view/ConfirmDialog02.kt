package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.view.ViewGroup.LayoutParams
import app.clicklistener.ConfirmDialog02ClickListener
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogConfirm02Binding

/**
 * Cancelable full-width confirm dialog with a close icon. Its texts are set on each use through
 * showMessage.
 */
class ConfirmDialog02(context: Context, val callback: ConfirmCallback?) :
    BaseBindingDialog<DialogConfirm02Binding>(context) {

    init {
        setCancelable(true)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Index 0 marks the confirm view and 1 the close view for the shared listener class.
        binding.viewConfirm.setOnClickListener(ConfirmDialog02ClickListener(this, 0))
        binding.viewClose.setOnClickListener(ConfirmDialog02ClickListener(this, 1))
    }

    fun showMessage(headTitle: String?, msgTitle: String?, msgConfirm: String?) {
        binding.tvTitle.text = headTitle
        binding.tvMsg.text = msgTitle
        binding.viewConfirm.text = msgConfirm
        show()
    }

    interface ConfirmCallback {
        fun onConfirm()
        fun onClose()
    }
}
