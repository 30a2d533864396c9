/*
 * A single points entry with a serial number, date, points value and description that Gson can
 * fill from JSON and Android can send through a Parcel. Date and points are kept as raw strings.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: the long
 * first, then the three strings.
 */
package com.pririlin.gameofwords;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction implements Parcelable, Comparable<Transaction> {

    /**
     * A primitive long, so it defaults to 0 instead of null when the JSON has no SrNo key.
     */
    @Expose
    @SerializedName("SrNo")
    private long SrNo;
    @Expose
    @SerializedName("Date")
    private String Date;
    @Expose
    @SerializedName("Points")
    private String Points;
    @Expose
    @SerializedName("Description")
    private String Description;

    public long getSrNo() {
        return SrNo;
    }

    public void setSrNo(long SrNo) {
        this.SrNo = SrNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String Points) {
        this.Points = Points;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    @Override
    public int compareTo(@NonNull Transaction o) {
        // Every pair compares as equal, so sorting does not reorder transactions.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match Transaction(Parcel). readLong must come first, or the strings that
        // follow are read from the wrong place.
        dest.writeLong(SrNo);
        dest.writeString(Date);
        dest.writeString(Points);
        dest.writeString(Description);
    }

    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected Transaction(Parcel in) {
        SrNo = in.readLong();
        Date = in.readString();
        Points = in.readString();
        Description = in.readString();
    }

    public Transaction() {
    }
}
