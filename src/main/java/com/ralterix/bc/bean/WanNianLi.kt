package com.ralterix.bc.bean

/**
 * 万年历信息
 */
data class WanNianLi(
    val holiday: String,//节假日
    val avoid: String,//避
    val animalsYear: String,//生肖
    val desc: String,
    val weekday: String,   //周几的中文
    val suit: String,  //建议
    val lunarYear: String, //农历中文
    val lunar: String,     //农历英文
    val yearmonth: String,
    val date: String
)
