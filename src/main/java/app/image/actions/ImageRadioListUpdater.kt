/*
 * Refills the radio list screen's image list from the scanner's current results, submits it to the
 * adapter, and hides the progress view 100 ms later; the hasData argument is not read.
 */
package app.image.actions

import app.media.ImageScanner
import com.solvalin.fastcompre.ui.image.ImageRadioListActivity

class ImageRadioListUpdater(private val activity: ImageRadioListActivity) : (Boolean) -> Unit {
    override fun invoke(hasData: Boolean) {
        activity.imageList.clear()
        activity.imageList.addAll(ImageScanner.instance.mediaList)
        activity.radioAdapter!!.submitList(activity.imageList)
        activity.binding.mImageRecyclerView.postDelayed(
            { activity.hideProgress() },
            100
        )
    }
}
