/*
 * Holds a named record of thirteen string fields and a list of nested three-string records, with
 * data-class equality, copying and printing.
 */
package com.ralterix.bc.bean

import java.util.ArrayList

/**
 * The list is mutable despite val, and copy() shares it between both instances.
 */
data class ZodiacBean(
    val name: String,
    val years: String,
    val fw: String,
    val sc: String,
    val sz: String,
    val xyh: String,
    val ys: String,
    val sy: String,
    val aq: String,
    val xg: String,
    val yd: String,
    val qd: String,
    val bx: String,
    val currentAge: ArrayList<ZodiacSubBean>
)
{
    data class ZodiacSubBean(
        val y: String,
        val s: String,
        val x: String
    )
}
