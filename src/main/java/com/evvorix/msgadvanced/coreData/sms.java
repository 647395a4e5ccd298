/*
 * Carries one message's id, text, category name and favourite flag between the database, the
 * adapters and the activities. The flag is the only field that can change after construction. The
 * class is Parcelable so that lists of messages travel in intent extras.
 */
package com.evvorix.msgadvanced.coreData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message with its category's name and its favourite flag (1 favourite, 0 not). Parcelable for
 * the list extras, and plain fields for Gson.
 */
public class sms implements Parcelable {
    private int SmsID;
    private String SmsTxt;
    private String SmsCategory;
    private int isFav;

    public sms(int SmsID, String SmsTxt, String SmsCategory, int isFav) {
        this.SmsID = SmsID;
        this.SmsTxt = SmsTxt;
        this.SmsCategory = SmsCategory;
        this.isFav = isFav;
    }

    protected sms(Parcel in) {
        // Mirrors writeToParcel field by field: int, string, string, int. The two strings must
        // keep their order, or the text and the category name swap.
        this(in.readInt(), in.readString(), in.readString(), in.readInt());
    }

    public int getSmsID() {
        return SmsID;
    }

    public String getSmsTxt() {
        return SmsTxt;
    }

    public String getSmsCategory() {
        return SmsCategory;
    }

    public int isFav() {
        return isFav;
    }

    /**
     * Changes only this in-memory copy. The stored flag is changed separately through
     * Update_Fav_Msg.
     */
    public void setisFav(int isFav) {
        this.isFav = isFav;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SmsID);
        dest.writeString(SmsTxt);
        dest.writeString(SmsCategory);
        dest.writeInt(isFav);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<sms> CREATOR = new Creator<sms>() {
        @Override
        public sms createFromParcel(Parcel in) {
            return new sms(in);
        }

        @Override
        public sms[] newArray(int size) {
            return new sms[size];
        }
    };
}
