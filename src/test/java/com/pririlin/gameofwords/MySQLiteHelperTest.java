/*
 * Tests MySQLiteHelper on a new Robolectric database that opens at version 2 with six levels. It
 * covers the coins row, per-level solved lists, finding and resetting unsolved levels, encrypted
 * and plain writes of level rows, transactions and the points table. rawColumn reads a levelinfo
 * column without the helper's decryption, so tests can see what is actually stored.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MySQLiteHelper db = new MySQLiteHelper(context);

    /**
     * The column name is joined into the SQL while SrNo is bound. moveToFirst is not checked, so a
     * missing row makes getString throw.
     */
    private String rawColumn(String column, long srNo) {
        Cursor cursor = db.getReadableDatabase().rawQuery("select " + column + " from levelinfo where SrNo = ?",
                new String[]{String.valueOf(srNo)});
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void coinsBonusCountAndReferenceFlagReadBackWhatWasStored() throws Exception {
        // A new database starts with 0 coins, 0 bonus words and the flag false. The raw row then
        // holds the stored values as text, with true stored as "1".
        assertEquals(0, db.getCoinsTotal());
        assertEquals(0, db.getBonusTotal());
        assertFalse(db.getTotalCountForReference());
        db.updateCoinsTotal(1375);
        db.updateBonusWordCount(12);
        db.updateTotalCountForReference(true);
        assertEquals(1375, db.getCoinsTotal());
        assertEquals(12, db.getBonusTotal());
        assertTrue(db.getTotalCountForReference());
        coins row = db.getCoinsTable();
        assertEquals("1375", row.getTotal());
        assertEquals("12", row.getBonusWordCount());
        assertEquals("1", row.getTotalCountForReference());
    }

    @Test
    public void solvedWordsAndSolvedBonusWordsAreKeptPerLevel() throws Exception {
        db.updateSolvedWords("stop,top", 2);
        db.updateSolvedBonusWords("opt", 2);
        assertEquals("stop,top", db.getSolvedWords(2));
        assertEquals("opt", db.getSolvedBonusWords(2));
        // A level with nothing stored reads back as an empty string, not null.
        assertEquals("", db.getSolvedWords(3));
        assertEquals("", db.getSolvedBonusWords(3));
    }

    @Test
    public void unsolvedLevelIsTheLowestAndAllSolvedResetsEveryLevel() throws Exception {
        assertEquals(1, db.getUnsolvedLevel().getSrNo());
        db.updateLevelStatus(1, true);
        assertEquals(2, db.getUnsolvedLevel().getSrNo());
        assertFalse(db.AllLevelsSolved());

        db.updateSolvedWords("stop", 2);
        // Once every level is marked solved, the first getUnsolvedLevel returns null and resets
        // all levels. The next call gives level 1, and the solved words of level 2 are gone.
        db.updateLevelStatus(true);
        assertTrue(db.AllLevelsSolved());
        assertNull(db.getUnsolvedLevel());
        levelinfo first = db.getUnsolvedLevel();
        assertEquals(1, first.getSrNo());
        assertEquals("", db.getSolvedWords(2));
    }

    @Test
    public void getLevelGivesTheLevelAndResetsIt() throws Exception {
        db.updateSolvedWords("heart", 3);
        db.updateLevelStatus(3, true);
        // getLevel returns the row as it was, solved and with its words, but resets the stored
        // row. Solved becomes "0", and the solved words read back as null, unlike the empty string
        // of a level that was never touched.
        levelinfo level = db.getLevel(3);
        assertEquals("h,e,a,r,t", level.getAlphabets());
        assertEquals("heart,earth,hate,heat,rate", level.getWords());
        assertEquals("hate", level.getStarWord());
        assertEquals("1", level.getSolved());
        assertEquals("heart", level.getSolvedWords());
        assertEquals("0", rawColumn("Solved", 3));
        assertNull(db.getSolvedWords(3));
        assertTrue(db.IsLevelExist(3));
        assertFalse(db.IsLevelExist(99));
    }

    @Test
    public void levelUpdatesStoreEncryptedOrAsGiven() throws Exception {
        levelinfo level = db.getAlllevelinfo().get(0);
        level.setWords("cat,act,ta");
        level.setSolvedWords(null);
        db.UpdateLevelInfo(level);
        assertEquals("cat,act,ta", db.getAlllevelinfo().get(0).getWords());
        // UpdateLevelInfo encrypts: the raw column equals EntryptData of the value and reads back
        // decrypted. Null solved words read back as an empty string.
        assertEquals(Utility.EntryptData(context, "cat,act,ta"), rawColumn("Words", 1));
        assertEquals("", db.getSolvedWords(1));

        level.setWords("plain");
        // These two updates write the value as given, without encrypting it.
        db.UpdateLevelInfoForFirebase(level);
        assertEquals("plain", rawColumn("Words", 1));
        level.setWords("decrypted");
        db.UpdateLevelInfoDecrypt(level);
        assertEquals("decrypted", rawColumn("Words", 1));

        levelinfo added = new levelinfo();
        added.setSrNo(40);
        added.setAlphabets(Utility.EntryptData(context, "o,n"));
        added.setSolved("0");
        // The insert also stores values as given. Alphabets passed in already encrypted therefore
        // read back decrypted, and a null Words is stored as the text "null".
        db.InsertLevelInfoForFirebase(added);
        assertEquals("o,n", db.getLevel(40).getAlphabets());
        assertEquals("null", rawColumn("Words", 40));
    }

    @Test
    public void transactionsAreInsertedUpdatedDeletedAndFound() throws Exception {
        db.InsertTransaction("2026-12-01", "5", "Level 1");
        db.InsertTransaction("2026-12-02", "10", MySQLiteHelper.COLUMN_POINTSTABLE_DAILY1_BONUS_POINTS);
        db.InsertTransaction("2026-12-03", "20", MySQLiteHelper.COLUMN_POINTSTABLE_DAILY2_BONUS_POINTS);
        assertEquals(3, db.getTransaction().size());
        // Transactions whose description is a daily bonus column name count as bonus ones, here
        // two of the three.
        ArrayList<Transaction> bonus = db.getTransactionsForBonus();
        assertEquals(2, bonus.size());
        assertEquals("Day1BonusPoints", bonus.get(0).getDescription());

        // The update finds its row by description and replaces the date and the points.
        db.UpdateTransaction("2026-12-09", "15", "Level 1");
        assertTrue(db.isTransactionProcessed("Level 1"));
        assertEquals("2026-12-09", db.GetTransactionProcessedDate("Level 1"));
        assertEquals("15", db.getTransaction().get(0).getPoints());
        assertFalse(db.isTransactionProcessed("Level 2"));
        assertEquals("", db.GetTransactionProcessedDate("Level 2"));

        // The argument is a ready list of quoted descriptions. Both bonus rows are removed and the
        // level row stays.
        db.DeleteTransaction("'Day1BonusPoints','Day2BonusPoints'");
        assertEquals(0, db.getTransactionsForBonus().size());
        assertEquals(1, db.getTransaction().size());
    }

    @Test
    public void pointsTableUpdateKeepsBonusWordPoints() throws Exception {
        PointsTable points = db.getPointsTable();
        assertEquals("100", points.getStartingBonusPoints());
        assertEquals("70", points.getDay7BonusPoints());
        assertEquals("5", points.getBonusWordPoints());
        // Updates take values that are already encrypted. The day 7 and starting points change,
        // while bonus word points stay 5 although 9 was passed.
        points.setDay7BonusPoints(Utility.EntryptData(context, "77"));
        points.setStartingBonusPoints(Utility.EntryptData(context, "150"));
        points.setBonusWordPoints(Utility.EntryptData(context, "9"));
        db.UpdatePointsTable(points);
        PointsTable updated = db.getPointsTable();
        assertEquals("77", updated.getDay7BonusPoints());
        assertEquals("150", updated.getStartingBonusPoints());
        assertEquals("5", updated.getBonusWordPoints());
    }

    @Test
    public void firstOpenRunsTheUpgradeScript() throws Exception {
        assertEquals(2, db.getReadableDatabase().getVersion());
        assertEquals(6, db.getAlllevelinfo().size());
        assertEquals("d,o,g", db.getLevel(6).getAlphabets());
    }
}
