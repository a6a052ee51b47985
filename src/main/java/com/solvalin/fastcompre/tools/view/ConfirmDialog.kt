/*
 * Shows a cancelable full-width dialog with a title, a message and a confirm label that callers
 * set before each display. Taps on the confirm and close views go to ConfirmDialogClickListener
 * with codes 0 and 1. The three text overloads and showDialog(type) all end in updateAndShow.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.view.ViewGroup.LayoutParams
import app.clicklistener.ConfirmDialogClickListener
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context, listener: ConfirmDialogListener) :
    BaseBindingDialog<DialogConfirmBinding>(context) {
    val listener: ConfirmDialogListener

    init {
        this.listener = listener
        setCancelable(true)
        val window = this.window
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.viewConfirm.setOnClickListener(ConfirmDialogClickListener(this, 0))
        binding.viewClose.setOnClickListener(ConfirmDialogClickListener(this, 1))
    }

    fun updateAndShow(headTitle: String?, msgTitle: String?, msgConfirm: String?) {
        binding.tvMsg.text = msgTitle
        binding.tvTitle.text = headTitle
        binding.viewConfirm.text = msgConfirm
        // This is the no-argument Dialog.show(). The three-argument show overload differs by its
        // parameters, so there is no recursion.
        show()
    }

    fun show(headTitle: String?, msgTitle: String?, msgConfirm: String?) = updateAndShow(headTitle, msgTitle, msgConfirm)

    fun showDialog(headTitle: String?, msgTitle: String?, msgConfirm: String?) = updateAndShow(headTitle, msgTitle, msgConfirm)

    fun showMessage(headTitle: String?, msgTitle: String?, msgConfirm: String?) = updateAndShow(headTitle, msgTitle, msgConfirm)

    /**
     * Shows the texts of a known dialog type.
     */
    fun showDialog(type: Int) {
        // Only DIALOG_TYPE_DELETE_VIDEO has texts. Any other value, DEFAULT_VALUE 0 included, does
        // nothing and the dialog stays hidden.
        when (type) {
            DIALOG_TYPE_DELETE_VIDEO -> updateAndShow(
                context.getString(R.string.menu_delete_video),
                context.getString(R.string.confirm_deletion_message),
                context.getString(R.string.dialog_sured_delete)
            )
        }
    }

    interface ConfirmDialogListener {
        fun onConfirm()
        /**
         * onCancel has an empty default, so implementers need only onConfirm.
         */
        fun onCancel() {}
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
        const val DIALOG_TYPE_DELETE_VIDEO: Int = 1
    }
}
