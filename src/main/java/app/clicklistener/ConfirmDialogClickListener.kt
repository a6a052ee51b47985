/*
 * Forwards a ConfirmDialog button click by mode, 0 to listener.onConfirm() and any other value to
 * listener.onCancel(), then dismisses the dialog; unlike ConfirmDialog02, the listener is called
 * directly with no ?. step.
 */
package app.clicklistener

import android.view.View
import com.solvalin.fastcompre.tools.view.ConfirmDialog

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ConfirmDialogClickListener(private val dialog:ConfirmDialog, private val mode:Int):View.OnClickListener {

    override fun onClick(view:View?){
        when(mode){
            0->{
                with(dialog){
                    dialog.listener.onConfirm()
                    dialog.dismiss()
                }
            }
            else->{
                with(dialog){
                    dialog.listener.onCancel()
                    dialog.dismiss()
                }
            }
        }
    }
}
