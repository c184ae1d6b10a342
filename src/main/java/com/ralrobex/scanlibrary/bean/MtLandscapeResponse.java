package com.ralrobex.scanlibrary.bean;

/**
 * The landmark recognition reply.
 */
public class MtLandscapeResponse {
}
