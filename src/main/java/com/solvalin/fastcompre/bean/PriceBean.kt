/*
 * Describes one price entry; select is the only mutable field, so it can be toggled in place
 * without copying.
 */
package com.solvalin.fastcompre.bean

data class PriceBean(
    val amount: Int,
    val appDesc: String,
    val appleProductId: Any,
    val discount: Double,
    val discountDesc: String,
    val discountPriceDesc: Any,
    val id: Int,
    val name: String,
    val originalPrice: Double,
    val originalPriceDesc: String,
    var select: Boolean
)
