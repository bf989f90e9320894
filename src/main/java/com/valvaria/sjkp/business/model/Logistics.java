/*
 * A logistics company (Bmob table "Logistics").
 */
package com.valvaria.sjkp.business.model;

import cn.bmob.v3.BmobObject;

/**
 * Getters only, so company records are read here, never built.
 */
public class Logistics extends BmobObject {

    private String phone;
    private String title;
    private String url;

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
