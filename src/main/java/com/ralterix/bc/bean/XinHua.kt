/*
 * Plain holder of one entry: six string fields and two mutable string lists.
 */
package com.ralterix.bc.bean

data class XinHua(
    val zi: String,
    val py: String,
    val wubi: String,
    val pinyin: String,
    val bushou: String,
    val bihua: String,
    val jijie: ArrayList<String>,
    val xiangjie: ArrayList<String>,
)
