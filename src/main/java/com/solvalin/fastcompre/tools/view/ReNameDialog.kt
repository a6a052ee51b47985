/*
 * A cancellable, full-width rename dialog. showWithTitleAndHint sets the title and the input hint
 * and then shows the dialog, and showDialog calls it with a fixed rename title. The confirm button
 * goes to ClickHandler with code 4 and the close button to ClickActionHandler with code 2.
 * listener keeps the OnRenameListener given at construction.
 */
package com.solvalin.fastcompre.tools.view

import android.view.WindowManager
import app.dialogs.ClickHandler
import app.dispatch.ClickActionHandler
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogRenameBinding

//文件重命名对话框提示函数
class ReNameDialog(context:BaseActivityKt<*>, mOnDiaLogClickListener: OnRenameListener) : BaseBindingDialog<DialogRenameBinding>(context) {
    //输入重命名接口
    val listener: OnRenameListener
    init {
        setCancelable(true)
        listener=mOnDiaLogClickListener
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT);
        binding.apply {
            // Inside apply, this is the binding, so the dialog has to be named as
            // this@ReNameDialog.
            viewConfirm.setOnClickListener(ClickHandler(4,this@ReNameDialog,context))

            viewClose.setOnClickListener(ClickActionHandler(this@ReNameDialog,2))
        }
    }
    companion object{
        //设置默认值
        const val UNSET_FLAG=0
    }

    interface OnRenameListener {
        fun onRename(text:String);
    }


    fun showWithTitleAndHint(title:String,hint:String){
        binding.tvTitle.text=title
        binding.inputText.hint=hint
        this.show()
    }

    fun showDialog(hint: String) = showWithTitleAndHint("文件重命名", hint)
}
