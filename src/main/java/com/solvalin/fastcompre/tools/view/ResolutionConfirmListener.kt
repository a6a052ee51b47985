/*
 * Confirm-button handler for the resolution dialog: it reads the dialog's selected mode, reports a
 * resolution or format to the dialog's resolutionListener, then resets the dialog's fields and
 * dismisses it. Mode 0 passes the dialog's own width and height text, mode 1 validates and clamps
 * the two edit fields, and mode 2 forwards the chosen format. The reset at the end runs only when
 * no early return happened, so the dialog stays open if a custom field is empty.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.databinding.ResoutionDialogBinding
import com.solvalin.fastcompre.ui.video.VideoFormatActivity
import util.ToastUtils

class ResolutionConfirmListener(
    private val dialog: ResoutionDialog,
    activity: VideoFormatActivity
) : View.OnClickListener {
    private val context: Context = activity
    override fun onClick(view: View) {
        val resolutionListener = dialog.resolutionListener
        // selectedIndex picks the source; any value other than 0, 1 or 2 reports nothing but still
        // resets and dismisses.
        when (dialog.selectedIndex) {
            0 -> {
                val width = dialog.widthText
                val height = dialog.heightText
                resolutionListener.onCustomResolution("$width*$height")
            }

            1 -> {
                // Leaving either field empty shows a toast and returns before the reset, so the
                // dialog keeps its input and stays open.
                if (dialog.binding.editWidth.text.toString() == ""
                    || dialog.binding.editHigh.text.toString() == ""
                ) {
                    ToastUtils.showToast(context, "")
                    return
                } else {
                    if (dialog.binding.editWidth.text.toString() != null
                        && dialog.binding.editWidth.text.toString() != ""
                    ) {
                        val width: Int = dialog.binding.editWidth.text.toString().toInt()
                        // Clamping writes into the field and keeps the range 480..1920; typing 300
                        // turns the field into "480".
                        if (width < 480) {
                            dialog.binding.editWidth.setText("480")
                        }
                        if (width > 1920) {
                            dialog.binding.editWidth.setText("1920")
                        }
                    }
                    if (dialog.binding.editHigh.text.toString() != null
                        && dialog.binding.editHigh.text.toString() != ""
                    ) {
                        val height: Int = dialog.binding.editHigh.text.toString().toInt()
                        if (height < 480) {
                            dialog.binding.editHigh.setText("480")
                        }
                        if (height > 1920) {
                            dialog.binding.editHigh.setText("1920")
                        }
                    }
                    // The text is read again after clamping, so a width of 300 and a height of
                    // 2000 are reported as "480*1920".
                    val width = dialog.binding.editWidth.text
                    val height = dialog.binding.editHigh.text
                    resolutionListener.onCustomResolution("$width*$height")
                }
            }

            2 -> {
                resolutionListener.onFormatSelected(dialog.selectedFormat)
            }
        }
        // From here on the dialog returns to its default state: not editable, the custom fields
        // cleared and unfocusable, and no list item selected.
        dialog.editable = false
        dialog.binding.resoutionText.setBackgroundResource(R.drawable.bg_circle)
        dialog.binding.resoutionText.setTextColor(
            context.resources.getColorStateList(R.color.white)
        )
        // The adapter must already be set, or this throws.
        dialog.resolutionAdapter!!.selectedPosition = -1
        dialog.binding.myselfSoultion.setBackgroundResource(R.drawable.backgroup_blue_line)
        dialog.binding.myText.setTextColor(context.resources.getColorStateList(R.color.black))
        dialog.binding.editHigh.isFocusable = false
        dialog.binding.editHigh.isFocusableInTouchMode = false
        dialog.binding.editHigh.setText("")
        dialog.binding.editWidth.isFocusable = false
        dialog.binding.editWidth.isFocusableInTouchMode = false
        dialog.binding.editWidth.setText("")
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The clicked view's window token closes the keyboard that the edit fields may have
        // opened.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        dialog.selectedIndex = 0
        dialog.dismiss()
    }
}
