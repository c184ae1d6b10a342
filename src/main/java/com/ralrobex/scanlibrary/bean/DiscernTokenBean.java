/*
 * Holds the access token that NewCameraMagnifygActivity passes to classifyImage.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * The recognition service's access token reply.
 */
public class DiscernTokenBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
