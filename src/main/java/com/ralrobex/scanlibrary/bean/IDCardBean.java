package com.ralrobex.scanlibrary.bean;

/**
 * The identity-card recognition reply.
 */
public class IDCardBean {
}
