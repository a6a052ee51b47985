/*
 * Copies AppData.zipList into the page's own list instead of sharing it, so a later scan clearing
 * zipList leaves the adapter's list intact; isEmpty is not read.
 */
package app.compress

import app.media.AppData
import com.solvalin.fastcompre.ui.files.UnZipFileActivity

/** Shows the archives AppData.load found in the unzip screen's list. */
class UnzipListRefresher(private val activity: UnZipFileActivity) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        activity.mediaList.clear()
        activity.mediaList.addAll(AppData.zipList)
        activity.unZipAdapter!!.submitList(activity.mediaList)
        activity.unZipAdapter!!.notifyDataSetChanged()
        activity.dismissLoading()
    }
}
