/*
 * Binds one ImgFolderBean per row: a rounded cover loaded from fistImgPath, the folder name, a
 * count line and the directory path.
 */
package com.solvalin.fastcompre.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.ImgFolderBean
import com.solvalin.fastcompre.databinding.ItemImageFolderBinding
import viewbinding.bindView

class ImageFolderListAdapter : BaseBindingQuickAdapter<ImgFolderBean, ItemImageFolderBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: ImgFolderBean?) {
        val binding: ItemImageFolderBinding = holder.itemView.bindView(ItemImageFolderBinding::class.java)
        // The empty-holder drawable shows while the image loads and stays if the load fails.
        // Cropping runs before rounding with radius 16.
        Glide.with(context).load(item!!.fistImgPath)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(16)))
            .error(R.drawable.icon_empty_holder)
            .placeholder(R.drawable.icon_empty_holder).into(binding.ivIcon)
        binding.tvName.text=item.name
        // A count of 12 reads "数量:12".
        binding.tvNum.text="数量:"+item.count.toString()
        binding.tvPath.text=item.dir
    }

}
