package com.ralrobex.scanlibrary.bean;

/**
 * One thing the image classification recognised, with how sure it is (0 to 1).
 */
public class DiscernInfoBean {

    private String name;
    private double score;

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }
}
