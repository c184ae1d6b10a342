/*
 * Holds a schedule date and weekday string plus a mutable list of matches, each described only by
 * strings.
 */
package com.ralterix.bc.bean

data class WorldCupBean(
    val schedule_date_format: String,
    val schedule_week: String,
    val list: ArrayList<WorldCupMatch>
) {
    /**
     * Team name, id and logo URL each come as a host and guest pair.
     */
    data class WorldCupMatch(
        val date_time: String,
        val group_name: String,
        val match_type_des: String,
        val match_des: String,
        val host_team_name: String,
        val guest_team_name: String,
        val host_team_id: String,
        val guest_team_id: String,
        val host_team_logo_url: String,
        val guest_team_logo_url: String
    )
}
