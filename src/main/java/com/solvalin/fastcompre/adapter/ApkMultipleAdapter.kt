/*
 * Binds MediaInfo rows for an APK list: a bold name, a date-and-size line, a fixed APK icon, and a
 * selection icon that is always shown and follows the item's select flag. The item is read with
 * non-null assertions, so a null item throws.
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

class ApkMultipleAdapter: BaseBindingQuickAdapter<MediaInfo, com.solvalin.fastcompre.databinding.ItemFileBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        var fileTvName = holder.itemView.findViewById<TextView>(R.id.tv_info_name)
        fileTvName.text=item!!.displayName
        var fileTvSize = holder.itemView.findViewById<TextView>(R.id.tv_info_size)
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        // lastModified is multiplied by 1000 before it goes to Date, so it is read as seconds. The
        // pattern gives year/month/day separated by slashes, followed by " | " and the byte size
        // scaled to a unit such as kB or MB.
        fileTvSize.text=sdf.format(Date(item!!.lastModified*1000)) + " | "+Formatter.formatFileSize(context, item!!.size.toLong())
        holder.itemView.findViewById<TextView>(R.id.tv_info_name).paint.setFakeBoldText(true)
        var fileImg = holder.itemView.findViewById<ImageView>(R.id.img_icon)
        fileImg.setImageDrawable(context.getDrawable(R.drawable.icon_file_apk))
        var file_select = holder.itemView.findViewById<ImageView>(R.id.icon_file_select)
        file_select.visibility=View.VISIBLE
        if (item!!.select){
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_seleted))
        }else{
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_unselect))
        }
    }

}
