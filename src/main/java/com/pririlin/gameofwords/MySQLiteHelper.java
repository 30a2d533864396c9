/*
 * Manages a word-puzzle game's SQLite database, which SQLiteAssetHelper supplies from the app's
 * assets. The database holds the levels, a coin balance, a points configuration row and a log of
 * point transactions. Most level, coin and points values go through Utility.EntryptData before
 * they are written and Utility.DecryptData after they are read. The Solved flag and the
 * transaction rows are kept as plain text. Each query or update method opens a handle with
 * getWritableDatabase, stores it in the shared static field, runs one statement and closes the
 * handle again, so no call depends on another having run first. The private row mappers read
 * cursor columns by position, so their indexes must follow the column order of the SELECT
 * statements that feed them.
 */
package com.pririlin.gameofwords;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * SQLiteAssetHelper supplies the prebuilt database named below from the app's assets. onUpgrade is
 * overridden to run a script of SQL statements stored alongside it.
 */
public class MySQLiteHelper extends SQLiteAssetHelper {

    // Database Info
    private static final String DATABASE_NAME = "crwpzl";
    /**
     * Passed to the superclass. When this is higher than the version recorded on the device, the
     * next open of the database runs onUpgrade.
     */
    private static final int DATABASE_VERSION = 2;
    // Table Names
    public static final String TABLE_LEVELINFO = "levelinfo";
    public static final String TABLE_COINS = "coins";
    /**
     * Transaction is an SQLite keyword. Every query here that names this table wraps it in single
     * quotes, and SQLite accepts that quoted form as a table name.
     */
    public static final String TABLE_TRANSACTION = "Transaction";
    public static final String TABLE_POINTSTABLE = "PointsTable";
    // Level Table Columns
    public static final String COLUMN_LEVELINFO_SR_NO = "SrNo";
    public static final String COLUMN_LEVELINFO_ALPHABETS = "Alphabets";
    public static final String COLUMN_LEVELINFO_WORDS = "Words";
    public static final String COLUMN_LEVELINFO_LAYOUT = "Layout";
    public static final String COLUMN_LEVELINFO_STARWORD = "StarWord";
    public static final String COLUMN_LEVELINFO_BONUSWORD = "BonusWord";
    public static final String COLUMN_LEVELINFO_STARWORDPOINTS = "StarWordPoints";
    public static final String COLUMN_LEVELINFO_LEVELPOINTS = "LevelPoints";
    public static final String COLUMN_LEVELINFO_EXCLAMATIONWORD = "ExclamationWord";
    /**
     * Stored unencrypted. updateLevelStatus writes it as '0' or '1', which lets getUnsolvedLevel
     * and AllLevelsSolved filter with Solved='0' directly in SQL.
     */
    public static final String COLUMN_LEVELINFO_SOLVED = "Solved";
    public static final String COLUMN_LEVELINFO_SOLVEDWORDS = "SolvedWords";
    public static final String COLUMN_LEVELINFO_SOLVEDBONUSWORDS = "SolvedBonusWords";
    // Transaction Table Columns
    public static final String COLUMN_TRANSACTION_SRNO = "SrNo";
    public static final String COLUMN_TRANSACTION_DATE = "Date";
    public static final String COLUMN_TRANSACTION_POINTS = "Points";
    public static final String COLUMN_TRANSACTION_DESCRIPTION = "Description";
    // PointsTable Table Columns
    public static final String COLUMN_POINTSTABLE_STARTING_BONUS_POINTS = "StartingBonusPoints";
    public static final String COLUMN_POINTSTABLE_DAILY_BONUS_POINTS = "DailyBonusPoints";
    /**
     * The Day1 to Day7 names are also used as Description values in the Transaction table, and
     * getTransactionsForBonus matches rows on exactly these strings.
     */
    public static final String COLUMN_POINTSTABLE_DAILY1_BONUS_POINTS = "Day1BonusPoints";
    public static final String COLUMN_POINTSTABLE_DAILY2_BONUS_POINTS = "Day2BonusPoints";
    public static final String COLUMN_POINTSTABLE_DAILY3_BONUS_POINTS = "Day3BonusPoints";
    public static final String COLUMN_POINTSTABLE_DAILY4_BONUS_POINTS = "Day4BonusPoints";
    public static final String COLUMN_POINTSTABLE_DAILY5_BONUS_POINTS = "Day5BonusPoints";
    public static final String COLUMN_POINTSTABLE_DAILY6_BONUS_POINTS = "Day6BonusPoints";
    public static final String COLUMN_POINTSTABLE_DAILY7_BONUS_POINTS = "Day7BonusPoints";
    public static final String COLUMN_POINTSTABLE_VIDEO_POINTS = "VideoPoints";
    public static final String COLUMN_POINTSTABLE_BONUS_WORDS = "BonusWords";
    public static final String COLUMN_POINTSTABLE_BONUS_WORD_POINTS = "BonusWordPoints";
    public static final String COLUMN_POINTSTABLE_HINT_WORD_POINTS = "HintWordPoints";
    // coins Table - column names
    public static final String COLUMN_COINS_TOTAL = "Total";
    public static final String COLUMN_COINS_BONUSWORDCOUNT = "BonusWordCount";
    public static final String COLUMN_COINS_TOTAL_COUNT_FOR_REFERENCE = "TotalCountForReference";

    /**
     * Shared by all instances. Each method reassigns it to a fresh handle and, on the normal path,
     * closes it before returning, so no connection stays open between calls.
     */
    private static SQLiteDatabase sqliteDatabase;
    /**
     * Passed to every Utility encrypt and decrypt call, and used by onUpgrade to open the upgrade
     * script from the assets.
     */
    private Context mCtx;

    /**
     * Only registers the asset database name and version. No database is opened until a method
     * calls getWritableDatabase.
     */
    public MySQLiteHelper(Context mCtx) {
        super(mCtx, DATABASE_NAME, null, DATABASE_VERSION);
        this.mCtx = mCtx;
    }

    /**
     * Executes every line of assets/databases/database_upgrade2.txt inside one transaction. oldV
     * and newV are not consulted, so the same script runs whatever the version jump is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {

        // Started before reading the script, so every statement commits together once it is marked
        // successful below.
        db.beginTransaction();

        BufferedReader reader = null;

        try {
            // Opened as UTF-8 from the assets folder. Each line is handed to execSQL on its own,
            // so a statement split across two lines would reach SQLite as two broken fragments.
            reader = new BufferedReader(new InputStreamReader(mCtx.getAssets().open("databases/database_upgrade2.txt"), "UTF-8"));

            // run every line of the upgrade script as one statement
            String sSql = "";
            while ((sSql = reader.readLine()) != null) db.execSQL(sSql);
        } catch (IOException e) {
        } finally {
            // Runs whether reading finished or stopped early, so the asset stream is always
            // released.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                }
            }
        }
        // endTransaction commits only because setTransactionSuccessful was called first; without
        // it the whole script's changes would be rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Maps the current row by position, in the order SrNo, Alphabets, Words, Layout, StarWord,
     * BonusWord, StarWordPoints, LevelPoints, ExclamationWord, Solved, SolvedWords,
     * SolvedBonusWords. Every levelinfo query in this class selects the columns in exactly that
     * order. SrNo and Solved are taken as stored, and all other columns are decrypted.
     */
    private levelinfo cursorTolevelInfo(Cursor cursor) throws Exception {
        levelinfo oLevelInfo = new levelinfo();
        oLevelInfo.setSrNo(cursor.getLong(0));
        oLevelInfo.setAlphabets(Utility.DecryptData(mCtx, cursor.getString(1)));
        oLevelInfo.setWords(Utility.DecryptData(mCtx, cursor.getString(2)));
        oLevelInfo.setLayout(Utility.DecryptData(mCtx, cursor.getString(3)));
        oLevelInfo.setStarWord(Utility.DecryptData(mCtx, cursor.getString(4)));
        oLevelInfo.setBonusWord(Utility.DecryptData(mCtx, cursor.getString(5)));
        oLevelInfo.setStarWordPoints(Utility.DecryptData(mCtx, cursor.getString(6)));
        oLevelInfo.setLevelPoints(Utility.DecryptData(mCtx, cursor.getString(7)));
        oLevelInfo.setExclamationWord(Utility.DecryptData(mCtx, cursor.getString(8)));
        // Not decrypted, matching the plain '0' or '1' that updateLevelStatus writes.
        oLevelInfo.setSolved(cursor.getString(9));
        // After updateLevelStatus(srno, false) this column and the next hold SQL NULL, so
        // DecryptData can receive a NULL column value here.
        oLevelInfo.setSolvedWords(Utility.DecryptData(mCtx, cursor.getString(10)));
        oLevelInfo.setSolvedBonusWords(Utility.DecryptData(mCtx, cursor.getString(11)));
        return oLevelInfo;
    }

    /**
     * Reads SrNo, Date, Points and Description by position with no decryption. InsertTransaction
     * and UpdateTransaction store these values as plain bound text.
     */
    private Transaction cursorToTransaction(Cursor cursor) throws Exception {
        Transaction oTransaction = new Transaction();
        oTransaction.setSrNo(cursor.getLong(0));
        oTransaction.setDate(cursor.getString(1));
        oTransaction.setPoints(cursor.getString(2));
        oTransaction.setDescription(cursor.getString(3));
        return oTransaction;
    }

    /**
     * Expects Total, BonusWordCount and TotalCountForReference at positions 0 to 2, as
     * getCoinsTable selects them, and decrypts each one.
     */
    private coins cursorTocoins(Cursor cursor) throws Exception {
        coins oCoins = new coins();
        oCoins.setTotal(Utility.DecryptData(mCtx, cursor.getString(0)));
        oCoins.setBonusWordCount(Utility.DecryptData(mCtx, cursor.getString(1)));
        oCoins.setTotalCountForReference(Utility.DecryptData(mCtx, cursor.getString(2)));
        return oCoins;
    }

    /**
     * Reads thirteen columns in the order of getPointsTable's SELECT. BonusWordPoints sits at
     * position 9, ahead of HintWordPoints and VideoPoints, which differs from the order of the
     * column constants above.
     */
    private PointsTable cursorToPointsTable(Cursor cursor) throws Exception {
        PointsTable oPointsTable = new PointsTable();
        oPointsTable.setStartingBonusPoints(Utility.DecryptData(mCtx, cursor.getString(0)));
        oPointsTable.setDailyBonusPoints(Utility.DecryptData(mCtx, cursor.getString(1)));
        oPointsTable.setDay1BonusPoints(Utility.DecryptData(mCtx, cursor.getString(2)));
        oPointsTable.setDay2BonusPoints(Utility.DecryptData(mCtx, cursor.getString(3)));
        oPointsTable.setDay3BonusPoints(Utility.DecryptData(mCtx, cursor.getString(4)));
        oPointsTable.setDay4BonusPoints(Utility.DecryptData(mCtx, cursor.getString(5)));
        oPointsTable.setDay5BonusPoints(Utility.DecryptData(mCtx, cursor.getString(6)));
        oPointsTable.setDay6BonusPoints(Utility.DecryptData(mCtx, cursor.getString(7)));
        oPointsTable.setDay7BonusPoints(Utility.DecryptData(mCtx, cursor.getString(8)));
        oPointsTable.setBonusWordPoints(Utility.DecryptData(mCtx, cursor.getString(9)));
        oPointsTable.setHintWordPoints(Utility.DecryptData(mCtx, cursor.getString(10)));
        oPointsTable.setVideoPoints(Utility.DecryptData(mCtx, cursor.getString(11)));
        oPointsTable.setBonusWords(Utility.DecryptData(mCtx, cursor.getString(12)));
        return oPointsTable;
    }

    /**
     * Unlike cursorTocoins, it copies column 0 into Total as raw text without decrypting and sets
     * no other field. The caller's cursor decides what column 0 holds.
     */
    public coins cursotTocoins(Cursor cursor) throws Exception {
        coins oCoins = new coins();
        oCoins.setTotal(cursor.getString(0));
        return oCoins;
    }

    /**
     * Reads BonusWordCount from the first coins row, decrypts it and parses it as a long; a value
     * that decrypts to "25" returns 25. An empty table leaves the cursor with no row, so getString
     * throws. Decrypted text that is not a whole number makes Long.valueOf throw
     * NumberFormatException.
     */
    public long getBonusTotal() throws Exception {
        long total = 0;
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select " + COLUMN_COINS_BONUSWORDCOUNT + " from '" + TABLE_COINS + "'", null);
        cursor.moveToFirst();
        total = Long.valueOf(Utility.DecryptData(mCtx, cursor.getString(0)));
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return total;
    }

    /**
     * Reads back the flag that updateTotalCountForReference stores as encrypted "1" or "0". The
     * decrypted text is parsed as an int and compared with zero, so decrypted "1" gives true and
     * "0" gives false.
     */
    public Boolean getTotalCountForReference() throws Exception {
        int count = 0;
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select " + COLUMN_COINS_TOTAL_COUNT_FOR_REFERENCE + " from '" + TABLE_COINS + "'", null);
        cursor.moveToFirst();
        count = Integer.valueOf(Utility.DecryptData(mCtx, cursor.getString(0)));
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        // Any nonzero integer, for example 2 or -1, also gives true.
        if (count == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Follows the same read path as getBonusTotal, but for the Total column, which
     * updateCoinsTotal fills with an encrypted decimal string.
     */
    public long getCoinsTotal() throws Exception {
        long total = 0;
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select " + COLUMN_COINS_TOTAL + " from '" + TABLE_COINS + "'", null);
        cursor.moveToFirst();
        total = Long.valueOf(Utility.DecryptData(mCtx, cursor.getString(0)));
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return total;
    }

    /**
     * Returns the decrypted SolvedBonusWords of the level with this SrNo. srno must name an
     * existing level: with no match the cursor is empty and getString throws.
     */
    public String getSolvedBonusWords(long srno) throws Exception {
        String solvedbonuswords = "";
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select " + COLUMN_LEVELINFO_SOLVEDBONUSWORDS + " from '" + TABLE_LEVELINFO + "' where " + COLUMN_LEVELINFO_SR_NO + " = " + srno, null);
        cursor.moveToFirst();
        solvedbonuswords = Utility.DecryptData(mCtx, cursor.getString(0));
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return solvedbonuswords;
    }

    /**
     * Same as getSolvedBonusWords but for the SolvedWords column, and with the same rule that srno
     * must exist.
     */
    public String getSolvedWords(long srno) throws Exception {
        String solvedwords = "";
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select " + COLUMN_LEVELINFO_SOLVEDWORDS + " from '" + TABLE_LEVELINFO + "' where " + COLUMN_LEVELINFO_SR_NO + " = " + srno, null);
        cursor.moveToFirst();
        solvedwords = Utility.DecryptData(mCtx, cursor.getString(0));
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return solvedwords;
    }

    /**
     * Writes encrypted "1" for true or "0" for false into every coins row, in the form
     * getTotalCountForReference parses. A null argument throws NullPointerException when the if
     * statement unboxes it.
     */
    public void updateTotalCountForReference(Boolean count) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "";
        if (count) {
            q = "UPDATE " + TABLE_COINS + " set " + COLUMN_COINS_TOTAL_COUNT_FOR_REFERENCE + " = '" + Utility.EntryptData(mCtx, "1") + "'";
        } else {
            q = "UPDATE " + TABLE_COINS + " set " + COLUMN_COINS_TOTAL_COUNT_FOR_REFERENCE + " = '" + Utility.EntryptData(mCtx, "0") + "'";
        }
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Converts count to its decimal text, encrypts it and overwrites BonusWordCount in every coins
     * row; 12 is stored as the encryption of "12". getBonusTotal reverses this.
     */
    public void updateBonusWordCount(long count) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "UPDATE " + TABLE_COINS + " set " + COLUMN_COINS_BONUSWORDCOUNT + " = '" + Utility.EntryptData(mCtx, String.valueOf(count)) + "'";
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Overwrites Total with the encrypted decimal text of total. getCoinsTotal decrypts this value
     * and parses it back into a long.
     */
    public void updateCoinsTotal(long total) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "UPDATE " + TABLE_COINS + " set " + COLUMN_COINS_TOTAL + " = '" + Utility.EntryptData(mCtx, String.valueOf(total)) + "'";
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Encrypts the whole string and replaces SolvedBonusWords for the row with this SrNo. If no
     * row has that SrNo, the UPDATE changes nothing and raises no error.
     */
    public void updateSolvedBonusWords(String solvedbonuswords, long srno) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "UPDATE " + TABLE_LEVELINFO + " set " + COLUMN_LEVELINFO_SOLVEDBONUSWORDS + " = '" + Utility.EntryptData(mCtx, solvedbonuswords) + "' where " + COLUMN_LEVELINFO_SR_NO + " = " + srno;
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Same as updateSolvedBonusWords but for SolvedWords, with the same no-op result when srno
     * matches no row.
     */
    public void updateSolvedWords(String solvedwords, long srno) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "UPDATE " + TABLE_LEVELINFO + " set " + COLUMN_LEVELINFO_SOLVEDWORDS + " = '" + Utility.EntryptData(mCtx, solvedwords) + "' where " + COLUMN_LEVELINFO_SR_NO + " = " + srno;
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }


    /**
     * Returns every level row mapped through cursorTolevelInfo, in whatever order SQLite yields,
     * since there is no ORDER BY. An empty table gives an empty list, because isAfterLast is
     * already true on a cursor with no rows.
     */
    public ArrayList<levelinfo> getAlllevelinfo() throws Exception {
        ArrayList<levelinfo> levelinfos = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        // This column order is what cursorTolevelInfo's position indexes depend on.
        Cursor cursor = sqliteDatabase.rawQuery("select SrNo, Alphabets, Words, Layout, StarWord, BonusWord, StarWordPoints, LevelPoints, ExclamationWord, Solved, SolvedWords, SolvedBonusWords from '" + TABLE_LEVELINFO + "'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            levelinfo oLevelInfo = cursorTolevelInfo(cursor);
            levelinfos.add(oLevelInfo);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return levelinfos;
    }

    /**
     * Fetches the level whose SrNo equals level, then resets that level in the database to
     * unsolved with its saved words cleared. The returned object still carries the values read
     * before the reset, including the old Solved and word lists.
     */
    public levelinfo getLevel(int level) throws Exception {
        ArrayList<levelinfo> levelinfos = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        // ORDER BY with LIMIT 1 keeps the result to at most one row even if several rows shared
        // the same SrNo.
        String selectQuery = "select SrNo, Alphabets, Words, Layout, StarWord, BonusWord, StarWordPoints, LevelPoints, ExclamationWord, Solved, SolvedWords, SolvedBonusWords from '" + TABLE_LEVELINFO + "' where SrNo = " + Integer.toString(level) + " order by SrNo ASC LIMIT 1";
        Cursor cursor = sqliteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // get levelinfo values and save it in collection
            // Create a levelinfo object by reading saved state
            levelinfo oLevelInfo = cursorTolevelInfo(cursor);
            levelinfos.add(oLevelInfo);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        // Called after this method's handle is closed, because updateLevelStatus opens its own
        // handle into the same static field. If no row matched, the list is empty and get(0)
        // throws IndexOutOfBoundsException before any reset happens.
        updateLevelStatus(levelinfos.get(0).getSrNo(), false);
        return levelinfos.get(0);
    }

    /**
     * Appends a transaction row with the three values bound as parameters. SrNo is not supplied,
     * so the table definition decides its value.
     */
    public void InsertTransaction(String date, String points, String description) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "INSERT INTO '" + TABLE_TRANSACTION + "' ('Date','Points','Description') VALUES ( ?,?,?)";
        // String.valueOf turns a null argument into the four-letter text "null", which is then
        // stored.
        sqliteDatabase.execSQL(q, new Object[]{String.valueOf(date), String.valueOf(points), String.valueOf(description)});
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * description is both the new Description and the match key. The call therefore rewrites Date
     * and Points on every row that already has that Description and never changes which rows
     * match. If no row matches, nothing changes.
     */
    public void UpdateTransaction(String date, String points, String description) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "UPDATE '" + TABLE_TRANSACTION + "' SET " + COLUMN_TRANSACTION_DATE + " =?,Points =?,Description =?  WHERE  Description =?";
        // The fourth value repeats description to fill the WHERE placeholder.
        sqliteDatabase.execSQL(q, new Object[]{String.valueOf(date), String.valueOf(points), String.valueOf(description), String.valueOf(description)});
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * desn is placed verbatim inside IN (...), so it must already be SQL text: a comma-separated
     * list of quoted literals. For example, 'Day1BonusPoints','Day2BonusPoints' produces DELETE
     * FROM 'Transaction' WHERE Description IN ('Day1BonusPoints','Day2BonusPoints'); and removes
     * every row with either Description.
     */
    public void DeleteTransaction(String desn) {
        sqliteDatabase = this.getWritableDatabase();
        String q = String.format("DELETE FROM '%s' WHERE %s IN (%s);", TABLE_TRANSACTION, COLUMN_TRANSACTION_DESCRIPTION, desn);
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Returns the transactions whose Description is exactly one of the seven Day1 to Day7 bonus
     * names, with no defined order. Rows of any other kind are left out.
     */
    public ArrayList<Transaction> getTransactionsForBonus() throws Exception {
        ArrayList<Transaction> transactions = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select SrNo, Date, Points, Description from '" + MySQLiteHelper.TABLE_TRANSACTION + "' where Description IN ( '" + MySQLiteHelper.COLUMN_POINTSTABLE_DAILY1_BONUS_POINTS + "','" + MySQLiteHelper.COLUMN_POINTSTABLE_DAILY2_BONUS_POINTS + "','" + MySQLiteHelper.COLUMN_POINTSTABLE_DAILY3_BONUS_POINTS + "','" + MySQLiteHelper.COLUMN_POINTSTABLE_DAILY4_BONUS_POINTS + "','" + MySQLiteHelper.COLUMN_POINTSTABLE_DAILY5_BONUS_POINTS + "','" + MySQLiteHelper.COLUMN_POINTSTABLE_DAILY6_BONUS_POINTS + "','" + MySQLiteHelper.COLUMN_POINTSTABLE_DAILY7_BONUS_POINTS + "')", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Transaction oTransaction = cursorToTransaction(cursor);
            transactions.add(oTransaction);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return transactions;
    }

    /**
     * Returns true when at least one row has exactly this Description. Matching rows are mapped
     * into a list only to test whether it is empty.
     */
    public Boolean isTransactionProcessed(String description) throws Exception {
        ArrayList<Transaction> transactions = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select SrNo, Date, Points, Description from '" + MySQLiteHelper.TABLE_TRANSACTION + "' where Description= ?", new String[]{String.valueOf(description)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Transaction oTransaction = cursorToTransaction(cursor);
            transactions.add(oTransaction);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return !transactions.isEmpty();
    }

    /**
     * Returns the Date of the first matching row, or "" when no row has this Description. With
     * several matches, the chosen row depends on SQLite's row order, since there is no ORDER BY.
     */
    public String GetTransactionProcessedDate(String description) throws Exception {
        ArrayList<Transaction> transactions = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select SrNo, Date, Points, Description from '" + MySQLiteHelper.TABLE_TRANSACTION + "' where Description= ?", new String[]{String.valueOf(description)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Transaction oTransaction = cursorToTransaction(cursor);
            transactions.add(oTransaction);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        if (transactions.isEmpty()) {
            return "";
        } else {
            return transactions.get(0).getDate();
        }
    }

    /**
     * Returns every transaction row, unfiltered and in no defined order.
     */
    public ArrayList<Transaction> getTransaction() throws Exception {
        ArrayList<Transaction> transactions = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select SrNo, Date, Points, Description from '" + MySQLiteHelper.TABLE_TRANSACTION + "'", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Transaction oTransaction = cursorToTransaction(cursor);
            transactions.add(oTransaction);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return transactions;
    }

    /**
     * Writes all fields of oLevelInfo to the row with its SrNo. Every field except Solved and SrNo
     * is encrypted, which mirrors how cursorTolevelInfo reads the row.
     */
    public void UpdateLevelInfo(levelinfo oLevelInfo) throws Exception {
        sqliteDatabase = this.getWritableDatabase();
        // Null word lists become "" before encryption, so they are stored as encrypted empty text.
        // This mutates the caller's object.
        if (oLevelInfo.getSolvedWords() == null) {
            oLevelInfo.setSolvedWords("");
        }
        if (oLevelInfo.getSolvedBonusWords() == null) {
            oLevelInfo.setSolvedBonusWords("");
        }
        String q = "UPDATE levelinfo set "
                + "Alphabets = '" + Utility.EntryptData(mCtx, oLevelInfo.getAlphabets()) + "', "
                + "Words = '" + Utility.EntryptData(mCtx, oLevelInfo.getWords()) + "', "
                + "Layout = '" + Utility.EntryptData(mCtx, oLevelInfo.getLayout()) + "', "
                + "StarWord = '" + Utility.EntryptData(mCtx, oLevelInfo.getStarWord()) + "', "
                + "BonusWord = '" + Utility.EntryptData(mCtx, oLevelInfo.getBonusWord()) + "', "
                + "StarWordPoints = '" + Utility.EntryptData(mCtx, oLevelInfo.getStarWordPoints()) + "', "
                + "LevelPoints = '" + Utility.EntryptData(mCtx, oLevelInfo.getLevelPoints()) + "', "
                + "ExclamationWord = '" + Utility.EntryptData(mCtx, oLevelInfo.getExclamationWord()) + "', "
                + "Solved = '" + oLevelInfo.getSolved() + "', "
                + "SolvedWords = '" + Utility.EntryptData(mCtx, oLevelInfo.getSolvedWords()) + "', "
                + "SolvedBonusWords = '" + Utility.EntryptData(mCtx, oLevelInfo.getSolvedBonusWords()) + "'"
                + " where SrNo = '" + oLevelInfo.getSrNo() + "'";
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Runs the same update as UpdateLevelInfo but binds every value as given, without encrypting.
     * cursorTolevelInfo later passes these columns through DecryptData, so callers must supply
     * them already in encrypted form.
     */
    public void UpdateLevelInfoDecrypt(levelinfo oLevelInfo) throws Exception {
        sqliteDatabase = this.getWritableDatabase();
        if (oLevelInfo.getSolvedWords() == null) {
            oLevelInfo.setSolvedWords("");
        }
        if (oLevelInfo.getSolvedBonusWords() == null) {
            oLevelInfo.setSolvedBonusWords("");
        }
        String q = "UPDATE levelinfo set "
                + "Alphabets = ?, "
                + "Words = ?, "
                + "Layout = ?, "
                + "StarWord = ?, "
                + "BonusWord = ?, "
                + "StarWordPoints = ?, "
                + "LevelPoints = ?, "
                + "ExclamationWord = ?, "
                + "Solved = ?, "
                + "SolvedWords = ?, "
                + "SolvedBonusWords = ?"
                + " where SrNo = ?";
        // Placeholders are filled in the order listed, so this array must follow the SET clause
        // column order and end with SrNo. String.valueOf stores any remaining null field as the
        // text "null".
        sqliteDatabase.execSQL(q, new Object[]{
                String.valueOf(oLevelInfo.getAlphabets()),
                String.valueOf(oLevelInfo.getWords()),
                String.valueOf(oLevelInfo.getLayout()),
                String.valueOf(oLevelInfo.getStarWord()),
                String.valueOf(oLevelInfo.getBonusWord()),
                String.valueOf(oLevelInfo.getStarWordPoints()),
                String.valueOf(oLevelInfo.getLevelPoints()),
                String.valueOf(oLevelInfo.getExclamationWord()),
                String.valueOf(oLevelInfo.getSolved()),
                String.valueOf(oLevelInfo.getSolvedWords()),
                String.valueOf(oLevelInfo.getSolvedBonusWords()),
                String.valueOf(oLevelInfo.getSrNo())});
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Binds twelve values, unencrypted, into every PointsTable row, since there is no WHERE
     * clause. BonusWordPoints is not among the columns set, so it keeps its stored value.
     */
    public void UpdatePointsTable(PointsTable oPointsTable) throws Exception {
        sqliteDatabase = this.getWritableDatabase();
        String q = "UPDATE PointsTable set "
                + "StartingBonusPoints = ?, "
                + "DailyBonusPoints = ?, "
                + "Day1BonusPoints = ?, "
                + "Day2BonusPoints = ?, "
                + "Day3BonusPoints = ?, "
                + "Day4BonusPoints = ?, "
                + "Day5BonusPoints = ?, "
                + "Day6BonusPoints = ?, "
                + "Day7BonusPoints = ?, "
                + "HintWordPoints = ?, "
                + "VideoPoints = ?, "
                + "BonusWords = ? ";
        // Array order must match the placeholders above one for one. getPointsTable later decrypts
        // each of these columns on read.
        sqliteDatabase.execSQL(q, new Object[]{
                String.valueOf(oPointsTable.getStartingBonusPoints()),
                String.valueOf(oPointsTable.getDailyBonusPoints()),
                String.valueOf(oPointsTable.getDay1BonusPoints()),
                String.valueOf(oPointsTable.getDay2BonusPoints()),
                String.valueOf(oPointsTable.getDay3BonusPoints()),
                String.valueOf(oPointsTable.getDay4BonusPoints()),
                String.valueOf(oPointsTable.getDay5BonusPoints()),
                String.valueOf(oPointsTable.getDay6BonusPoints()),
                String.valueOf(oPointsTable.getDay7BonusPoints()),
                String.valueOf(oPointsTable.getHintWordPoints()),
                String.valueOf(oPointsTable.getVideoPoints()),
                String.valueOf(oPointsTable.getBonusWords())});
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Maps every PointsTable row but returns only the first. An empty table makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public PointsTable getPointsTable() throws Exception {
        ArrayList<PointsTable> pointstables = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        // Column order here sets the positions cursorToPointsTable reads.
        Cursor cursor = sqliteDatabase.rawQuery("select StartingBonusPoints, DailyBonusPoints, Day1BonusPoints, Day2BonusPoints, Day3BonusPoints, Day4BonusPoints, Day5BonusPoints, Day6BonusPoints, Day7BonusPoints, BonusWordPoints, HintWordPoints, VideoPoints, BonusWords from '" + TABLE_POINTSTABLE + "'", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PointsTable oPointsTable = cursorToPointsTable(cursor);
            pointstables.add(oPointsTable);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return pointstables.get(0);
    }

    /**
     * Returns the first coins row with all three columns decrypted. As with getPointsTable, an
     * empty table makes get(0) throw.
     */
    public coins getCoinsTable() throws Exception {
        ArrayList<coins> coinsRows = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        Cursor cursor = sqliteDatabase.rawQuery("select Total, BonusWordCount, TotalCountForReference from '" + TABLE_COINS + "'", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            coins oCoins = cursorTocoins(cursor);
            coinsRows.add(oCoins);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return coinsRows.get(0);
    }

    /**
     * Searches for the unsolved level with the lowest SrNo and returns true only when there is
     * none, which includes an empty table. The matched row is fully mapped, although only its
     * presence is used.
     */
    public boolean AllLevelsSolved() throws Exception {
        ArrayList<levelinfo> levelinfos = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        String selectQuery = "select SrNo, Alphabets, Words, Layout, StarWord, BonusWord, StarWordPoints, LevelPoints, ExclamationWord, Solved, SolvedWords, SolvedBonusWords from '" + TABLE_LEVELINFO + "' where Solved='0' order by SrNo ASC LIMIT 1";
        Cursor cursor = sqliteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // get levelinfo values and save it in collection
            // Create a levelinfo object by reading saved state
            levelinfo oLevelInfo = cursorTolevelInfo(cursor);
            levelinfos.add(oLevelInfo);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        if (levelinfos.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    //use this method to check for unpassed levels and consider it as current level
    public levelinfo getUnsolvedLevel() throws Exception {
        // The query yields at most one row, the unsolved level with the lowest SrNo. With levels 1
        // and 2 solved and levels 3 and 5 unsolved, level 3 is returned.
        ArrayList<levelinfo> levelinfos = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        String selectQuery = "select SrNo, Alphabets, Words, Layout, StarWord, BonusWord, StarWordPoints, LevelPoints, ExclamationWord, Solved, SolvedWords, SolvedBonusWords from '" + TABLE_LEVELINFO + "' where Solved='0' order by SrNo ASC LIMIT 1";
        Cursor cursor = sqliteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // get levelinfo values and save it in collection
            // Create a levelinfo object by reading saved state
            levelinfo oLevelInfo = cursorTolevelInfo(cursor);
            levelinfos.add(oLevelInfo);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();

        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        // With no Solved='0' row left, every level is reset to '0' with its saved words cleared,
        // and null is returned. On a non-empty table the next call therefore returns the level
        // with the lowest SrNo.
        if (levelinfos.isEmpty()) {
            updateLevelStatus(false);
            return null;
        } else {
            return levelinfos.get(0);
        }
    }

    /**
     * Applies to every levelinfo row: sets Solved to '1' for true or '0' for false, and stores the
     * encryption of the empty string in both solved word columns. A null st throws when unboxed.
     */
    public void updateLevelStatus(Boolean st) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "";
        // Encrypted once and reused for both word columns.
        String solvedWords = Utility.EntryptData(mCtx, "");
        String solvedBonusWords = Utility.EntryptData(mCtx, "");
        if (st) {
            q = "UPDATE levelinfo set Solved = '" + (st ? 1 : 0) + "'" + ", SolvedWords= '" + solvedWords + "', SolvedBonusWords= '" + solvedBonusWords + "'";
        } else {
            q = "UPDATE levelinfo set Solved = '" + (st ? 1 : 0) + "'" + ", SolvedWords= '" + solvedWords + "', SolvedBonusWords= '" + solvedBonusWords + "'";
        }
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Changes a single level. true sets only Solved to '1' and keeps the saved words. false sets
     * Solved to '0' and sets both word columns to SQL NULL, whereas the bulk overload stores
     * encrypted empty text.
     */
    public void updateLevelStatus(long srno, Boolean st) {
        sqliteDatabase = this.getWritableDatabase();
        String q = "";
        if (st) {
            q = "UPDATE levelinfo set Solved = '" + (st ? 1 : 0) + "'" + " where SrNo = " + Long.toString(srno);
        } else {
            q = "UPDATE levelinfo set Solved = '" + (st ? 1 : 0) + "'" + ", SolvedWords= null, SolvedBonusWords= null where SrNo = " + Long.toString(srno);
        }
        sqliteDatabase.execSQL(q);
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Returns true when a row with this SrNo exists. The whole row is read through
     * cursorTolevelInfo, though only whether a row came back affects the result.
     */
    public boolean IsLevelExist(long srno) throws Exception {
        ArrayList<levelinfo> levelinfos = new ArrayList<>();
        sqliteDatabase = this.getWritableDatabase();
        String selectQuery = "select SrNo, Alphabets, Words, Layout, StarWord, BonusWord, StarWordPoints, LevelPoints, ExclamationWord, Solved, SolvedWords, SolvedBonusWords from '" + TABLE_LEVELINFO + "' where SrNo = '" + srno + "'";
        Cursor cursor = sqliteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            levelinfo oLevelInfo = cursorTolevelInfo(cursor);
            levelinfos.add(oLevelInfo);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        return !levelinfos.isEmpty();
    }

    /**
     * Has the same effect as UpdateLevelInfoDecrypt: after replacing null word lists with "", all
     * fields are bound unencrypted to the row with the object's SrNo. A SrNo with no row updates
     * nothing.
     */
    public void UpdateLevelInfoForFirebase(levelinfo oLevelInfo) throws Exception {
        sqliteDatabase = this.getWritableDatabase();
        if (oLevelInfo.getSolvedWords() == null) {
            oLevelInfo.setSolvedWords("");
        }
        if (oLevelInfo.getSolvedBonusWords() == null) {
            oLevelInfo.setSolvedBonusWords("");
        }
        String q = "UPDATE levelinfo set "
                + "Alphabets = ?, "
                + "Words = ?, "
                + "Layout = ?, "
                + "StarWord = ?, "
                + "BonusWord = ?, "
                + "StarWordPoints = ?, "
                + "LevelPoints = ?, "
                + "ExclamationWord = ?, "
                + "Solved = ?, "
                + "SolvedWords = ?, "
                + "SolvedBonusWords = ?"
                + " where SrNo = ?";
        sqliteDatabase.execSQL(q, new Object[]{
                String.valueOf(oLevelInfo.getAlphabets()),
                String.valueOf(oLevelInfo.getWords()),
                String.valueOf(oLevelInfo.getLayout()),
                String.valueOf(oLevelInfo.getStarWord()),
                String.valueOf(oLevelInfo.getBonusWord()),
                String.valueOf(oLevelInfo.getStarWordPoints()),
                String.valueOf(oLevelInfo.getLevelPoints()),
                String.valueOf(oLevelInfo.getExclamationWord()),
                String.valueOf(oLevelInfo.getSolved()),
                String.valueOf(oLevelInfo.getSolvedWords()),
                String.valueOf(oLevelInfo.getSolvedBonusWords()),
                String.valueOf(oLevelInfo.getSrNo())});
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }

    /**
     * Adds a new levelinfo row with SrNo supplied explicitly and all values bound as given,
     * unencrypted. They are later decrypted on read, like the values written by
     * UpdateLevelInfoForFirebase.
     */
    public void InsertLevelInfoForFirebase(levelinfo oLevelInfo) throws Exception {
        sqliteDatabase = this.getWritableDatabase();
        // Null word lists become "" first, and this mutates the caller's object. Any other null
        // field reaches the table as the text "null" through String.valueOf.
        if (oLevelInfo.getSolvedWords() == null) {
            oLevelInfo.setSolvedWords("");
        }
        if (oLevelInfo.getSolvedBonusWords() == null) {
            oLevelInfo.setSolvedBonusWords("");
        }
        String q = "INSERT INTO 'levelinfo' ('Alphabets','Words','Layout','StarWord','BonusWord','StarWordPoints','LevelPoints','ExclamationWord','Solved','SolvedWords','SolvedBonusWords','SrNo') VALUES (  ?,  ?,  ?,  ?,  ?,  ?,  ?,  ?,  ?,  ?,  ?,  ?)";
        sqliteDatabase.execSQL(q, new Object[]{
                String.valueOf(oLevelInfo.getAlphabets()),
                String.valueOf(oLevelInfo.getWords()),
                String.valueOf(oLevelInfo.getLayout()),
                String.valueOf(oLevelInfo.getStarWord()),
                String.valueOf(oLevelInfo.getBonusWord()),
                String.valueOf(oLevelInfo.getStarWordPoints()),
                String.valueOf(oLevelInfo.getLevelPoints()),
                String.valueOf(oLevelInfo.getExclamationWord()),
                String.valueOf(oLevelInfo.getSolved()),
                String.valueOf(oLevelInfo.getSolvedWords()),
                String.valueOf(oLevelInfo.getSolvedBonusWords()),
                String.valueOf(oLevelInfo.getSrNo())});
        if (sqliteDatabase.isOpen())
            sqliteDatabase.close();
    }
}
