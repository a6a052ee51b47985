/*
 * Binds an archive row with a bold name, a detail line of the day and the size separated by three
 * spaces, and a fixed zip icon instead of a loaded thumbnail.
 */
package com.solvalin.fastcompre.adapter

import android.text.format.Formatter

import viewbinding.bindView

import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ItemZipBinding

import java.text.SimpleDateFormat

class UnZipAdapter : BaseBindingQuickAdapter<MediaInfo, ItemZipBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemZipBinding::class.java)
        val info = item!!

        binding.viewName.text = info.displayName

        // lastModified is treated as seconds and multiplied by 1000 into milliseconds before
        // formatting.
        binding.viewElse.text = "${
            SimpleDateFormat("yyyy/MM/dd").format(info.lastModified * 1000)
        }   ${Formatter.formatFileSize(
            context,
            info.size
        )}"

        binding.viewName.paint.isFakeBoldText = true

        // Every row gets the same icon; the item's path is never loaded.
        binding.viewImg.setImageDrawable(context.getDrawable(R.drawable.ic_zip))
    }
}
