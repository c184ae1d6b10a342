package com.ralrobex.scanlibrary.bean;

/**
 * The text recognition reply.
 */
public class WordInfoBean {
}
