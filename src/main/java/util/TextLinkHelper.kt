package util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's version for the backend requests, and clickable agreement links inside a text.
 */
object TextLinkHelper {

    /**
     * This is empty when the package has no version name, so requests always get a string.
     */
    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * The compat helper gives the long version code on every API level.
     */
    @JvmStatic
    fun versionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /** Makes each of [links] found in [textView]'s text clickable, running the listener at the same index. */
    @JvmStatic
    fun setLinks(context: Context, textView: TextView, links: List<String>, listeners: List<View.OnClickListener>) {
        val text = SpannableString(textView.text)
        links.forEachIndexed { i, link ->
            val start = text.indexOf(link)
            // Only the first occurrence of each link is made clickable. A link missing from the
            // text is skipped.
            if (start >= 0) {
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Links and listeners are paired by index, so both lists must be in the
                        // same order.
                        listeners[i].onClick(widget)
                    }
                }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = text
        // Without LinkMovementMethod the spans are drawn but taps never reach them.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
