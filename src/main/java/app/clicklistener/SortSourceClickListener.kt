package app.clicklistener

import android.content.Context
import android.view.View
import app.media.PreferenceStore
import com.solvalin.fastcompre.tools.view.SortDialog02

/**
 * Rows 0, 1 and 2 of SortDialog02 (total, time, date). Each row has two choices, 1/2, 3/4 and 5/6,
 * the second one when the dialog is set to descending; the choice is kept under the row's key
 * (dxsx, scsx, rqsx), which the dialog reads for the row icons.
 */
class SortSourceClickListener(
    private val dialog: SortDialog02,
    private val context: Context,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val key = when (type) {
            0 -> "dxsx"
            1 -> "scsx"
            else -> "rqsx"
        }
        // For example, type 1 gives 3 ascending and 4 descending. Every type above 1 shares the
        // rqsx key.
        val choice = type * 2 + if (dialog.descending) 2 else 1
        // The value comes first and the key second; the choice is stored as text.
        PreferenceStore.putValue(choice.toString(), key)
        dialog.selectedSort = choice
        dialog.sortChanged = true
        // The listener is told before the dialog closes.
        dialog.sortListener.onSortSelected(choice)
        dialog.dismiss()
    }
}
