package ads

import android.content.Context

object DensityUtils {
    /**
     * Pixels to dp, rounded: 1920 px at density 3.0 gives 640.
     */
    fun pxToDp(context: Context, px: Int): Int {
        // Adding 0.5 before truncating rounds half up for positive px.
        return (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
