/*
 * Holds one word-game level: its letters, words, layout, special words, points and solved
 * progress, with every field but the serial number kept as text. Gson fills the fields from JSON
 * keys named in the annotations, and Parcelable lets an instance pass between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order for the copy
 * to match the original.
 */
package com.pririlin.gameofwords;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class levelinfo implements Parcelable, Comparable<levelinfo>{

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel hands off to
     * the Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Creator<levelinfo> CREATOR = new Creator<levelinfo>() {
        @Override
        public levelinfo createFromParcel(Parcel in) {
            return new levelinfo(in);
        }

        @Override
        public levelinfo[] newArray(int size) {
            return new levelinfo[size];
        }
    };
    @SerializedName("SrNo")
    @Expose
    private long SrNo;
    @SerializedName("Alphabets")
    @Expose
    private String Alphabets;

    @SerializedName("Words")
    @Expose
    private String Words;

    @SerializedName("Layout")
    @Expose
    private String Layout;

    @SerializedName("StarWord")
    @Expose
    private String StarWord;

    @SerializedName("BonusWord")
    @Expose
    private String BonusWord;

    /**
     * Points are held as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("StarWordPoints")
    @Expose
    private String StarWordPoints;

    @SerializedName("LevelPoints")
    @Expose
    private String LevelPoints;

    @SerializedName("ExclamationWord")
    @Expose
    private String ExclamationWord;

    @SerializedName("Solved")
    @Expose
    private String Solved;

    @SerializedName("SolvedWords")
    @Expose
    private String SolvedWords;

    public String getSolvedBonusWords() {
        return SolvedBonusWords;
    }

    public void setSolvedBonusWords(String solvedBonusWords) {
        SolvedBonusWords = solvedBonusWords;
    }

    @SerializedName("SolvedBonusWords")
    @Expose
    private String SolvedBonusWords;

    public String getSolvedWords() {
        return SolvedWords;
    }

    public void setSolvedWords(String solvedWords) {
        SolvedWords = solvedWords;
    }

    public long getSrNo() {
        return SrNo;
    }

    public void setSrNo(long srNo) {
        SrNo = srNo;
    }

    public String getAlphabets() {
        return Alphabets;
    }

    public void setAlphabets(String alphabets) {
        Alphabets = alphabets;
    }

    public String getWords() {
        return Words;
    }

    public void setWords(String words) {
        Words = words;
    }

    public String getLayout() {
        return Layout;
    }

    public void setLayout(String layout) {
        Layout = layout;
    }

    public String getSolved() {
        return Solved;
    }

    public void setSolved(String solved) {
        Solved = solved;
    }

    public String getStarWord() {
        return StarWord;
    }

    public void setStarWord(String starWord) {
        StarWord = starWord;
    }

    public String getBonusWord() {
        return BonusWord;
    }

    public void setBonusWord(String bonusWord) {
        BonusWord = bonusWord;
    }

    public String getStarWordPoints() {
        return StarWordPoints;
    }

    public void setStarWordPoints(String starWordPoints) {
        StarWordPoints = starWordPoints;
    }

    public String getLevelPoints() {
        return LevelPoints;
    }

    public void setLevelPoints(String levelPoints) {
        LevelPoints = levelPoints;
    }

    public String getExclamationWord() {
        return ExclamationWord;
    }

    public void setExclamationWord(String exclamationWord) {
        ExclamationWord = exclamationWord;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the parcel layout: the long comes first, then the eleven strings.
        // writeString accepts null, so unset fields survive the round trip as null.
        parcel.writeLong(SrNo);
        parcel.writeString(Alphabets);
        parcel.writeString(Words);
        parcel.writeString(Layout);
        parcel.writeString(StarWord);
        parcel.writeString(BonusWord);
        parcel.writeString(StarWordPoints);
        parcel.writeString(LevelPoints);
        parcel.writeString(ExclamationWord);
        parcel.writeString(Solved);
        parcel.writeString(SolvedWords);
        parcel.writeString(SolvedBonusWords);
    }
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either
     * method would shift values into the wrong fields.
     */
    protected levelinfo(Parcel in) {
        SrNo = in.readLong();
        Alphabets = in.readString();
        Words = in.readString();
        Layout = in.readString();
        StarWord = in.readString();
        BonusWord = in.readString();
        StarWordPoints = in.readString();
        LevelPoints = in.readString();
        ExclamationWord = in.readString();
        Solved = in.readString();
        SolvedWords = in.readString();
        SolvedBonusWords =  in.readString();
    }

    /**
     * Leaves every string null and SrNo at 0, for Gson or for code that fills the object through
     * setters.
     */
    public levelinfo(){

    }

    @Override
    public int compareTo(levelinfo levelinfo) {
        // Returns 0 for every pair, so a stable sort such as Collections.sort leaves a list of
        // these in its existing order.
        return 0;
    }
}
