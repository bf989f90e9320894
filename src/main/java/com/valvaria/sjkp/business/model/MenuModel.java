/*
 * An entry of the home page menu: title, code and icon.
 */
package com.valvaria.sjkp.business.model;

import androidx.annotation.DrawableRes;

public class MenuModel {

    private String title;
    private int code;
    private int iconId;

    public MenuModel(String title, int code, @DrawableRes int iconId) {
        this.title = title;
        this.code = code;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }
}
