package app.compress

import android.view.View
import com.solvalin.fastcompre.ui.files.ZipListActivity

/** The archive list's search icon (mode 0) opens the search bar; its cancel (mode 1) closes it again. */
class ToolbarToggleListener(private val activity: ZipListActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 opens the search bar. Any other value closes it, like mode 1.
        val searching = mode == 0
        activity.binding.llTitle.visibility = if (searching) View.VISIBLE else View.GONE
        activity.binding.tvQx.visibility = if (searching) View.VISIBLE else View.GONE
        // The search icon is hidden while the bar is open, so only cancel is offered.
        activity.binding.ivSearch.visibility = if (searching) View.GONE else View.VISIBLE
    }
}
