/*
 * A dialog for naming the folder that an archive is extracted into. It pre-fills inputName with a
 * timestamped name, and depending on showPass it shows either the password bar or the plain
 * confirm button. Both confirm buttons go to RenameUnZipClick with codes 0 and 1. Close and
 * share-password go to UnZipDialogClick with codes 0 and 1. Find-password sends a lookup through
 * RenameSubmitClick, and Md5ResultObserver writes the result back into inputText.
 */
package com.solvalin.fastcompre.tools.view

import android.view.View
import android.view.WindowManager
import app.clicklistener.RenameSubmitClick
import app.clicklistener.RenameUnZipClick
import app.clicklistener.UnZipDialogClick
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogRenameUnZipBinding
import com.solvalin.fastcompre.ui.files.UnZipFileActivity
import java.text.SimpleDateFormat
import java.util.Date

//重命名解压缩的文件夹
class ReNameUnZipDialog(activity: UnZipFileActivity,filePath:String,showPass:Boolean,mOnDiaLogClickListener: OnUnZipRenameListener) : BaseBindingDialog<DialogRenameUnZipBinding>(activity){

    val unZipListener: OnUnZipRenameListener
    var passEnabled=true
    init {
        setCancelable(true)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        unZipListener = mOnDiaLogClickListener
        val date = Date(System.currentTimeMillis())
        // The pattern yields 8 date digits, an underscore and 6 time digits, in the default locale
        // and time zone. The name is that 15-character stamp followed by the extract suffix.
        val format = SimpleDateFormat("yyyyMMdd_HHmmss")
        val unZipName = format.format(date) + "文件解压"
        // Exactly one of the two confirm areas is visible, so only one RenameUnZipClick code can
        // be triggered per dialog.
        if (showPass){
            binding.viewBottomPass.visibility=View.VISIBLE
            binding.viewConfirm.visibility=View.GONE
        }else{
            binding.viewBottomPass.visibility=View.GONE
            binding.viewConfirm.visibility=View.VISIBLE
        }

        binding.run {
            inputName.setText(unZipName)
            viewConfirm.setOnClickListener(RenameUnZipClick(this@ReNameUnZipDialog,activity,
                0))

            viewConfirmBom.setOnClickListener(RenameUnZipClick(this@ReNameUnZipDialog,activity, 1))

            viewClose.setOnClickListener(UnZipDialogClick(this@ReNameUnZipDialog, 0))

            viewSharePass.setOnClickListener(UnZipDialogClick(this@ReNameUnZipDialog,
                1), )

            // Looks up a stored password for filePath; the result is written into inputText by
            // Md5ResultObserver.
            viewFindPass.setOnClickListener(RenameSubmitClick(filePath,
                this@ReNameUnZipDialog,activity))
        }
    }
    companion object {
        //默认标志
        const val UNSET_FLAG= 0
    }

    interface OnUnZipRenameListener {
        /**
         * Receives the folder name, the password and whether the password should be saved.
         */
        fun onConfirm(text: String,password: String,isSave:Boolean)
    }


}
