/*
 * When invoked, it ignores the Boolean, copies AppData's image folders into the activity's list
 * and submits that list to the adapter. It then posts showImageCount on the RecyclerView to run
 * 100 ms later.
 */
package app.image.actions

import app.media.AppData
import com.solvalin.fastcompre.databinding.ActivitySrcFolderBinding
import com.solvalin.fastcompre.ui.image.SrcFolderActivity

class SrcFolderListUpdater(private val activity: SrcFolderActivity) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        activity.imgFolders.clear()
        activity.imgFolders.addAll(AppData.instance.imgFolders)
        activity.adapter!!.submitList(activity.imgFolders)
        (activity.binding as ActivitySrcFolderBinding).mImageRecyclerView.postDelayed(
            { activity.showImageCount() }, 100
        )
    }
}
