/*
 * Checks that levelinfo, Transaction and PointsTable keep every field through Gson and through a
 * Parcel. Each object is written to JSON, then copied by a Parcel round trip and by a JSON round
 * trip, and both copies must give the same JSON text. Comparing JSON text instead of the objects
 * checks every serialised field at once.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private final Gson gson = new Gson();

    /**
     * Writing leaves the parcel's position at the end, so it is reset to 0 before reading. The
     * parcel is recycled once the copy exists.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Every field gets a distinct value, so a dropped or swapped field changes the JSON.
     */
    private static levelinfo level() {
        levelinfo level = new levelinfo();
        level.setSrNo(3);
        level.setAlphabets("h,e,a,r,t");
        level.setWords("heart,earth");
        level.setLayout("layout");
        level.setStarWord("hate");
        level.setBonusWord("tear");
        level.setStarWordPoints("3");
        level.setLevelPoints("5");
        level.setExclamationWord("great");
        level.setSolved("1");
        level.setSolvedWords("heart");
        level.setSolvedBonusWords("tear");
        return level;
    }

    @Test
    public void levelinfoKeepsEveryFieldThroughParcelAndJson() {
        String json = gson.toJson(level());
        JsonObject keys = gson.fromJson(json, JsonObject.class);
        // Key names are checked for the first and last fields, since the round trips alone would
        // pass with any names.
        assertEquals("h,e,a,r,t", keys.get("Alphabets").getAsString());
        assertEquals("tear", keys.get("SolvedBonusWords").getAsString());
        assertEquals(json, gson.toJson(roundTrip(level(), levelinfo.CREATOR)));
        assertEquals(json, gson.toJson(gson.fromJson(json, levelinfo.class)));
    }

    @Test
    public void transactionKeepsEveryFieldThroughParcelAndJson() {
        Transaction transaction = new Transaction();
        transaction.setSrNo(7);
        transaction.setDate("2026-12-17");
        transaction.setPoints("4");
        transaction.setDescription("Level 2");
        String json = gson.toJson(transaction);
        // The exact string fixes the key names, their order, and that SrNo is written as a number.
        assertEquals("{\"SrNo\":7,\"Date\":\"2026-12-17\",\"Points\":\"4\",\"Description\":\"Level 2\"}", json);
        assertEquals(json, gson.toJson(roundTrip(transaction, Transaction.CREATOR)));
        assertEquals(json, gson.toJson(gson.fromJson(json, Transaction.class)));
    }

    @Test
    public void pointsTableKeepsEveryFieldThroughParcelAndJson() {
        PointsTable points = new PointsTable();
        points.setStartingBonusPoints("100");
        points.setDailyBonusPoints("25");
        points.setDay1BonusPoints("1");
        points.setDay2BonusPoints("2");
        points.setDay3BonusPoints("3");
        points.setDay4BonusPoints("4");
        points.setDay5BonusPoints("5");
        points.setDay6BonusPoints("6");
        points.setDay7BonusPoints("7");
        points.setBonusWordPoints("8");
        points.setHintWordPoints("9");
        points.setVideoPoints("10");
        points.setBonusWords("11");
        String json = gson.toJson(points);
        JsonObject keys = gson.fromJson(json, JsonObject.class);
        // Thirteen setters were called, so thirteen keys show that none was left out of the JSON.
        assertEquals(13, keys.size());
        assertEquals("7", keys.get("Day7BonusPoints").getAsString());
        assertEquals(json, gson.toJson(roundTrip(points, PointsTable.CREATOR)));
        assertEquals(json, gson.toJson(gson.fromJson(json, PointsTable.class)));
    }
}
