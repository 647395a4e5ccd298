/*
 * Holds one category's id, name and message count as read from the database. It flattens them into
 * a Parcel so a list of categories can travel in intent extras and fragment arguments.
 */
package com.evvorix.msgadvanced.coreData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message category with how many messages it holds. Parcelable, as it travels in the "Cat_Data"
 * list extra.
 */
public class category implements Parcelable {
    private int CategoryID;
    private String CategoryName;
    private int Sms_count;

    public category(int CategoryID, String CategoryName, int Sms_count) {
        this.CategoryID = CategoryID;
        this.CategoryName = CategoryName;
        this.Sms_count = Sms_count;
    }

    protected category(Parcel in) {
        // Reads int, string, int in exactly the order writeToParcel writes them. Adding or
        // reordering a field means changing both sides together.
        this(in.readInt(), in.readString(), in.readInt());
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getSms_count() {
        return Sms_count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CategoryID);
        dest.writeString(CategoryName);
        dest.writeInt(Sms_count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds categories from a
     * Parcel.
     */
    public static final Creator<category> CREATOR = new Creator<category>() {
        @Override
        public category createFromParcel(Parcel in) {
            return new category(in);
        }

        @Override
        public category[] newArray(int size) {
            return new category[size];
        }
    };
}
