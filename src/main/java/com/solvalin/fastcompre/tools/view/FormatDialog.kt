/*
 * A bottom-anchored dialog for the video format screen that shows FormatBean entries in a
 * four-column grid and passes item taps, the confirm button and the close area to listener objects
 * built from this dialog and the activity. The activity given as the second argument serves as the
 * OnFormatSelectedListener. formats is the list handed to the adapter in init, and list is an
 * alias of that property. Only init calls submitList, so assigning a new list to formats or list
 * afterwards does not give it to the adapter.
 */
package com.solvalin.fastcompre.tools.view

import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.FormatDialogClickListener
import app.clicklistener.FormatItemClickListener
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FlagDialgItemAdapter
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.databinding.DialogAudioShareBinding
import com.solvalin.fastcompre.ui.video.VideoFormatActivity

//选择格式化的类型
class FormatDialog(activity: VideoFormatActivity, mOnDiaLogClickListener: VideoFormatActivity) :
    BaseBindingDialog<DialogAudioShareBinding>(activity){
    var formats= ArrayList<FormatBean>()
    /**
     * Delegated to the formats property, so reading or writing list reads or writes formats
     * itself.
     */
    var list: ArrayList<FormatBean> by this::formats
    /**
     * Holds the activity passed as the second argument; the selected format is reported back
     * through onTargetFormatSelected.
     */
    val formatListener:OnFormatSelectedListener
    var selectedFormat= FormatBean("")
    val formatAdapter: FlagDialgItemAdapter
    /**
     * Typed as nullable, but it always returns formatAdapter, which is set once init has run.
     */
    val adapter: FlagDialgItemAdapter? get() = formatAdapter

    init {
        this.formatListener=mOnDiaLogClickListener
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogSlide_Animation)
        // Zeroing the decor view padding lets the MATCH_PARENT width reach the screen edges
        // instead of being inset by the window background's padding.
        window?.decorView?.setPadding(0,0,0,0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        //初始化RecyclerView列表 以及选项
        binding.videoFormatList.layoutManager = GridLayoutManager(activity,4)
        (binding.videoFormatList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        formatAdapter=com.solvalin.fastcompre.adapter.FlagDialgItemAdapter(activity)
        binding.videoFormatList.adapter=formatAdapter
        formatAdapter.submitList(formats)
        // Item taps use FormatItemClickListener with code 1; FrameDialog uses code 2 with the same
        // class.
        formatAdapter.setOnItemClickListener(FormatItemClickListener(this,activity, 1))
        formatAdapter.submitList(formats)
        //确定选择格式化的类型
        binding.convertBtn.setOnClickListener(FormatDialogClickListener(this,activity,
            0))
        //取消选择格式化的类型
        binding.closeDialogLay.setOnClickListener(FormatDialogClickListener(this, activity, 1))
    }

    companion object {
        //默认标志
        const val UNSET_FLAG= 0
    }

    //格式选择的监听
    interface OnFormatSelectedListener {
        fun onTargetFormatSelected(formatBean: FormatBean);
    }
}
