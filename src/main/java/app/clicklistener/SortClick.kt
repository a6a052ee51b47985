/*
 * Sort dialog button handler: type 0 calls dialog.sortListener.onSortChange, which must be set,
 * and then flips dialog.descending; any other type dismisses. The listener runs before the flag
 * flips, so it sees the old direction if it reads descending.
 */
package app.clicklistener

import android.view.View
import com.solvalin.fastcompre.tools.view.SortDialog02

class SortClick(private val dialog: SortDialog02, private val type:Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
               var isDescending= dialog.descending
                var sortListener= dialog.sortListener!!
                if(isDescending==true) {
                    //处于降序状态，转为升序
                    sortListener.onSortChange()
                    dialog.descending=false
                }else{
                    sortListener.onSortChange()
                    dialog.descending=true
                }
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
