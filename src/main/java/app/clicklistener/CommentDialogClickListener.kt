/*
 * Routes a CommentDialog click by mode: 0 only dismisses the dialog, while any other value first
 * calls listener.onDiscuss() and then dismisses, so the callback runs while the dialog is still
 * showing.
 */
package app.clicklistener

import android.view.View
import com.solvalin.fastcompre.tools.view.CommentDialog

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class CommentDialogClickListener(private val dialog:CommentDialog, private val mode:Int):View.OnClickListener {

    override fun onClick(view:View?){
        when(mode){
            0->{
                with(dialog){dialog.dismiss()}
            }
            else->{
                with(dialog){
                    dialog.listener.onDiscuss()
                    dialog.dismiss()
                }
            }
        }
    }
}
