/*
 * When invoked, it ignores the Boolean, refills SrcFolderActivity's media list from ImageScanner's
 * current list and shows the resulting count in tvNum.
 */
package app.image.actions

import app.media.ImageScanner
import com.solvalin.fastcompre.databinding.ActivitySrcFolderBinding
import com.solvalin.fastcompre.ui.image.SrcFolderActivity

class SrcFolderCountUpdater(private val activity: SrcFolderActivity) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        activity.mediaList.clear()
        activity.mediaList.addAll(ImageScanner.instance.mediaList)
        (activity.binding as ActivitySrcFolderBinding).tvNum.text =
            "数量:" + activity.mediaList.size
    }
}
