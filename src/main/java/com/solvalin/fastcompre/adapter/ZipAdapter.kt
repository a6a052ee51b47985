/*
 * Binds each MediaInfo row of the archive list: a bold name, a fixed archive icon, and a subtitle
 * whose parts depend on the item's duration.
 */
package com.solvalin.fastcompre.adapter

import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ItemFileBinding
import log.ArrayUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文件列表
 */

class ZipAdapter : BaseBindingQuickAdapter<MediaInfo, ItemFileBinding>() {
    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        holder.itemView.findViewById<TextView>(R.id.viewName).text = item!!.displayName
        // Durations below 10 show only date and size; 10 or more show duration, date and size
        // joined by " | ". lastModified is multiplied by 1000 in both branches, so it is read as
        // seconds and passed on as milliseconds.
        if (item.duration < 10) {
            // Without an explicit locale, the pattern formats with the device's default locale and
            // time zone.
            val format = SimpleDateFormat("yyyy/MM/dd")
            holder.itemView.findViewById<TextView>(R.id.viewTime).text =
                format.format(Date(item.lastModified * 1000)) + " | " +
                        Formatter.formatFileSize(context, item.size)
        } else {
            holder.itemView.findViewById<TextView>(R.id.viewTime).text =
                ArrayUtils.formatDuration(item.duration) + " | " +
                        ArrayUtils.formatDate(item.lastModified * 1000) + " | " + Formatter.formatFileSize(context, item.size)
        }

        // Setting fake bold on the name view's paint draws the text bold without changing its
        // typeface.
        val tf = holder.itemView.findViewById<TextView>(R.id.viewName).paint
        //加粗效果
        tf.isFakeBoldText = true
        holder.itemView.findViewById<ImageView>(R.id.viewImg).setImageDrawable(context.getDrawable(R.mipmap.ic_zip))
    }
}
