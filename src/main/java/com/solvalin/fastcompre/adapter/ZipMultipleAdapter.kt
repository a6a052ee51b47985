/*
 * Binds each MediaInfo row of the multi-select archive list: a bold name, a date and size
 * subtitle, a fixed archive icon, and a check image that mirrors the item's select flag.
 */
package com.solvalin.fastcompre.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ItemFileMultipleBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文件多选列表
 */

class ZipMultipleAdapter : BaseBindingQuickAdapter<MediaInfo, ItemFileMultipleBinding>() {
    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        holder.itemView.findViewById<TextView>(R.id.viewName).text = item!!.displayName
        val format = SimpleDateFormat("yyyy/MM/dd")
        // lastModified is taken as seconds. A value of 5 becomes Date(5000), and that is formatted
        // as yyyy/MM/dd before " | " and the readable file size.
        holder.itemView.findViewById<TextView>(R.id.viewTime).text =
            format.format(Date(item.lastModified * 1000)) + " | " +
                    Formatter.formatFileSize(context, item.size)
        val tf = holder.itemView.findViewById<TextView>(R.id.viewName).paint
        //加粗效果
        tf.isFakeBoldText = true
        holder.itemView.findViewById<ImageView>(R.id.viewImg).setImageDrawable(context.getDrawable(R.mipmap.ic_zip))
        // The check image is made visible on every bind, so it shows even if the layout hides it
        // by default.
        holder.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.VISIBLE

        //选择状态
        if (item.select) {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect)
                .setImageDrawable(context.getDrawable(R.mipmap.ic_item_check))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect)
                .setImageDrawable(context.getDrawable(R.mipmap.ic_item_uncheck))
        }
    }
}
