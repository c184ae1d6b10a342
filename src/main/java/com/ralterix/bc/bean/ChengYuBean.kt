/*
 * Immutable holder pairing last_word and total_count with a list of single-string ChengYuSub
 * wrappers.
 */
package com.ralterix.bc.bean

data class ChengYuBean(
    val last_word: String,
    val total_count: Int,
    val data: List<ChengYuSub>,
) {
    data class ChengYuSub(val chengYuSub: String)
}
