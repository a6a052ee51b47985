/*
 * Holds one app record: six boolean flags, a numeric app id, a boolean force-update description
 * and three strings.
 */
package com.solvalin.fastcompre.bean

data class AppInfo(
    val aBoolean: Boolean,
    val aBooleanAd: Boolean,
    val aBooleanAgreement: Boolean,
    val aBooleanForceUpdate: Boolean,
    val aBooleanView: Boolean,
    val aBooleanVip: Boolean,
    val appId: Int,
    val forceUpdateDesc: Boolean,
    val functionName: String,
    val packageName: String,
    val versionNumber: String
)
