/*
 * Holds a fixed set of non-null login result fields, with ret as the only integer.
 */
package com.solvalin.fastcompre.bean

data class QQLogin(
    val pay_token: String,
    val pf: String,
    val openid: String,
    val ret: Int,
    val pfkey: String,
    val msg: String,
    val figureurl_qq_1: String,
    val nickname: String,
    val access_token: String,
    val gender: String,
    val expires_in: String
)
