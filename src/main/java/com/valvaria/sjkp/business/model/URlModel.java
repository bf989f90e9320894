/*
 * App configuration from the mock server: {"isWap":<int>,"wapUrl":"<url>"}.
 */
package com.valvaria.sjkp.business.model;

public class URlModel {

    private int isWap;
    private String wapUrl;

    public int getIsWap() {
        return isWap;
    }

    public String getWapUrl() {
        return wapUrl;
    }
}
