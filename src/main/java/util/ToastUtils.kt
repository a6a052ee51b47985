package util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * The app's one toast helper: a single shared [toast] is reused, so repeated messages replace each other.
 */
object ToastUtils {

    @JvmStatic
    var toast: Toast? = null

    /** Shows [msg] in the shared toast, centred. */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, duration)
        } else {
            // Later calls reuse the toast, so a new message replaces the one showing instead of
            // queueing.
            toast!!.setText(msg)
            toast!!.duration = duration
        }
        // Gravity is set on both paths, since both end here.
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        toast!!.show()
    }

    @JvmStatic
    fun show(context: Context, msg: String) = showToast(context, msg)

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.length == 0
}
