package com.solvalin.fastcompre.bean

/**
 * The backend's answer to an Alipay order: the signed order string for PayTask and the order number.
 */
data class OrderAliBean(
    val order_info: String?,
    val order_no: String?
)
