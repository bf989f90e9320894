/*
 * A road rescue contact (Bmob table "Rescue").
 */
package com.valvaria.sjkp.business.model;

import cn.bmob.v3.BmobObject;

public class Rescue extends BmobObject {

    private String city;
    private String phone;

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }
}
