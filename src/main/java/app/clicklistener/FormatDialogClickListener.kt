/*
 * Handles the confirm and cancel buttons of a FormatDialog: mode 0 hands the selected format to
 * formatListener and closes, and any other mode closes without a choice. selectedFormat is set by
 * FormatItemClickListener when an item is tapped. Both closing paths put the confirm button back
 * to its prompt background and text and clear the adapter highlight, so a reopened dialog shows no
 * selection.
 */
package app.clicklistener

import android.content.Context
import android.view.View
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.tools.view.FormatDialog
import com.solvalin.fastcompre.ui.video.VideoFormatActivity
import util.ToastUtils

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FormatDialogClickListener(private val dialog:FormatDialog, activity:VideoFormatActivity, private val mode:Int):View.OnClickListener {
    private val context:Context=activity

    override fun onClick(view:View?){
        // 对话框自身也有 context，这里用的是传入的 Activity
        val context=this.context
        when(mode){
            0->{
                with(dialog){
                    // A null selection, or one whose fileName is null or empty, counts as no
                    // choice: the toast shows and the dialog stays open.
                    if(selectedFormat!=null&&selectedFormat!!.fileName!=null&&selectedFormat!!.fileName!=""){
                        binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                        binding.convertBtn.text="选择目标格式"
                        dialog.formatListener.onTargetFormatSelected(selectedFormat!!)
                        formatAdapter!!.setSelectedPosition(-1)
                        // A blank pick after submitting, so a repeat confirm without a new pick shows
                        // the toast; the list's own item keeps its name.
                        selectedFormat=FormatBean("")
                        dialog.dismiss()
                    }else{
                        ToastUtils.show(context,"请选择目标格式！！")
                    }
                }
            }
            else->{
                with(dialog){
                    formatAdapter!!.setSelectedPosition(-1)
                    binding.convertBtn.background=context.getDrawable(R.drawable.bg_circle_10)
                    binding.convertBtn.text="选择目标格式"
                    dialog.dismiss()
                }
            }
        }
    }
}
