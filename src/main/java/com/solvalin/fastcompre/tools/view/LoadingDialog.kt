/*
 * A loading dialog that neither the back key nor an outside tap can dismiss, so the code that
 * shows it must also dismiss it.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogLoadBinding

//加载对话框提示
class LoadingDialog(context: Context) : BaseBindingDialog<DialogLoadBinding>(context) {

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
