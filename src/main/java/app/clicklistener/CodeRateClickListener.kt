/*
 * Handles clicks in a CodeRateDialog, with the constructor's mode choosing the action: 0 switches
 * the dialog into custom-input mode, 1 confirms a bit rate through the dialog's rateListener, and
 * any other value cancels. The dialog's editable flag is the shared state that picks the confirm
 * path; it is set here in mode 0 and cleared by FormatItemClickListener when a list item is
 * tapped. Each path resets the adapter selection to -1, and the paths that close the dialog put
 * the confirm button back to its prompt background and text, so a reopened dialog starts
 * unselected.
 */
package app.clicklistener

import android.content.Context
import android.view.View
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.tools.view.CodeRateDialog
import com.solvalin.fastcompre.ui.video.VideoFormatActivity
import util.ToastUtils

@Suppress("SetTextI18n", "UNUSED_EXPRESSION", "LocalVariableName")
class CodeRateClickListener(private val dialog:CodeRateDialog, activity:VideoFormatActivity, private val mode:Int):View.OnClickListener {
    /**
     * Kept as a plain Context so resources, drawables and toasts come from the activity rather
     * than from the dialog.
     */
    private val context:Context=activity

    override fun onClick(view:View?){
        // 对话框自身也有 context，这里用的是传入的 Activity
        val context=this.context
        when(mode){
            0->{
                with(dialog){
                    // Clearing the list highlight first makes a preset picked earlier no longer
                    // look active once the custom field takes over, though selectedFormat itself
                    // keeps its old value.
                    adapter!!.setSelectedPosition(-1)
                    // 切换布局为可编辑
                    if(!editable){
                        editable=true
                        binding.myselfSoultion.setBackgroundResource(R.drawable.bg_circle)
                        binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle)
                        binding.convertBtn.text="确认"
                        val colorStateList=context.resources.getColorStateList(R.color.white)
                        binding.myText.setTextColor(colorStateList)
                        binding.editFrame.isFocusable = true
                        binding.editFrame.isFocusableInTouchMode = true
                    }
                }
            }
            1->{
                with(dialog){
                    // When not editable the confirm sends the preset in selectedFormat; when
                    // editable it sends the typed text instead, and any preset still stored in
                    // selectedFormat is ignored.
                    if(!editable){
                        if(selectedFormat.fileName!=null&&selectedFormat.fileName!=""){
                            adapter!!.setSelectedPosition(-1)
                            rateListener.onBitrateSelected(selectedFormat)
                            // A blank pick marks the preset as used, so a second confirm
                            // without a new pick shows the toast; the list's own item keeps its name.
                            selectedFormat=FormatBean("")
                            // 关闭对话框
                            dismiss()
                            binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                            binding.convertBtn.text="请选择码率"
                        }else{
                            ToastUtils.show(context,"请选择码率！！")
                        }
                    }else{
                        // An empty field only shows the toast, leaving the dialog open and the
                        // adapter selection untouched.
                        if(binding.editFrame.text.toString()!=null&&binding.editFrame.text.toString()!=""){
                            binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                            binding.convertBtn.text="请选择码率"
                            adapter!!.setSelectedPosition(-1)
                            rateListener.onBitrateSelected(FormatBean(binding.editFrame.text.toString()))
                            //清空editTect
                            binding.editFrame.setText("")
                            // 关闭对话框
                            dismiss()
                        }else{
                            ToastUtils.show(context,"请选择码率！！")
                        }
                    }
                }
            }
            else->{
                with(dialog){
                    binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                    // This cancel path shows the bit-rate prompt text used elsewhere in this
                    // class.
                    binding.convertBtn.text="请选择码率"
                    adapter!!.setSelectedPosition(-1)
                    binding.editFrame.setText("")
                    dismiss()
                }
            }
        }
    }
}
