/*
 * Buttons of the unzip rename dialog: type 0 dismisses it, and any other type toggles passEnabled
 * and sets viewCheck to check_1 when on or check_2 when off. RenameUnZipClick passes passEnabled
 * to onConfirm in its non-zero type.
 */
package app.clicklistener

import android.view.View
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.view.ReNameUnZipDialog

class UnZipDialogClick(
    private val dialog: ReNameUnZipDialog,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                if (dialog.passEnabled) {
                    dialog.passEnabled = false
                    dialog.binding?.viewCheck?.setImageResource(R.drawable.check_2)
                } else {
                    dialog.passEnabled = true
                    dialog.binding?.viewCheck?.setImageResource(R.drawable.check_1)
                }
            }
        }
    }
}
