/*
 * A cargo looking for a car (Bmob table "Cargo"; also the locally kept quotations of MyData).
 */
package com.valvaria.sjkp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

/**
 * Parcelable, so a Cargo can travel in a Bundle; it has getters only, so values come from the
 * record it was read from or from a parcel.
 */
public class Cargo extends BmobObject implements Parcelable {

    /**
     * A field of the record itself, separate from the BmobObject objectId; both are parcelled.
     */
    private String id;
    private String route;
    private String needCar;
    private String distance;
    private String cargo;

    public Cargo() {
    }

    /**
     * Field order here must match writeToParcel: objectId, id, route, needCar, distance, cargo.
     */
    protected Cargo(Parcel in) {
        setObjectId(in.readString());
        id = in.readString();
        route = in.readString();
        needCar = in.readString();
        distance = in.readString();
        cargo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only objectId is taken from the base class; other BmobObject fields are not carried.
        dest.writeString(getObjectId());
        dest.writeString(id);
        dest.writeString(route);
        dest.writeString(needCar);
        dest.writeString(distance);
        dest.writeString(cargo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    public static final Creator<Cargo> CREATOR = new Creator<Cargo>() {
        @Override
        public Cargo createFromParcel(Parcel in) {
            return new Cargo(in);
        }

        @Override
        public Cargo[] newArray(int size) {
            return new Cargo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getRoute() {
        return route;
    }

    public String getNeedCar() {
        return needCar;
    }

    public String getDistance() {
        return distance;
    }

    public String getCargo() {
        return cargo;
    }
}
