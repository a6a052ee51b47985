/*
 * Wraps a single mutable file name string as a data class value.
 */
package com.solvalin.fastcompre.bean

data class FormatBean(var fileName:String)
