/*
 * A user profile (Bmob table "User"; a plain row, not a Bmob user).
 */
package com.valvaria.sjkp.business.model;

import cn.bmob.v3.BmobObject;

public class User extends BmobObject {

    private String username;
    private String avatar;
    private String phone;
    private String sign;
    private String sex;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public String getSex() {
        return sex;
    }
}
