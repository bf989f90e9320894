/*
 * A post of the circle (Bmob table "Circle").
 */
package com.valvaria.sjkp.business.model;

import cn.bmob.v3.BmobObject;

/**
 * Has getters only and is not Parcelable, so posts are only read in this code and cannot be passed
 * as intent extras.
 */
public class Circle extends BmobObject {

    private String username;
    private String sign;
    private String content;
    private String avatar;
    private String image;

    public String getUsername() {
        return username;
    }

    public String getSign() {
        return sign;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return image;
    }
}
