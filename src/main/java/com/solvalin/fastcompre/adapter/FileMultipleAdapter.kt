/*
 * Binds MediaInfo rows for a generic file list. It uses the same layout and logic as the APK list
 * but with the plain file icon: a bold name, a date-and-size line, and a selection icon driven by
 * select.
 */
package com.solvalin.fastcompre.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import java.text.SimpleDateFormat
import java.util.Date

class FileMultipleAdapter : BaseBindingQuickAdapter<MediaInfo, com.solvalin.fastcompre.databinding.ItemFileBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        var fileTvName = holder.itemView.findViewById<TextView>(R.id.tv_info_name)
        fileTvName.text=item!!.displayName
        var fileTvSize = holder.itemView.findViewById<TextView>(R.id.tv_info_size)
        // lastModified is multiplied by 1000 before it goes to Date, so it is read as seconds. The
        // pattern writes year/month/day with slashes, followed by " | " and the formatted size.
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        fileTvSize.text=sdf.format(Date(item!!.lastModified*1000)) + " | "+Formatter.formatFileSize(context, item!!.size.toLong())
        holder.itemView.findViewById<TextView>(R.id.tv_info_name).paint.setFakeBoldText(true)
        var fileImg = holder.itemView.findViewById<ImageView>(R.id.img_icon)
        fileImg.setImageDrawable(context.getDrawable(R.drawable.icon_file))
        var file_select = holder.itemView.findViewById<ImageView>(R.id.icon_file_select)
        // Visibility is set on each bind, so the icon shows even if the recycled view had it
        // hidden.
        file_select.visibility=View.VISIBLE
        if (item!!.select){
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_seleted))
        }else{
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_unselect))
        }
    }

}
