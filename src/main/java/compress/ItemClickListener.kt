package compress

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The row tap of the lists whose rows carry no action of their own: [kind] 1 is the Works archive
 * list (its rows are picked through their ll_item child), 2 and 3 are the pictures picked for the
 * format and compress screens, which are only shown there. A tap leaves them as they are.
 */
class ItemClickListener<T : Any>(val kind: Int) : BaseQuickAdapter.OnItemClickListener<T> {
    /**
     * A tap on the row itself selects nothing. Kind 1 rows are picked through ll_item instead.
     */
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
    }
}
