/*
 * Binds a price option row. It shows the name, the discount text, a price converted from amount,
 * and the original price struck through. The row's background and text colours are chosen by the
 * bean's select flag.
 */
package com.solvalin.fastcompre.adapter

import android.graphics.Paint

import viewbinding.bindView

import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.PriceBean
import com.solvalin.fastcompre.databinding.ItemVipBinding

class PayVipAdapter : BaseBindingQuickAdapter<PriceBean, ItemVipBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: PriceBean?) {
        val binding = holder.itemView.bindView(ItemVipBinding::class.java)

        val bean = item!!

        binding.viewTopName.text = bean.name
        binding.viewTopDiscount.text = bean.discountDesc
        // amount is divided by 100 as a Double, so 1990 gives "￥19.9" and 2000 gives "￥20.0".
        binding.viewTopMoney.text = "￥${bean.amount.toDouble() / 100}"

        // Assigning flags leaves strike-through as the paint's only flag, rather than adding it to
        // the existing ones.
        binding.viewTopOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.viewTopOriginalPrice.text = bean.originalPriceDesc

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the styling of the option it showed before.
        when (bean.select) {
            true -> {
                binding.viewTop.background = context.resources.getDrawable(R.drawable.pay_vip_yes, null)
                binding.viewTopName.setTextColor(context.resources.getColor(R.color.c_33))
                binding.viewTopMoney.setTextColor(context.resources.getColor(R.color.c_33))
            }
            false -> {
                binding.viewTop.background = context.resources.getDrawable(R.drawable.pay_vip_no, null)
                binding.viewTopName.setTextColor(context.resources.getColor(R.color.black))
                binding.viewTopMoney.setTextColor(context.resources.getColor(R.color.black))
            }
        }

    }
}
