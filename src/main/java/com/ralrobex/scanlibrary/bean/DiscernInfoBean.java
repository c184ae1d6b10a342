/*
 * One classification hit. getName falls back to keyword when name is null, and a score of 0.8732
 * is shown as 87%.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * One thing the image classification recognised: its name (some kinds call it keyword) and score.
 */
public class DiscernInfoBean {
    private String name;
    private String keyword;
    private double score;

    public String getName() {
        return name != null ? name : keyword;
    }

    public double getScore() {
        return score;
    }
}
