/*
 * Immutable holder wrapping one text string, which alone decides equality.
 */
package com.ralterix.bc.bean

data class JiTang(
    val text: String,
)
