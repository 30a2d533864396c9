package com.pririlin.gameofwords;

import android.content.Context;
import android.os.Vibrator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the board and the database: tile order, vibration, dates, the sound setting
 * and the encryption of the database's text columns.
 */
public class Utility {

    public static final String PREFERENCES = "gameofwords";
    public static final String PREF_OTHER_SOUND = "OtherSound";

    /**
     * The indices 0 to n-1 in random order.
     */
    public static List<Integer> getRandomArray(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        return list;
    }

    public static void vibtrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Sound effects are on until the setting is stored as false.
     */
    public static Boolean IsOtherSoundON(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(PREF_OTHER_SOUND, true);
    }

    /**
     * The database's text columns are SimpleCrypto output keyed by the package name.
     */
    public static String EntryptData(Context context, String data) {
        return new SimpleCrypto().encrypt(context.getPackageName(), data);
    }

    public static String DecryptData(Context context, String data) {
        return new SimpleCrypto().decrypt(context.getPackageName(), data);
    }
}
