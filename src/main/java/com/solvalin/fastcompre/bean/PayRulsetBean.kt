/*
 * Pairs a Long v_t, which defaults to 0 when omitted, with m_id.
 */
package com.solvalin.fastcompre.bean

data class PayRulsetBean(
    val v_t: Long = 0,
    val m_id: String
)
