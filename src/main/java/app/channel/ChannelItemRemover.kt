/*
 * Click listener for one adapter row that reports the row's MediaInfo to the adapter's listener,
 * then deletes it from the adapter list.
 */
package app.channel

import android.view.View
import com.solvalin.fastcompre.adapter.ChannelAdapter
import com.solvalin.fastcompre.bean.MediaInfo

class ChannelItemRemover(
    private val adapter: ChannelAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val items: ArrayList<MediaInfo> = adapter.items
        val info = items[position]
        // The listener is called before removal, so it still sees the item at this position.
        adapter.listener.onItemClicked(info, position)
        items.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
    }
}
