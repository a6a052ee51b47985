/*
 * Binds TextFormat entries as labels styled by bSelect. Selected labels get white text on the
 * clicked background, and the others get black text on the normal background.
 */
package com.solvalin.fastcompre.adapter

import android.widget.TextView
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.TextFormat

class FormatAdapter : BaseBindingQuickAdapter<TextFormat, com.solvalin.fastcompre.databinding.ItemFormatBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: TextFormat?) {
        val textView=holder.itemView.findViewById<TextView>(R.id.item_txPor)
        textView.text=item!!.formatName
        if (item!!.bSelect){
            textView.setTextColor(context.getColor(com.solvalin.fastcompre.R.color.white))
            textView.setBackground(context.getDrawable(R.drawable.item_flag_click_bg_selector))
        }else{
            textView.setTextColor(context.getColor(R.color.black))
            textView.setBackground(context.getDrawable(R.drawable.item_flag_bg_selector))
        }
        // The enabled state also follows bSelect, so an unselected label is disabled while a
        // selected one stays enabled.
        textView.setEnabled(item!!.bSelect)

    }

}
