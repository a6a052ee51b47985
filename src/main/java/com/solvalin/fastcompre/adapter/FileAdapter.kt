/*
 * Binds MultipleItem rows whose data holds a file name, a time text, a byte size and a check flag.
 * An itemType of 1 gets the large file icon, and any other type gets the plain one.
 */
package com.solvalin.fastcompre.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MultipleItem

class FileAdapter(context: Context, selectMode:String?) : BaseBindingQuickAdapter<MultipleItem, com.solvalin.fastcompre.databinding.ItemFileBinding>() {
    private val selectMode = selectMode

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MultipleItem?) {

        var file_name = holder.itemView.findViewById<TextView>(R.id.file_name)
        // Both item and its data are asserted non-null, so either one being null throws.
        file_name.text=item!!.data!!.fileName
        var file_info_size = holder.itemView.findViewById<TextView>(R.id.file_info_size)
        // The time text is used as given and joined to the formatted size with four spaces.
        file_info_size.text= item!!.data!!.time + "    " + Formatter.formatFileSize(context, item!!.data!!.fileSize.toLong())
        var file_img = holder.itemView.findViewById<ImageView>(R.id.file_img)
        if (item.itemType==1){
            file_img.setImageDrawable(context.getDrawable(R.drawable.icon_file_big))
        }else{
            file_img.setImageDrawable(context.getDrawable(R.drawable.icon_file))
        }
        var file_select = holder.itemView.findViewById<ImageView>(R.id.icon_file_select)
        // Here a selectMode of "1" hides the selection icon, and every other value, null included,
        // shows it.
        if (selectMode.equals("1")){
            file_select.visibility= View.GONE
        }else{
            file_select.visibility=View.VISIBLE
        }

        // The icon image follows isCheck whether or not the icon is visible.
        if (item!!.data!!.isCheck){
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_seleted))
        }else{
            file_select.setImageDrawable(context.getDrawable(R.drawable.icon_unselect))
        }
    }

}
