/*
 * Holds a user's membership and login state together with a nested WxBean.
 */
package com.solvalin.fastcompre.bean

data class UserBean(
    private val isVIP: Boolean,
    val memberId: String,
    val needWxLogin: Boolean,
    val openId: String,
    val v_t: Long,
    val wx: WxBean
) {
    fun isVIP() = isVIP
}
