/*
 * Shows each String item as a folder name. A null item sets null text, which TextView displays as
 * empty.
 */
package com.solvalin.fastcompre.adapter

import android.widget.TextView
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter

class FolderAdapter : BaseBindingQuickAdapter<String, com.solvalin.fastcompre.databinding.ItemFolderBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: String?) {
        var folder_name = holder.itemView.findViewById<TextView>(R.id.folder_name)
        folder_name.text=item
    }

}
