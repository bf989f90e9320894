/*
 * A dedicated transport line (Bmob table "Route").
 */
package com.valvaria.sjkp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

/**
 * Bmob row for a transport line, Parcelable so it can be handed to another screen; eight strings
 * cross the parcel, the object id first and then the seven fields.
 */
public class Route extends BmobObject implements Parcelable {

    private String business;
    private String route;
    private String name;
    private String phone;
    private String address;
    private String company;
    private String avatar;

    public Route() {
    }

    /**
     * Must read in writeToParcel's order: object id, business, route, name, phone, address,
     * company, avatar. A swapped pair would silently exchange values, for example phone landing in
     * name.
     */
    protected Route(Parcel in) {
        setObjectId(in.readString());
        business = in.readString();
        route = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        company = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The object id goes first so the unparcelled copy can still address the same Bmob row;
        // the other inherited state is not carried.
        dest.writeString(getObjectId());
        dest.writeString(business);
        dest.writeString(route);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(company);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public String getBusiness() {
        return business;
    }

    public String getRoute() {
        return route;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getAvatar() {
        return avatar;
    }
}
