/*
 * Holds the wine label's Chinese name and the hasdetail value as an int, with getters only.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * The wine-label recognition result.
 */
public class RedWineBean {

    private String wineNameCn;
    private int hasdetail;

    public String getWineNameCn() {
        return wineNameCn;
    }

    public int getHasdetail() {
        return hasdetail;
    }
}
