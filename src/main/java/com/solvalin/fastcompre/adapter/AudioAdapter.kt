/*
 * Binds audio MediaInfo rows showing the name, formatted duration, date and size. Each row is
 * styled by the item's play flag, and its selection icon is shown or hidden by the select mode
 * given at construction. The play styling and the icon visibility are set in every branch, so a
 * recycled row view never keeps the look of the item it showed before.
 */
package com.solvalin.fastcompre.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import log.ArrayUtils

class AudioAdapter(mContext: Context,selectMode:String?) : BaseBindingQuickAdapter<MediaInfo, com.solvalin.fastcompre.databinding.ItemAudioBinding>() {

    /**
     * Colors, drawables and size formatting in this adapter all come from this constructor
     * context.
     */
    private val mContext = mContext
    private val selectMode=selectMode

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        var audio_name = holder.itemView.findViewById<TextView>(R.id.audio_name)
        var audio_second = holder.itemView.findViewById<TextView>(R.id.audio_second)
        var audio_time = holder.itemView.findViewById<TextView>(R.id.audio_time)
        var audio_size = holder.itemView.findViewById<TextView>(R.id.audio_size)
        var play_layout = holder.itemView.findViewById<RelativeLayout>(R.id.play_layout)
        var unplay_layout = holder.itemView.findViewById<RelativeLayout>(R.id.unplay_layout)
        var file_select = holder.itemView.findViewById<ImageView>(R.id.icon_file_select)



        audio_name.text=item!!.displayName
        audio_second.text= ArrayUtils.formatDuration(item!!.duration)
        // lastModified is scaled by 1000 before it is formatted, so it is treated as seconds.
        audio_time.text= ArrayUtils.formatDate(item.lastModified*1000)

        audio_size.text= Formatter.formatFileSize(mContext, item!!.size.toLong())
        // When play is on, play_layout is visible and all four texts are blue. When it is off,
        // unplay_layout is visible, the name is black and the other three texts are gray.
        if (item.play){
            play_layout.visibility=View.VISIBLE
            unplay_layout.visibility=View.GONE

            audio_name.setTextColor(mContext.resources.getColor(R.color.colorBlue))
            audio_second.setTextColor(mContext.resources.getColor(R.color.colorBlue))
            audio_time.setTextColor(mContext.resources.getColor(R.color.colorBlue))
            audio_size.setTextColor(mContext.resources.getColor(R.color.colorBlue))
        }else{
            unplay_layout.visibility=View.VISIBLE
            play_layout.visibility=View.GONE

            audio_name.setTextColor(mContext.resources.getColor(R.color.black))
            audio_second.setTextColor(mContext.resources.getColor(R.color.colorGray))
            audio_time.setTextColor(mContext.resources.getColor(R.color.colorGray))
            audio_size.setTextColor(mContext.resources.getColor(R.color.colorGray))
        }
        // Kotlin's equals on a nullable String returns false for null, so a null selectMode hides
        // the icon, just like any value other than "1".
        if (selectMode.equals("1")){
            file_select.visibility= View.VISIBLE
        }else{
            file_select.visibility= View.GONE
        }

        // The icon image is updated to match select whether the icon is visible or not.
        if (item!!.select){
            file_select.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_seleted))
        }else{
            file_select.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_unselect))
        }
    }

}
