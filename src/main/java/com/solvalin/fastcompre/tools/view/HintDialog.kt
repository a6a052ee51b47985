/*
 * A cancellable, full-width message dialog. showMessage writes the given text into viewMsg and
 * then shows the dialog, and message is a shorthand for it. The confirm button is handled by
 * ClickActionHandler with code 1.
 */
package com.solvalin.fastcompre.tools.view

import android.view.WindowManager
import app.dispatch.ClickActionHandler
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogHintBinding

class HintDialog(context: BaseActivityKt<*>) : BaseBindingDialog<DialogHintBinding>(context){

    init {
        setCancelable(true)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        );
        // Code 1 selects the hint dialog's confirm action inside the shared ClickActionHandler.
        binding.viewConfirm.setOnClickListener(ClickActionHandler(this,1))
    }

    companion object {
        const val DEFAULT_FLAG= 0
    }

    fun showMessage(message: String){
        binding.viewMsg.text=message
        this.show()
    }

    fun message(message: String) = showMessage(message)
}
