/*
 * A data holder for point values and bonus-word settings that Gson can fill from JSON and that can
 * be passed between Android components as a Parcelable. Every value, including counts, is kept as
 * a String, so callers must parse numbers themselves. The Parcel constructor and writeToParcel
 * handle the thirteen fields in the same fixed order, and that order is the only thing that keeps
 * a parceled copy's fields matched up.
 */
package com.pririlin.gameofwords;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsTable implements Parcelable, Comparable<PointsTable> {

    @Expose
    @SerializedName("StartingBonusPoints")
    private String StartingBonusPoints;
    @Expose
    @SerializedName("DailyBonusPoints")
    private String DailyBonusPoints;
    /**
     * Day1 to Day7 hold one point value for each day, each read from its own JSON key.
     */
    @Expose
    @SerializedName("Day1BonusPoints")
    private String Day1BonusPoints;
    @Expose
    @SerializedName("Day2BonusPoints")
    private String Day2BonusPoints;
    @Expose
    @SerializedName("Day3BonusPoints")
    private String Day3BonusPoints;
    @Expose
    @SerializedName("Day4BonusPoints")
    private String Day4BonusPoints;
    @Expose
    @SerializedName("Day5BonusPoints")
    private String Day5BonusPoints;
    @Expose
    @SerializedName("Day6BonusPoints")
    private String Day6BonusPoints;
    @Expose
    @SerializedName("Day7BonusPoints")
    private String Day7BonusPoints;
    @Expose
    @SerializedName("BonusWordPoints")
    private String BonusWordPoints;
    @Expose
    @SerializedName("HintWordPoints")
    private String HintWordPoints;
    @Expose
    @SerializedName("VideoPoints")
    private String VideoPoints;
    /**
     * Unlike the other fields, this one holds bonus words rather than a point value. It is still a
     * single String, so any list inside it has to be split by the caller.
     */
    @Expose
    @SerializedName("BonusWords")
    private String BonusWords;

    /**
     * The getters and setters return and store the raw strings as they are. A key missing from the
     * JSON leaves its field null.
     */
    public String getStartingBonusPoints() {
        return StartingBonusPoints;
    }

    public void setStartingBonusPoints(String StartingBonusPoints) {
        this.StartingBonusPoints = StartingBonusPoints;
    }

    public String getDailyBonusPoints() {
        return DailyBonusPoints;
    }

    public void setDailyBonusPoints(String DailyBonusPoints) {
        this.DailyBonusPoints = DailyBonusPoints;
    }

    public String getDay1BonusPoints() {
        return Day1BonusPoints;
    }

    public void setDay1BonusPoints(String Day1BonusPoints) {
        this.Day1BonusPoints = Day1BonusPoints;
    }

    public String getDay2BonusPoints() {
        return Day2BonusPoints;
    }

    public void setDay2BonusPoints(String Day2BonusPoints) {
        this.Day2BonusPoints = Day2BonusPoints;
    }

    public String getDay3BonusPoints() {
        return Day3BonusPoints;
    }

    public void setDay3BonusPoints(String Day3BonusPoints) {
        this.Day3BonusPoints = Day3BonusPoints;
    }

    public String getDay4BonusPoints() {
        return Day4BonusPoints;
    }

    public void setDay4BonusPoints(String Day4BonusPoints) {
        this.Day4BonusPoints = Day4BonusPoints;
    }

    public String getDay5BonusPoints() {
        return Day5BonusPoints;
    }

    public void setDay5BonusPoints(String Day5BonusPoints) {
        this.Day5BonusPoints = Day5BonusPoints;
    }

    public String getDay6BonusPoints() {
        return Day6BonusPoints;
    }

    public void setDay6BonusPoints(String Day6BonusPoints) {
        this.Day6BonusPoints = Day6BonusPoints;
    }

    public String getDay7BonusPoints() {
        return Day7BonusPoints;
    }

    public void setDay7BonusPoints(String Day7BonusPoints) {
        this.Day7BonusPoints = Day7BonusPoints;
    }

    public String getBonusWordPoints() {
        return BonusWordPoints;
    }

    public void setBonusWordPoints(String BonusWordPoints) {
        this.BonusWordPoints = BonusWordPoints;
    }

    public String getHintWordPoints() {
        return HintWordPoints;
    }

    public void setHintWordPoints(String HintWordPoints) {
        this.HintWordPoints = HintWordPoints;
    }

    public String getVideoPoints() {
        return VideoPoints;
    }

    public void setVideoPoints(String VideoPoints) {
        this.VideoPoints = VideoPoints;
    }

    public String getBonusWords() {
        return BonusWords;
    }

    public void setBonusWords(String BonusWords) {
        this.BonusWords = BonusWords;
    }

    @Override
    public int compareTo(@NonNull PointsTable o) {
        // Every pair of tables compares as equal, so sorting a list of them leaves the order
        // unchanged with a stable sort such as Collections.sort.
        return 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in PointsTable(Parcel) exactly. Swapping or
        // adding a line on only one side shifts every field after it. Null strings are written and
        // read back as null.
        dest.writeString(StartingBonusPoints);
        dest.writeString(DailyBonusPoints);
        dest.writeString(Day1BonusPoints);
        dest.writeString(Day2BonusPoints);
        dest.writeString(Day3BonusPoints);
        dest.writeString(Day4BonusPoints);
        dest.writeString(Day5BonusPoints);
        dest.writeString(Day6BonusPoints);
        dest.writeString(Day7BonusPoints);
        dest.writeString(BonusWordPoints);
        dest.writeString(HintWordPoints);
        dest.writeString(VideoPoints);
        dest.writeString(BonusWords);
    }

    /**
     * Android uses CREATOR to rebuild PointsTable objects and arrays from a Parcel, for example
     * when the object is passed in an Intent or Bundle.
     */
    public static final Parcelable.Creator<PointsTable> CREATOR = new Parcelable.Creator<PointsTable>() {
        @Override
        public PointsTable createFromParcel(Parcel in) {
            return new PointsTable(in);
        }

        @Override
        public PointsTable[] newArray(int size) {
            return new PointsTable[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected PointsTable(Parcel in) {
        StartingBonusPoints = in.readString();
        DailyBonusPoints = in.readString();
        Day1BonusPoints = in.readString();
        Day2BonusPoints = in.readString();
        Day3BonusPoints = in.readString();
        Day4BonusPoints = in.readString();
        Day5BonusPoints = in.readString();
        Day6BonusPoints = in.readString();
        Day7BonusPoints = in.readString();
        BonusWordPoints = in.readString();
        HintWordPoints = in.readString();
        VideoPoints = in.readString();
        BonusWords = in.readString();
    }

    /**
     * The no-argument constructor leaves every field null and lets Gson or other code create an
     * empty table and fill it through the setters.
     */
    public PointsTable() {
    }
}
