/*
 * A warehouse offered for storage (Bmob table "Warehouse").
 */
package com.valvaria.sjkp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

/**
 * Bmob row for a warehouse listing, carried between screens as a Parcelable of nineteen strings:
 * the object id, then the eighteen declared fields in declaration order.
 */
public class Warehouse extends BmobObject implements Parcelable {
    private String title;
    private String detail;
    /**
     * Height, area and num are kept as strings, as stored, so callers convert them before
     * comparing or computing.
     */
    private String height;
    private String area;
    /**
     * A cover image plus ten more in the fixed slots image1 to image10; an unused slot stays null,
     * so a later slot can hold a url while an earlier one is empty.
     */
    private String titleImage;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    private String image10;
    private String phone;
    private String address1;
    private String num;

    public Warehouse() {
    }

    /**
     * Reads strictly in writeToParcel's order. Inserting a field in one method but not the other
     * shifts every later value by one; for example, image1 would receive the titleImage url.
     */
    protected Warehouse(Parcel in) {
        setObjectId(in.readString());
        title = in.readString();
        detail = in.readString();
        height = in.readString();
        area = in.readString();
        titleImage = in.readString();
        image1 = in.readString();
        image2 = in.readString();
        image3 = in.readString();
        image4 = in.readString();
        image5 = in.readString();
        image6 = in.readString();
        image7 = in.readString();
        image8 = in.readString();
        image9 = in.readString();
        image10 = in.readString();
        phone = in.readString();
        address1 = in.readString();
        num = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The object id is written first so the unparcelled copy still addresses the same row; the
        // other inherited BmobObject state is not carried.
        dest.writeString(getObjectId());
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(height);
        dest.writeString(area);
        dest.writeString(titleImage);
        dest.writeString(image1);
        dest.writeString(image2);
        dest.writeString(image3);
        dest.writeString(image4);
        dest.writeString(image5);
        dest.writeString(image6);
        dest.writeString(image7);
        dest.writeString(image8);
        dest.writeString(image9);
        dest.writeString(image10);
        dest.writeString(phone);
        dest.writeString(address1);
        dest.writeString(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the exact name CREATOR when a Warehouse is read from a parcel or when an array of
     * them is created.
     */
    public static final Creator<Warehouse> CREATOR = new Creator<Warehouse>() {
        @Override
        public Warehouse createFromParcel(Parcel in) {
            return new Warehouse(in);
        }

        @Override
        public Warehouse[] newArray(int size) {
            return new Warehouse[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getHeight() {
        return height;
    }

    public String getArea() {
        return area;
    }

    public String getTitleImage() {
        return titleImage;
    }

    /**
     * Each imageN getter returns its slot as is, null when nothing was stored there.
     */
    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getImage7() {
        return image7;
    }

    public String getImage8() {
        return image8;
    }

    public String getImage9() {
        return image9;
    }

    public String getImage10() {
        return image10;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress1() {
        return address1;
    }

    public String getNum() {
        return num;
    }
}
