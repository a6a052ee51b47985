/*
 * Switches the resolution dialog between the resoutionText option and custom width/height entry,
 * with type choosing the button's role. Type 0 turns on custom entry: selectedIndex becomes 1, and
 * the custom button and both edit fields are highlighted and made focusable. Type 1 restores the
 * resoutionText styling, clears both edit fields, hides the keyboard, resets selectedIndex to 0
 * and dismisses the dialog. Any other type does the same restyling without clearing text or
 * dismissing, and only while selectedIndex is not 0.
 */
package app.clicklistener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.R as AppR
import com.solvalin.fastcompre.tools.view.ResoutionDialog
import com.solvalin.fastcompre.ui.video.VideoFormatActivity

class ResolutionClick(
    private val dialog: ResoutionDialog,
    private val context: VideoFormatActivity,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // selectedIndex 1 marks custom entry as chosen. The other branches reset it to 0,
                // and the last branch reads it to decide whether to act.
                dialog.selectedIndex = 1
                dialog.resolutionAdapter!!.setSelectedPosition(-1)
                dialog.binding?.resoutionText?.setBackgroundResource(AppR.drawable.transparent_background)
                // The color resource is resolved to its color value.
                dialog.binding?.resoutionText?.setTextColor(context.resources.getColor(R.color.black))
                // Because of the editable guard, the highlight and focus changes run only on the
                // first tap after editing was off, and repeat taps only restyle resoutionText.
                if (!dialog.editable) {
                    dialog.editable = true
                    dialog.binding?.myselfSoultion?.setBackgroundResource(AppR.drawable.btn_red_shape_bg)
                    val colorStateList2 = context.resources.getColorStateList(R.color.white)
                    dialog.binding?.myText?.setTextColor(colorStateList2)
                    // Both focus flags are set, since the other branches clear both and the fields
                    // would not take touch focus otherwise.
                    dialog.binding?.editHigh?.isFocusable = true
                    dialog.binding?.editHigh?.isFocusableInTouchMode = true
                    dialog.binding?.editWidth?.isFocusable = true
                    dialog.binding?.editWidth?.isFocusableInTouchMode = true
                }
            }
            1 -> {
                dialog.editable = false
                val colorStateList = context.resources.getColorStateList(R.color.white)
                dialog.binding?.resoutionText?.setBackgroundResource(AppR.drawable.btn_red_shape_bg)
                dialog.binding?.resoutionText?.setTextColor(colorStateList)
                dialog.resolutionAdapter!!.setSelectedPosition(-1)
                dialog.binding?.myselfSoultion?.setBackgroundResource(AppR.drawable.transparent_background)
                dialog.binding?.myText?.setTextColor(context.resources.getColor(R.color.black))
                // Focus is switched off and the text is blanked, so any typed custom size is
                // discarded when the dialog closes this way.
                dialog.binding?.editHigh?.isFocusable = false
                dialog.binding?.editHigh?.isFocusableInTouchMode = false
                dialog.binding?.editHigh?.setText("")
                dialog.binding?.editWidth?.isFocusable = false
                dialog.binding?.editWidth?.isFocusableInTouchMode = false
                dialog.binding?.editWidth?.setText("")
                //隐藏键盘
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The click must come from a real view, because its window token is needed to hide
                // the keyboard.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                dialog.selectedIndex=0
                dialog.dismiss()
            }
            else -> {
                dialog.editable = false
                // Nothing happens unless custom entry is active. Unlike type 1, this keeps the
                // typed width and height and leaves the dialog open.
                if (dialog.selectedIndex != 0) {
                    val colorStateList = context.resources.getColorStateList(R.color.white)
                    dialog.binding?.resoutionText?.setBackgroundResource(AppR.drawable.btn_red_shape_bg)
                    dialog.binding?.resoutionText?.setTextColor(colorStateList)
                    dialog.resolutionAdapter!!.setSelectedPosition(-1)
                    dialog.binding?.myselfSoultion?.setBackgroundResource(AppR.drawable.transparent_background)
                    dialog.binding?.myText?.setTextColor(context.resources.getColor(R.color.black))
                    dialog.binding?.editHigh?.isFocusable = false
                    dialog.binding?.editHigh?.isFocusableInTouchMode = false
                    dialog.binding?.editWidth?.isFocusable = false
                    dialog.binding?.editWidth?.isFocusableInTouchMode = false
                    //隐藏键盘
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                    dialog.selectedIndex=0
                }
            }
        }
    }
}
