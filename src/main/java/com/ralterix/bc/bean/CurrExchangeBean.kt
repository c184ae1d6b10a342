/*
 * Immutable holder for a list of ExchangeBean rows, each keeping every price, the date and the
 * time as text.
 */
package com.ralterix.bc.bean

data class CurrExchangeBean(
    val exchange: List<ExchangeBean>,
) {
    data class ExchangeBean(
        val name: String,
        val fBuyPri: String,
        val mBuyPri: String,
        val fSellPri: String,
        val mSellPri: String,
        val bankConversionPri: String,
        val date: String,
        val time: String,
    )
}
