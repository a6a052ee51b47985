/*
 * Carries three integer times fields, identifiers, an untyped version number and a response
 * timestamp.
 */
package com.solvalin.fastcompre.bean

data class FreeCountBean(
    val functionName: String,
    val giftTimes: Int,
    val id: Int,
    val packageName: String,
    val times: Int,
    val versionNumber: Any,
    val videoTimes: Int,
    val responseTimestamp: Long
)
