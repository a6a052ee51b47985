/*
 * Binds MediaInfo image tiles: a rounded thumbnail loaded from path, a selection icon that follows
 * select, the file size, and an uppercase extension label. Both labels are drawn in fake bold.
 */
package com.solvalin.fastcompre.adapter

import android.content.Context
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import app.media.FileMediaUtils

class ImageListAdapter(mContext: Context) : BaseBindingQuickAdapter<MediaInfo, com.solvalin.fastcompre.databinding.ItemImageListBinding>() {

    /**
     * Used only for size formatting, while Glide and the drawables use the inherited context.
     */
    private val mContext = mContext

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val itemImg=holder.itemView.findViewById<ImageView>(R.id.item_image)
        var file_select = holder.itemView.findViewById<ImageView>(R.id.image_select)
        val formatImg=holder.itemView.findViewById<TextView>(R.id.item_txPor)
        val size=holder.itemView.findViewById<TextView>(R.id.size)
        Glide.with(context).load(item!!.path)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(16)))
            .into(itemImg)
        if (item!!.select){
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_seleted))
        }else{
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_unselect))
        }
        // formatFileSize scales the byte count to a unit such as kB or MB for display.
        size.setText(Formatter.formatFileSize(mContext, item!!.size.toLong()))
        // The extension is uppercased, so "jpg" becomes "JPG". If no extension is returned, the ?.
        // call passes null and the label shows empty.
        formatImg.setText(FileMediaUtils.getFileExtension(item!!.path)?.uppercase())
        //设置粗体
        size.paint.setFakeBoldText(true)
        formatImg.paint.setFakeBoldText(true)
    }

}
