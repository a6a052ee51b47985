/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen, with a four-column grid of
 * FormatBean entries, an edit field and three buttons. The VideoFormatActivity serves as host, as
 * rateListener and as context for every click handler. Item clicks and button clicks go to shared
 * listener classes that tell their sources apart by an index code.
 */
package com.solvalin.fastcompre.tools.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.CodeRateClickListener
import app.clicklistener.FormatItemClickListener
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FlagDialgItemAdapter
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.databinding.DialogCodeRateBinding
import com.solvalin.fastcompre.ui.video.VideoFormatActivity

@SuppressLint("ResourceAsColor")
class CodeRateDialog(
    activity: VideoFormatActivity, listener: VideoFormatActivity,
) : BaseBindingDialog<DialogCodeRateBinding>(activity) {

    val rateListener: RateSelectListener
    var formats: ArrayList<FormatBean> = ArrayList<FormatBean>()
    /**
     * list delegates to formats, so reading or assigning either property reads or assigns the same
     * backing list.
     */
    var list: ArrayList<FormatBean> by this::formats
    var selectedFormat: FormatBean = FormatBean("")
    var editable = false
    private val formatAdapter: FlagDialgItemAdapter
    val adapter: FlagDialgItemAdapter? get() = formatAdapter

    init {
        this.rateListener = listener
        setCancelable(false)
        this.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.window?.setGravity(Gravity.BOTTOM)
        // window animation style resource
        this.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        window?.getDecorView()?.setPadding(0, 0, 0, 0)
        this.window?.setLayout(-1, -2)

        val mLayoutManager = GridLayoutManager(activity, 4)
        binding.videoFrameList.setLayoutManager(mLayoutManager)
        val mItemAnimator: RecyclerView.ItemAnimator? = binding.videoFrameList.getItemAnimator()
        (mItemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        formatAdapter = FlagDialgItemAdapter(activity)
        binding.videoFrameList.setAdapter(formatAdapter)
        // formats is still the empty list from its initializer when it is submitted here.
        formatAdapter.submitList(formats)
        formatAdapter.setOnItemClickListener(FormatItemClickListener(this, activity, 0))

        // editable still holds its initial false while init runs, so the edit field starts
        // non-focusable. Setting editable later does not rerun this block.
        if (editable) {
            binding.editFrame.setFocusable(true)
            binding.editFrame.setFocusableInTouchMode(true)
        } else {
            binding.editFrame.setFocusable(false)
            binding.editFrame.setFocusableInTouchMode(false)
        }

        // Codes 0, 1 and 2 tell the shared CodeRateClickListener which of the three views was
        // tapped.
        binding.myText.setOnClickListener(CodeRateClickListener(this, activity, 0))
        binding.convertBtn.setOnClickListener(CodeRateClickListener(this, activity, 1))
        binding.closeDialogLay.setOnClickListener(CodeRateClickListener(this, activity, 2))
    }

    interface RateSelectListener {
        fun onBitrateSelected(formatBean: FormatBean)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
