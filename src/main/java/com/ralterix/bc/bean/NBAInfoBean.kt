/*
 * Holds a date, a week and NBAListInfo rows whose every field, scores included, is a String.
 */
package com.ralterix.bc.bean

import java.util.ArrayList

/**
 * The list field takes a concrete ArrayList, not any List.
 */
data class NBAInfoBean(
        val date: String,
        val week: String,
        val list: ArrayList<NBAListInfo>,
) {
    data class NBAListInfo(
            val time_start: String,
            val status: String,
            val status_text: String,
            val team1: String,
            val team2: String,
            val team1_score: String,
            val team2_score: String,
    )
}
