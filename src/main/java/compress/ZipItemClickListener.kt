package compress

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The row tap of the archive list screen ([kind] 0): the rows only show the archives found, a tap
 * leaves them as they are.
 */
class ZipItemClickListener<T : Any>(val kind: Int) : BaseQuickAdapter.OnItemClickListener<T> {
    /**
     * A tap on an archive row changes nothing on this screen.
     */
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
    }
}
