/*
 * Handles clicks in the copy screen's two lists, with the mode fixed at construction. In mode 0, a
 * row in the file list whose item type is not 2 is opened as a folder, using the entry at the same
 * index in multipleItems. Otherwise, the click is on breadcrumb index position, and the code
 * navigates to the folder built from those segments.
 */
package app.compress

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.bean.MultipleItem
import com.solvalin.fastcompre.ui.files.CopyFilesActivity
import android.view.View
import java.io.File

class CopyFilesItemClickListener<T : Any>(private val activity: CopyFilesActivity,private val mode: Int) : BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (mode) {
            0 ->                     //点击列表
            {
                val multipleItem = adapter.getItem(position) as MultipleItem?
                if (multipleItem!!.itemType != 2) {
                    // Rows of item type 2 are ignored; the breadcrumb and the listing are both
                    // updated from the same stored path.
                    activity.updatePathSegments(
                        activity.multipleItems.get(position).data!!.filePath!!
                    )
                    activity.loadFiles(File(activity.multipleItems.get(position).data!!.filePath!!))
                }
            }
            else -> {
                // rebuild the path from the root up to the clicked segment
                var path = ""
                for (i in 0..position) {
                    path = path + "/" + activity.pathSegments[i]
                }
                // Example: with rootPath /sdcard, segments [A, B] and position 1, the loop builds
                // /A/B, giving /sdcard/A/B.
                path = activity.rootPath + path
                activity.updatePathSegments(path)
                activity.loadFiles(File(path))
            }
        }

    }
}
