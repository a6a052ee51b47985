/*
 * Shows a centered, non-cancelable dialog whose comment and advertisement rows appear or hide
 * according to flags read from PreferenceStore and the caller's type string. Clicks go to
 * CommentDialogClickListener or CommentRateClickListener, which receive this dialog and an index
 * code that tells the views apart.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import app.clicklistener.CommentDialogClickListener
import app.clicklistener.CommentRateClickListener
import app.media.PreferenceStore
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogCommentBinding

class CommentDialog(context: Context, type: String?, listener: OnCommentDialogListener) :
    BaseBindingDialog<DialogCommentBinding>(context) {
    val listener: OnCommentDialogListener

    init {
        this.listener = listener
        setCancelable(false)
        val window = this.window
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        // 弹框逻辑
        val showDiscuss = PreferenceStore.getBoolean("showDiscuss", false)
        if (showDiscuss == true) {
            val hadDiscuss = PreferenceStore.getBoolean("HasDiscuss", false)
            if (!hadDiscuss!!) {
                binding.tvComment.visibility = View.VISIBLE
            } else {
                binding.tvComment.visibility = View.GONE
            }
        } else {
            binding.tvComment.visibility = View.GONE
        }
        binding.ivClose.setOnClickListener(CommentDialogClickListener(this, 0))
        val showAdvert = PreferenceStore.getBoolean("showAdvert", false)
        // The advertisement row also stays hidden for the INTENT_VIDEO_ZIP_BATCH type. A null type
        // counts like any other type.
        if (showAdvert == true && type != "INTENT_VIDEO_ZIP_BATCH") {
            binding.tvAdvertisement.visibility = View.VISIBLE
        } else {
            binding.tvAdvertisement.visibility = View.GONE
        }
        // Codes 0 and 1 let CommentRateClickListener tell the comment row from the VIP row.
        binding.tvComment.setOnClickListener(CommentRateClickListener(context, this, 0))
        binding.tvAdvertisement.setOnClickListener(CommentDialogClickListener(this, 1))
        binding.tvVip.setOnClickListener(CommentRateClickListener(context, this, 1))
    }

    interface OnCommentDialogListener {
        fun onDiscuss()
        fun onAdvertise()
    }

    /**
     * OnCommentDialogListener under the names some screens implement: onConfirm / onAccept for
     * onDiscuss, onDontShowAgain / onNeverShowAgain for onAdvertise.
     */
    interface CommentListener : OnCommentDialogListener {
        fun onConfirm() {}
        fun onAccept() {}
        fun onDontShowAgain() {}
        fun onNeverShowAgain() {}
        /**
         * Each default calls both alias names, so an implementer overriding either one is reached.
         * Overriding both means both run for one event.
         */
        override fun onDiscuss() { onConfirm(); onAccept() }
        override fun onAdvertise() { onDontShowAgain(); onNeverShowAgain() }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
