/*
 * Reloads ApkMultipleListActivity's list from AppData's file list, ignoring its Boolean argument,
 * and hides the loading indicator 100 ms later through a post on the recycler view.
 */
package app.compress

import com.solvalin.fastcompre.ui.files.ApkMultipleListActivity
import app.media.AppData

//重新加载文件列表
class RefreshListAction(private val activity: ApkMultipleListActivity) : (Boolean) -> Unit {
    override fun invoke(directroy: Boolean) {
        activity.mediaList.clear()
        activity.mediaList.addAll(AppData.instance.fileList)
        activity.adapter!!.submitList(activity.mediaList)
        activity.binding.mImageRecyclerView.postDelayed(
            { activity.dismissLoading() },
            100
        )
    }
}
