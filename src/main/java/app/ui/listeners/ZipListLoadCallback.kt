package app.ui.listeners

import android.view.View
import app.media.AppData
import com.solvalin.fastcompre.ui.fragment.ZipListFragment

/**
 * Runs on the main thread when the archive query ends: the fragment's list becomes the archives
 * found (AppData.zipList), with nothing selected.
 */
class ZipListLoadCallback(private val fragment: ZipListFragment) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        // The fragment's list is refilled in place, so the adapter keeps working on the same list
        // object.
        val list = fragment.mediaList
        list.clear()
        list.addAll(AppData.instance.zipList)
        fragment.selectAll = false
        fragment.binding.all.text = "全选"
        fragment.binding.imageNumber.text = "已选(0)"
        fragment.binding.llbom.visibility = View.GONE
        // The same list instance is passed on every load. The following notifyDataSetChanged
        // forces the rows to redraw.
        fragment.adapter.submitList(list)
        fragment.adapter.notifyDataSetChanged()
        fragment.hideLoading()
    }
}
