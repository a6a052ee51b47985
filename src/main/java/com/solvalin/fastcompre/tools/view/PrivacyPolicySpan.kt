/*
 * Clickable span that, when tapped, starts AgreementActivity through its launcher with a fixed
 * key; SecrecyDialog places it on the second bracketed title in its notice.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.solvalin.fastcompre.ui.AgreementActivity
import com.solvalin.fastcompre.ui.SplashActivity

class PrivacyPolicySpan(activity: SplashActivity) : ClickableSpan() {
    private val context: Context = activity
    override fun onClick(widget: View) {
        AgreementActivity.AgreementLauncher.open(
            context,
            ""
        )
    }
}
