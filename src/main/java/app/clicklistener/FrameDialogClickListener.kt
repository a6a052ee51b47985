/*
 * Handles clicks in a FrameDialog, in the same shape as the bit-rate listener but for frame rates:
 * mode 0 enters custom-input mode, mode 1 confirms a choice through frameListener.onFrameSelected,
 * and any other mode cancels. The editable flag decides whether mode 1 sends the preset stored in
 * selectedFrame by FormatItemClickListener or a new FormatBean built from the typed text. Each
 * path that closes the dialog puts the confirm button back to the frame-rate prompt and clears the
 * adapter highlight.
 */
package app.clicklistener

import android.content.Context
import android.view.View
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.tools.view.FrameDialog
import com.solvalin.fastcompre.ui.video.VideoFormatActivity
import util.ToastUtils

@Suppress("SetTextI18n", "UNUSED_EXPRESSION", "LocalVariableName")
class FrameDialogClickListener(private val dialog:FrameDialog, activity:VideoFormatActivity, private val mode:Int):View.OnClickListener {
    /**
     * Kept as a Context so resources, drawables and toasts come from the activity instead of the
     * dialog.
     */
    private val context:Context=activity

    override fun onClick(view:View?){
        // 对话框自身也有 context，这里用的是传入的 Activity
        val context=this.context
        when(mode){
            0->{
                with(dialog){
                    // Clearing the highlight before enabling the field shows that the typed value,
                    // not the list, will be used; selectedFrame keeps its old value.
                    frameAdapter!!.setSelectedPosition(-1)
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
                    if(!editable){
                        // A preset whose fileName is null or empty, including the blank bean left
                        // by an earlier confirm, gives the toast and keeps the dialog open.
                        if(selectedFrame.fileName!=null&&selectedFrame.fileName!=""){
                            frameAdapter!!.setSelectedPosition(-1)
                            frameListener.onFrameSelected(selectedFrame)
                            // A blank pick marks the choice as consumed, so confirming again
                            // needs a new selection; the list's own item keeps its name.
                            selectedFrame=FormatBean("")
                            // 关闭对话框
                            dismiss()
                            binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                            binding.convertBtn.text="请选择帧率"
                        }else{
                            ToastUtils.show(context,"请选择帧率！！")
                        }
                    }else{
                        // With custom input on, the field's text goes into a new FormatBean as
                        // typed, with no check beyond being non-empty.
                        if(binding.editFrame.text.toString()!=null&&binding.editFrame.text.toString()!=""){
                            binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                            binding.convertBtn.text="请选择帧率"
                            frameAdapter!!.setSelectedPosition(-1)
                            frameListener.onFrameSelected(FormatBean(binding.editFrame.text.toString()))
                            //清空editTect
                            binding.editFrame.setText("")
                            // 关闭对话框
                            dismiss()
                        }else{
                            ToastUtils.show(context,"请选择帧率！！")
                        }
                    }
                }
            }
            else->{
                with(dialog){
                    binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                    binding.convertBtn.text="请选择帧率"
                    frameAdapter!!.setSelectedPosition(-1)
                    // Clearing the field keeps a cancelled custom value from showing when the
                    // dialog opens again, while editable stays as it was.
                    binding.editFrame.setText("")
                    dismiss()
                }
            }
        }
    }
}
