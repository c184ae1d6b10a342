/*
 * Holds an identity-card reply: words_result maps each field label to a Words whose getWords gives
 * the text, next to the image status string.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.Map;

/**
 * The identity-card recognition reply: each field read from the card by its label.
 */
public class IDCardBean {

    private Map<String, WordInfoBean.Words> words_result;
    private String image_status;

    public Map<String, WordInfoBean.Words> getWords_result() {
        return words_result;
    }

    public String getImage_status() {
        return image_status;
    }
}
