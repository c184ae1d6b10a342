package com.ralrobex.scanlibrary.bean;

/**
 * The bank-card and permit recognition result.
 */
public class CardInfoBean {
}
