/*
 * A bottom-anchored dialog that cannot be cancelled and is used to pick a frame rate from a
 * four-column grid of FormatBean entries. A text field's focusability is fixed during
 * construction. The text view, the confirm button and the close area each go to a
 * FrameDialogClickListener, with codes 0, 1 and 2. The activity passed second is stored as the
 * OnFrameSelectedListener. frames is the list given to the adapter, list aliases that property,
 * and adapter always returns frameAdapter.
 */
package com.solvalin.fastcompre.tools.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.FrameDialogClickListener
import app.clicklistener.FormatItemClickListener
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FlagDialgItemAdapter
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.databinding.FrameDialogBinding
import com.solvalin.fastcompre.ui.video.VideoFormatActivity

@SuppressLint("ResourceAsColor")
class FrameDialog(activity: VideoFormatActivity, mOnDiaLogClickListener: VideoFormatActivity) :
    BaseBindingDialog<FrameDialogBinding>(activity) {
    /**
     * 帧率监听
     */
    val frameListener: OnFrameSelectedListener

    /**
     * Read only once, inside init, where it still holds false. Setting it later does not change
     * the edit field's focusability by itself.
     */
    var editable: Boolean = false

    var selectedFrame = FormatBean("")
    var frames = ArrayList<FormatBean>()
    /**
     * Delegated to frames, so both names refer to the same property.
     */
    var list: ArrayList<FormatBean> by this::frames
    val frameAdapter: FlagDialgItemAdapter
    val adapter: FlagDialgItemAdapter? get() = frameAdapter

    init {
        this.frameListener = mOnDiaLogClickListener
        // Back presses and outside taps do not dismiss this dialog, so closing it depends on the
        // click listeners.
        setCancelable(false)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogSlide_Animation)
        // Zeroed padding lets the full-width layout reach the screen edges.
        window?.decorView?.setPadding(0,0,0,0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)

        binding.videoFrameList.layoutManager = GridLayoutManager(activity,4)
        (binding.videoFrameList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        frameAdapter=com.solvalin.fastcompre.adapter.FlagDialgItemAdapter(activity)
        binding.videoFrameList.adapter=frameAdapter
        frameAdapter.submitList(frames)
        // Code 2 tells the shared FormatItemClickListener that taps come from the frame list.
        frameAdapter.setOnItemClickListener(FormatItemClickListener(this,activity, 2))

        // Property initializers run before this block, so editable is false here and the else
        // branch always runs during construction.
        if (editable) {
            binding.editFrame.isFocusable= true
            binding.editFrame.isFocusableInTouchMode = true
        } else {
            binding.editFrame.isFocusable = false
            binding.editFrame.isFocusableInTouchMode = false
        }

        // The codes 0, 1 and 2 are how FrameDialogClickListener tells the text, confirm and close
        // controls apart.
        binding.myText.setOnClickListener(FrameDialogClickListener(this,activity,
            0))
        binding.convertBtn.setOnClickListener(FrameDialogClickListener(this,activity,
            1))
        binding.closeDialogLay.setOnClickListener(FrameDialogClickListener(this,activity,
            2))
    }


    interface OnFrameSelectedListener {
        fun onFrameSelected( formatBean: FormatBean);
    }
    companion object {
        //默认标志
        const val UNSET_FLAG= 0
    }


}
