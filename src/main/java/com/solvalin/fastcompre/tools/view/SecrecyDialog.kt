/*
 * Non-cancelable consent dialog shown from SplashActivity, with agree and disagree buttons and a
 * notice sentence whose two bracketed titles are tappable links. Both buttons share SecrecyClick,
 * which is told apart by the codes DEFAULT_CODE and DEFAULT_CODE + 1 and is given this dialog,
 * through which it can reach listener. The link text is built as a SpannableStringBuilder carrying
 * clickable and color spans over the same two character ranges.
 */
package com.solvalin.fastcompre.tools.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import app.clicklistener.SecrecyClick
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogSecrecyBinding
import com.solvalin.fastcompre.ui.SplashActivity

class SecrecyDialog(activity: SplashActivity, val listener: SecrecyListener) :
    BaseBindingDialog<DialogSecrecyBinding>(activity) {
    init {
        // Back and outside taps cannot close it, so the user has to press one of the two buttons.
        setCancelable(false)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        binding.viewAgree.setOnClickListener(SecrecyClick(this, DEFAULT_CODE))
        binding.viewUnAgree.setOnClickListener(SecrecyClick(this, DEFAULT_CODE + 1))
        val userAgreementSpan = UserAgreementSpan(activity)
        val privacyPolicySpan = PrivacyPolicySpan(activity)
        val style = SpannableStringBuilder()
        style.append("您可以查看完整版的《用户协议》和《隐私政策》")
        // 9..15 covers 《用户协议》, 16..22 covers 《隐私政策》
        style.setSpan(userAgreementSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(privacyPolicySpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This first assignment shows the text before the color spans are added; the assignment
        // below sets it again with both colors.
        binding.tvYs.text = style
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colored ranges.
        style.setSpan(ForegroundColorSpan(activity.getColor(R.color.colorPrimary)), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(
            ForegroundColorSpan(activity.getColor(R.color.colorPrimary)),
            16,
            22,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        binding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        binding.tvYs.text = style
    }

    interface SecrecyListener {
        fun onAgree()
        fun onDisagree()
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
