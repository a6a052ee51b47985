/*
 * Handles the reply to a password lookup for a ReNameUnZipDialog. A reply that carries a password
 * has that password written into the dialog's inputText. A failure, a null reply or a reply
 * without data shows a short, centered "password not found" toast instead. The toast reuses the
 * single Toast stored in ToastUtils.toast: it is created on first use and only has its text
 * replaced after that.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import util.ToastUtils
import com.solvalin.fastcompre.bean.QueryPassBean
import com.solvalin.fastcompre.net.ApiObserver
import com.solvalin.fastcompre.net.ApiResponse

class Md5ResultObserver(val context: Context?,val dialog:ReNameUnZipDialog): ApiObserver<QueryPassBean>() {
    override fun onFailure(code: Int, message: String?) {
        // When context is null, nothing is shown at all.
        context?.let {
            val toast = ToastUtils.toast
            if (toast == null) {
                val toast: Toast = Toast.makeText(it, "未找到相关密码！", Toast.LENGTH_SHORT)
                ToastUtils.toast = toast
            } else {
                toast.setText("未找到相关密码！")
            }
            // The !! cannot fail here, because the branch above has just ensured that
            // ToastUtils.toast is set.
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
    }

    override fun onSuccess(data: ApiResponse<QueryPassBean>?) {
        // A reply without a body, or with a null data field, is treated the same as a failure.
        if (data==null||data.data==null){
            context?.let {
                val toast = ToastUtils.toast
                if (toast == null) {
                    val toast: Toast = Toast.makeText(it, "未找到相关密码！", Toast.LENGTH_SHORT)
                    ToastUtils.toast = toast
                } else {
                    toast.setText("未找到相关密码！")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
        }else{
            // A successful lookup shows no toast; it only fills the input field.
            dialog.binding.inputText.setText(data.data!!.password)
        }

    }


}
