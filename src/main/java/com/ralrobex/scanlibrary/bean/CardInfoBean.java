/*
 * Holds a card recognition reply: the bank-card fields and the permit fields side by side, with
 * getters only.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * The bank-card and permit recognition result.
 */
public class CardInfoBean {
    private String bank_name;
    private String bank_card_number;
    /**
     * CardScanActivity shows this date for permits too, next to name and card_number.
     */
    private String valid_date;
    private String holder_name;
    /** The permit holder's name and the permit's number. */
    private String name;
    private String card_number;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public String getValid_date() {
        return valid_date;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public String getName() {
        return name;
    }

    public String getCard_number() {
        return card_number;
    }
}
