/*
 * A dialog that collects the settings for building an archive from the paths in zipListPast. It
 * pre-fills inputName with a timestamped name, takes the compression type from the rgStyle radio
 * group, and shows or hides the password input according to switchButton. compressType, password,
 * fileName and path are mutable state that the listener objects can fill in. Confirm goes to
 * RenameSubmitClick together with the path list, and close goes to ClickActionHandler with code 3.
 * The companion show builds the dialog from a FragmentManager's host and shows it.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.clicklistener.InputVisibilityListener
import app.clicklistener.RenameSubmitClick
import app.clicklistener.SelectionChangeListener
import app.dispatch.ClickActionHandler
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.databinding.DialogRenameZipBinding
import java.text.SimpleDateFormat
import java.util.Date

//文件,压缩文件样式
class ReNameZipDialog(context: Context,zipListPast:java.util.ArrayList<String>,mOnDiaLogClickListener: OnZipConfirmListener) : BaseBindingDialog<DialogRenameZipBinding>(context) {

    val mListener: OnZipConfirmListener
    /**
     * Holds "zip" until the radio group reports a different choice.
     */
    var compressType="zip"
    var password = ""
    var fileName=""
    /** The archive to write (Download/fastcompre/Zip_List/<name>.<type>), set on submit. */
    var path = ""
    init {
        setCancelable(true)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT);

        mListener = mOnDiaLogClickListener

        binding.apply {
            rgStyle.setOnCheckedChangeListener(SelectionChangeListener(this@ReNameZipDialog,0))
            switchButton.setOnCheckedChangeListener(InputVisibilityListener(this@ReNameZipDialog))
            //设置默认编辑名称
            val date = Date(System.currentTimeMillis())
            // Same 15-character yyyyMMdd_HHmmss stamp as the unzip dialog, here followed by the
            // compress suffix.
            val format = SimpleDateFormat("yyyyMMdd_HHmmss")
            val zipName=format.format(date) +"文件压缩"
            inputName.setText(zipName)

            viewConfirm.setOnClickListener(RenameSubmitClick(this@ReNameZipDialog,context,zipListPast))
            viewClose.setOnClickListener(ClickActionHandler(this@ReNameZipDialog, 3))

        }
    }
    companion object {
        //默认标志
        const val UNSET_FLAG= 0

        /**
         * Opens the dialog over the manager's host activity for the given paths.
         */
        fun show(fragmentManager: FragmentManager, listener: OnZipConfirmListener, paths: java.util.ArrayList<String>): ReNameZipDialog {
            // Throws if the manager has no host, and also throws if the host object is not a
            // Context.
            val dialog = ReNameZipDialog(fragmentManager.host!!.onGetHost() as Context, paths, listener)
            dialog.showHint("文件压缩")
            return dialog
        }
    }

    interface OnZipConfirmListener {
        fun onZipConfirm(fileName:String, compress_type:String, password:String,isChange: String );
    }

    fun showHint(hint: String){
        // The title hint is the fixed compress text whatever hint is passed, so show(hint) and
        // showHint(hint) look the same for any argument.
        binding.tvTitle.hint="文件压缩"
        this.show()
    }

    /**
     * An overload of Dialog.show that takes a String; the no-argument show is still the one that
     * displays the window.
     */
    fun show(hint: String) = showHint(hint)



}
