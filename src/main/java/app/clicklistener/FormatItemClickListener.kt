/*
 * Handles item taps in the lists of three dialogs, with mode telling which type the
 * BaseBindingDialog is: 0 for CodeRateDialog, 1 for FormatDialog, any other value for FrameDialog.
 * A tap highlights the row, stores formats[position] or frames[position] as the dialog's pending
 * selection and makes the confirm button active; the matching dialog click listener reads that
 * selection on confirm. For the rate and frame dialogs it also clears editable, which makes their
 * confirm path send the preset rather than typed text.
 */
package app.clicklistener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.tools.view.CodeRateDialog
import com.solvalin.fastcompre.tools.view.FormatDialog
import com.solvalin.fastcompre.tools.view.FrameDialog
import com.solvalin.fastcompre.ui.video.VideoFormatActivity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FormatItemClickListener(private val dialog:BaseBindingDialog<*>, activity:VideoFormatActivity, private val mode:Int):BaseQuickAdapter.OnItemClickListener<FormatBean> {
    private val context:Context=activity

    override fun onClick(adapter:BaseQuickAdapter<FormatBean,*>, view: View, position:Int){
        // 对话框自身也有 context，这里用的是传入的 Activity
        val context=this.context
        when(mode){
            // The cast throws ClassCastException when mode does not match the dialog passed in;
            // after it, a smart cast lets the with block reach CodeRateDialog members.
            0->{dialog as CodeRateDialog
                with(dialog){
                    // This local shadows the method's adapter parameter, the list adapter that
                    // reported the tap, with the dialog's own adapter field.
                    val adapter=this.adapter
                    adapter!!.setSelectedPosition(position)
                    selectedFormat=formats[position]
                    editable=false
                    binding.myselfSoultion.setBackgroundResource(R.drawable.backgroup_blue_line)
                    binding.myText.setTextColor(context.resources.getColor(R.color.black))
                    // Removing focusability stops the custom field from taking input until mode 0
                    // of the dialog's click listener turns it back on.
                    binding.editFrame.isFocusable = false
                    binding.editFrame.isFocusableInTouchMode = false
                    //隐藏软键盘
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle)
                    binding.convertBtn.text="确认"
                }
            }
            // This branch touches no editable flag, field focus or keyboard; it only updates the
            // button, the highlight and the selection.
            1->{dialog as FormatDialog
                with(dialog){
                    binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_03)
                    binding.convertBtn.text="确认"
                    val adapter=formatAdapter
                    adapter!!.setSelectedPosition(position)
                    selectedFormat=formats[position]
                }
            }
            else->{dialog as FrameDialog
                with(dialog){
                    frameAdapter!!.setSelectedPosition(position)
                    selectedFrame=frames[position]
                    editable=false
                    binding.myselfSoultion.setBackgroundResource(R.drawable.backgroup_blue_line)
                    binding.myText.setTextColor(context.resources.getColor(R.color.black))
                    binding.editFrame.isFocusable = false
                    binding.editFrame.isFocusableInTouchMode = false
                    //隐藏软键盘
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle)
                    binding.convertBtn.text="确认"
                }
            }
        }
    }
}
