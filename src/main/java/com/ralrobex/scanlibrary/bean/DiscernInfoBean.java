package com.ralrobex.scanlibrary.bean;

/**
 * One thing the image classification recognised.
 */
public class DiscernInfoBean {
}
