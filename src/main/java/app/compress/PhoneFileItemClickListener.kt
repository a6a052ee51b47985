/*
 * Handles plain taps in the phone file browser. Kind 0 is the path-segment row, which jumps to an
 * ancestor folder; any other kind is the file list, which opens the tapped entry. Both reset the
 * counter to 已选(0) and hide the bottom bar.
 */
package app.compress

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.bean.MultipleItem
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity
import java.io.File

class PhoneFileItemClickListener<T : Any>(private val activity: PhoneFileListActivity, private val kind: Int) : BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (kind) {
            0 -> run {
                var current =
                    ""
                // Joins segments 0 through position; with rootPath "/r", segments [a, b, c] and
                // position 1, current becomes "/r/a/b".
                for (i in 0..position) {
                    current = current + "/" + activity.pathSegments[i]
                }
                current = activity.rootPath + current
                activity.updatePathSegments(current)
                activity.loadFiles(File(current))
                activity.binding.imageNumber.text = "已选(0)"
                activity.binding.llbom.visibility = View.GONE
            }
            else -> {
                val item = adapter.getItem(position) as MultipleItem?
                if (item!!.itemType != 2) {
                    activity.binding.imageNumber.text = "已选(0)"
                    activity.updatePathSegments(activity.items[position].data!!.filePath!!)
                    activity.loadFiles(File(activity.items[position].data!!.filePath!!))
                    activity.binding.llbom.visibility = View.GONE
                }
            }
        }
    }
}
