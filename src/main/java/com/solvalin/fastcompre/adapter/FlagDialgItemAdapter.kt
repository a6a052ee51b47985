/*
 * Binds FormatBean names into a single-choice list. The row at selectedPosition gets the clicked
 * background with white text, and every other row gets the normal background with black text.
 */
package com.solvalin.fastcompre.adapter

import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.databinding.FormatItemLayBinding
import com.solvalin.fastcompre.ui.video.VideoFormatActivity
import viewbinding.bindView

class FlagDialgItemAdapter(mContext: VideoFormatActivity) :
    BaseBindingQuickAdapter<FormatBean, FormatItemLayBinding>() {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    @JvmField var selectedPosition = -1


    // 设置选中位置
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh rebinds every row, which clears the old highlight as well as drawing the
        // new one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: FormatBean?) {
        val binding: FormatItemLayBinding = holder.itemView.bindView(FormatItemLayBinding::class.java)
        binding.flagText.text=item!!.fileName
        if (holder.position == selectedPosition) {
            binding.flagText.setBackgroundDrawable(context.getDrawable(R.drawable.item_flag_click_bg_selector))
            binding.flagText.setTextColor(context.getColor(com.solvalin.fastcompre.R.color.white))
        } else {
            binding.flagText.setBackgroundDrawable(context.getDrawable(R.drawable.item_flag_bg_selector))
            binding.flagText.setTextColor(context.getColor(com.solvalin.fastcompre.R.color.black))
        }
    }

}
