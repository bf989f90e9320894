/*
 * A trade offer, from a seller or a buyer (Bmob table "Trade").
 */
package com.valvaria.sjkp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

/**
 * Bmob row for a trade offer, passed between screens as a Parcelable: the object id, then five
 * strings, then the seller flag.
 */
public class Trade extends BmobObject implements Parcelable {

    private String address;
    private String node;
    private String name;
    private String phone;
    private String time;
    private boolean seller;

    public Trade() {
    }

    protected Trade(Parcel in) {
        setObjectId(in.readString());
        address = in.readString();
        node = in.readString();
        name = in.readString();
        phone = in.readString();
        time = in.readString();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        seller = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getObjectId());
        dest.writeString(address);
        dest.writeString(node);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(time);
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeByte((byte) (seller ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Trade> CREATOR = new Creator<Trade>() {
        @Override
        public Trade createFromParcel(Parcel in) {
            return new Trade(in);
        }

        @Override
        public Trade[] newArray(int size) {
            return new Trade[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getNode() {
        return node;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    /**
     * True for a seller's offer, false for a buyer's; the field keeps its Java default of false
     * when it is never set.
     */
    public boolean isSeller() {
        return seller;
    }
}
