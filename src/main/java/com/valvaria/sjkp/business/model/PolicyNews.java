/*
 * A policy news item shown in the home banner and list (Bmob table "PolicyNews").
 */
package com.valvaria.sjkp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

/**
 * Bmob row that also crosses component boundaries as a Parcelable; the Parcel constructor and
 * writeToParcel must read and write the same seven strings in the same order.
 */
public class PolicyNews extends BmobObject implements Parcelable {

    private String image;
    private String title;
    private String tag;
    private String score;
    private String time;
    private String detail;

    public PolicyNews() {
    }

    protected PolicyNews(Parcel in) {
        // Of the inherited BmobObject state, only the object id travels in the parcel. It is
        // written first and restored through setObjectId, so the copy still refers to the same
        // row.
        setObjectId(in.readString());
        image = in.readString();
        title = in.readString();
        tag = in.readString();
        score = in.readString();
        time = in.readString();
        detail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getObjectId());
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(tag);
        dest.writeString(score);
        dest.writeString(time);
        dest.writeString(detail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the exact name CREATOR when the object is unparcelled; newArray backs reads of
     * typed arrays.
     */
    public static final Creator<PolicyNews> CREATOR = new Creator<PolicyNews>() {
        @Override
        public PolicyNews createFromParcel(Parcel in) {
            return new PolicyNews(in);
        }

        @Override
        public PolicyNews[] newArray(int size) {
            return new PolicyNews[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public String getDetail() {
        return detail;
    }
}
