/*
 * Shows the dialog's inputText field when the switch is checked and removes it from the layout
 * (GONE) when unchecked.
 */
package app.clicklistener

import android.view.View
import android.widget.CompoundButton
import com.solvalin.fastcompre.tools.view.ReNameZipDialog

class InputVisibilityListener(private val dialog: ReNameZipDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // 选中状态，显示密码输入框
            dialog.binding?.inputText!!.visibility = View.VISIBLE
        } else {
            // 取消选中状态，隐藏密码输入框
            dialog.binding?.inputText!!.visibility = View.GONE
        }
    }
}
