/*
 * Carries one recognition result, of which only the currency name, image and processed image can
 * be read back. NewCameraMagnifygActivity builds one with its recognised text as currencyName and
 * empty strings elsewhere, since its result dialog shows only getCurrencyName.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * The currency and image-processing recognition reply.
 */
public class CurrencyInfoBean {

    private String currencyName;
    private int hasdetail;
    private String currencyCode;
    private String currencyDenomination;
    private String year;
    private String image;
    private String description;
    private String image_processed;

    public CurrencyInfoBean(String currencyName, int hasdetail, String currencyCode, String currencyDenomination,
                            String year, String image, String description, String image_processed) {
        this.currencyName = currencyName;
        this.hasdetail = hasdetail;
        this.currencyCode = currencyCode;
        this.currencyDenomination = currencyDenomination;
        this.year = year;
        this.image = image;
        this.description = description;
        this.image_processed = image_processed;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getImage() {
        return image;
    }

    public String getImage_processed() {
        return image_processed;
    }
}
