/*
 * Wraps the list of recognised items; getResult returns that list itself, or null when it was
 * never filled.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.ArrayList;

/**
 * The image classification reply: what was recognised.
 */
public class DiscerInBaseBean {

    private ArrayList<DiscernInfoBean> result;

    public ArrayList<DiscernInfoBean> getResult() {
        return result;
    }
}
