/*
 * Runs one level at a time. loadLevel takes the lowest unsolved level from MySQLiteHelper, shows
 * each of its words as blanks and puts a new DrawingSurface for its letters in the board frame.
 * The board calls back through DrawingSurface.MyCallback, and the activity writes each result to
 * the database and updates the views. Solved words and bonus words are kept per level as
 * comma-joined strings and read again on every call, while coins and the bonus count are kept as
 * totals. When a callback reports the level done, the level is marked solved and the next one is
 * loaded.
 */
package com.pririlin.gameofwords;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start screen: plays the first unsolved level on a DrawingSurface and keeps the level's
 * progress, the coins and the bonus words in MySQLiteHelper.
 */
public class MainActivity extends Activity implements DrawingSurface.MyCallback {

    /**
     * This flag is written before the intro starts, so the intro opens on the first launch only
     * and any later start finds it true.
     */
    private static final String PREF_INTRO_SHOWN = "IntroShown";

    private levelinfo level;
    private String[] words;
    /**
     * Maps each level word to its TextView so updateMyText can reveal it. A word listed twice
     * keeps only its last view here.
     */
    private final Map<String, TextView> wordViews = new HashMap<>();
    private TextView tvLevel, tvCoins, tvBonusTotal;
    private LinearLayout llWords;
    private MySquareFrame frameBoard;
    private View imgBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvLevel = findViewById(R.id.tvLevel);
        tvCoins = findViewById(R.id.tvCoins);
        tvBonusTotal = findViewById(R.id.tvBonusTotal);
        llWords = findViewById(R.id.llWords);
        frameBoard = findViewById(R.id.frameBoard);
        imgBonus = findViewById(R.id.imgBonus);
        findViewById(R.id.btnCoins).setOnClickListener(v -> startActivity(new Intent(this, StoreActivity.class)));

        SharedPreferences preferences = getSharedPreferences(Utility.PREFERENCES, MODE_PRIVATE);
        if (!preferences.getBoolean(PREF_INTRO_SHOWN, false)) {
            preferences.edit().putBoolean(PREF_INTRO_SHOWN, true).apply();
            startActivity(new Intent(this, IntroActivity.class));
        }
        // Runs in onCreate only, so coming back from the store or the intro keeps the board as it
        // was, while onResume still refreshes the totals.
        loadLevel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MySQLiteHelper db = new MySQLiteHelper(this);
            tvCoins.setText(getString(R.string.coins, db.getCoinsTotal()));
            RefreshBonusWord(db.getBonusTotal());
        } catch (Exception ex) {
            // A new helper is opened on each call, and its checked exceptions are rethrown
            // unchecked, so a database failure shows up as a crash instead of stale totals.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Shows the first unsolved level, its words and a new board for its letters.
     */
    private void loadLevel() {
        try {
            MySQLiteHelper db = new MySQLiteHelper(this);
            level = db.getUnsolvedLevel();
            if (level == null) {
                // Every level was solved and has just been reset: start again.
                level = db.getUnsolvedLevel();
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        // For example "cat,act" gives {"cat", "act"}. These strings are the keys of wordViews and
        // are what the completion checks compare.
        words = level.getWords().split(",");
        tvLevel.setText(getString(R.string.level, level.getSrNo()));
        imgBonus.setVisibility(View.INVISIBLE);
        llWords.removeAllViews();
        wordViews.clear();
        for (String word : words) {
            TextView tvWord = new TextView(this);
            tvWord.setTextColor(Color.WHITE);
            // Every character becomes "_ " and trim drops the last space, so "cat" gives "_ _ _ "
            // and then "_ _ _".
            tvWord.setText(word.replaceAll(".", "_ ").trim());
            llWords.addView(tvWord);
            wordViews.put(word, tvWord);
        }
        // The frame is cleared first so a level change replaces the old board instead of adding a
        // second one.
        frameBoard.removeAllViews();
        // The point values must parse as integers, or loading throws NumberFormatException. The
        // solved words go in as the stored string, while the other lists are split here.
        frameBoard.addView(new DrawingSurface(this, level.getAlphabets().split(","), words,
                level.getSolvedWords(), level.getBonusWord().split(","), level.getStarWord().split(","),
                Integer.parseInt(level.getLevelPoints()), Integer.parseInt(level.getStarWordPoints()),
                String.valueOf(level.getSrNo())));
    }

    /**
     * Null or empty input gives an empty list. Otherwise the pieces are copied into an ArrayList,
     * because Arrays.asList is fixed-size and callers add to the result.
     */
    private List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",")));
    }

    private List<String> getStoredSolvedWords() {
        try {
            return split(new MySQLiteHelper(this).getSolvedWords(level.getSrNo()));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void chkForSolvedWords() {
        for (String word : getStoredSolvedWords()) {
            // Passes false for all-solved, so revealing the stored words never starts the
            // level-complete path.
            updateMyText(word, false, true);
        }
    }

    @Override
    public void RefreshBonusWord(long iTotalBonusWords) {
        tvBonusTotal.setText(getString(R.string.bonus_words, iTotalBonusWords));
    }

    @Override
    public Boolean isLevelComplete() {
        return getStoredSolvedWords().containsAll(Arrays.asList(words));
    }

    @Override
    public Boolean isWordComplete(String strWord) {
        // Asks whether solving strWord would finish the level, without storing it. Stored [cat]
        // plus "act", checked against words {cat, act}, gives true.
        List<String> solved = getStoredSolvedWords();
        solved.add(strWord);
        return solved.containsAll(Arrays.asList(words));
    }

    @Override
    public void updateSolvedWord(String word) {
        List<String> solved = getStoredSolvedWords();
        // Appends with no duplicate check and writes the joined list back, so stored "cat" plus
        // "act" becomes "cat,act".
        solved.add(word);
        new MySQLiteHelper(this).updateSolvedWords(String.join(",", solved), level.getSrNo());
    }

    @Override
    public void updateHotCount(int count) {
        try {
            MySQLiteHelper db = new MySQLiteHelper(this);
            // Read, add, write: with 3 stored and a count of 5 the total becomes 8, and the label
            // shows it without a second read.
            long total = db.getCoinsTotal() + count;
            db.updateCoinsTotal(total);
            tvCoins.setText(getString(R.string.coins, total));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void updateBonusWordTotal(long bonusCount) {
        // bonusCount is stored as the new total; it is not added to the stored one.
        new MySQLiteHelper(this).updateBonusWordCount(bonusCount);
    }

    @Override
    public String[] getWords() {
        return words;
    }

    @Override
    public void updateBonusWord(String str) {
        try {
            MySQLiteHelper db = new MySQLiteHelper(this);
            List<String> solved = split(db.getSolvedBonusWords(level.getSrNo()));
            solved.add(str);
            db.updateSolvedBonusWords(String.join(",", solved), level.getSrNo());
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBonusGraphics() {
        imgBonus.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMyText(String str, Boolean bIsAllSolved, Boolean bIsWordSolved) {
        TextView tvWord = wordViews.get(str);
        // Words that are not level words, such as bonus words, have no view here and skip the
        // reveal.
        if (tvWord != null) {
            tvWord.setText(str);
        }
        if (bIsAllSolved) {
            // The level is marked solved before reloading so getUnsolvedLevel moves past it. After
            // the last level that call returns null, and the retry in loadLevel starts again at
            // level 1.
            new MySQLiteHelper(this).updateLevelStatus(level.getSrNo(), true);
            loadLevel();
        }
    }
}
