package com.ralrobex.scanlibrary.bean;

/**
 * The wine-label recognition result.
 */
public class RedWineBean {
}
