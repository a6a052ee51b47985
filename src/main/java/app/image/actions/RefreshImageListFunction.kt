/*
 * A callback run with a Boolean that it ignores: it replaces activity.mediaList with
 * ImageScanner's current media and submits that list to the adapter.
 */
package app.image.actions

import com.solvalin.fastcompre.ui.image.ImageListActivity
import app.media.ImageScanner

class RefreshImageListFunction(private val activity: ImageListActivity) : Function1<Boolean, Unit> {
    
    override fun invoke(p1: Boolean) {
        activity.mediaList.clear()
        activity.mediaList.addAll(ImageScanner.instance.mediaList)
        activity.adapter!!.submitList(activity.mediaList)
        activity.hideLoading() // the scan's loading dialog (not cancelable) closes once the list is shown
        
        // The 100 ms delay lets the adapter apply the new list before the view scrolls to the last
        // item.
        activity.binding.mImageRecyclerView.postDelayed({
            activity.binding.mImageRecyclerView.scrollToPosition(activity.mediaList.size - 1)
        }, 100)
    }
}
