/*
 * Handles the two buttons of the search screen. Mode 0 opens the sort dialog. Any other mode
 * toggles a search: a running search is ended through onSearchFinished. Otherwise, when the text
 * is non-empty, the list and adapter are emptied, the button is relabelled, any earlier job is
 * cancelled and a StartSearchCoroutine is started on the IO dispatcher.
 */
package e3

import android.view.View
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.solvalin.fastcompre.ui.video.SearchVideoActivity
import com.solvalin.fastcompre.ui.video.SortOptionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchClickListener(val activity: SearchVideoActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // 显示排序对话框
                val dialog = SortDialog02(activity, SortOptionListener(activity))
                dialog.show()
            }
            else -> {
                if (activity.searching) {
                    activity.onSearchFinished()
                } else {
                    val query = activity.binding.etText.text
                    if (query.isNotEmpty()) {
                        // The flag is set before the launch, so a second tap takes the stop branch
                        // instead of starting another search.
                        activity.searching = true
                        activity.mediaList.clear()
                        activity.adapter!!.submitList(activity.mediaList)
                        activity.adapter!!.notifyDataSetChanged()
                        activity.binding.btnSearch.text = "停止搜索"
                        // The text is copied into a String here, so later edits to the field do
                        // not change the running query.
                        val queryStr = activity.binding.etText.text.toString()
                        activity.searchJob?.cancel()
                        activity.searchJob = CoroutineScope(Dispatchers.IO).launch {
                            StartSearchCoroutine(activity, queryStr).run(this)
                        }
                    }
                }
            }
        }
    }
}
