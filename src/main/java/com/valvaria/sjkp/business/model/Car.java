/*
 * A car offering transport (Bmob table "Car").
 */
package com.valvaria.sjkp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

/**
 * Being Parcelable lets a Car travel in a Bundle, for example as an extra passed through
 * IntentCenter.
 */
public class Car extends BmobObject implements Parcelable {

    private String image;
    private String plate;
    private String name;
    private String carType;
    private String route;
    private String business;
    private String phone;

    /**
     * Needed because declaring the Parcel constructor removes Java's default no-argument
     * constructor.
     */
    public Car() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: objectId first, then image through phone;
     * reordering one side shifts every later field into the wrong one.
     */
    protected Car(Parcel in) {
        setObjectId(in.readString());
        image = in.readString();
        plate = in.readString();
        name = in.readString();
        carType = in.readString();
        route = in.readString();
        business = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Of the BmobObject base, only the objectId is written, so other base fields come back
        // unset after unparceling.
        dest.writeString(getObjectId());
        dest.writeString(image);
        dest.writeString(plate);
        dest.writeString(name);
        dest.writeString(carType);
        dest.writeString(route);
        dest.writeString(business);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a Car, or an array of them, from a parcel.
     */
    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel in) {
            return new Car(in);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getPlate() {
        return plate;
    }

    public String getName() {
        return name;
    }

    public String getCarType() {
        return carType;
    }

    public String getRoute() {
        return route;
    }

    public String getBusiness() {
        return business;
    }

    public String getPhone() {
        return phone;
    }
}
