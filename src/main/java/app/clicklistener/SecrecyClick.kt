/*
 * Agree (type 0) or disagree (any other type) button for SecrecyDialog: it reports the choice to
 * dialog.listener, which must be set, then dismisses the dialog.
 */
package app.clicklistener

import android.view.View
import com.solvalin.fastcompre.tools.view.SecrecyDialog

class SecrecyClick(private val dialog: SecrecyDialog,private val type:Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                dialog.listener!!.onAgree()
                dialog.dismiss()
            }
            else -> {
                dialog.listener!!.onDisagree()
                dialog.dismiss()
            }
        }
    }
}
