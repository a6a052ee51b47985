/*
 * Forwards a ConfirmDialog02 button click: mode 0 calls callback.onConfirm() and any other mode
 * callback.onClose(); the ?. call skips the callback when none is set, and the dialog is dismissed
 * either way.
 */
package app.clicklistener

import android.view.View
import com.solvalin.fastcompre.tools.view.ConfirmDialog02

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ConfirmDialog02ClickListener(private val dialog:ConfirmDialog02, private val mode:Int):View.OnClickListener {

    override fun onClick(view:View?){
        when(mode){
            0->{
                with(dialog){dialog.callback?.onConfirm()
                    dialog.dismiss()
                }
            }
            else->{
                with(dialog){dialog.callback?.onClose()
                    dialog.dismiss()
                }
            }
        }
    }
}
