/*
 * Holds a file's MD5, an id and a password as one immutable value.
 */
package com.solvalin.fastcompre.bean

data class QueryPassBean(
    val fileMd5: String,
    val id: Int,
    val password: String
) {
}
