/*
 * Loads the short sound effects named in the audiofiles string array into one SoundPool when
 * constructed, and plays them by raw resource id. The map links each raw resource id to the
 * SoundPool sample id returned by load. playShortResource must come after construction and before
 * release, since release discards the pool and sets the field to null.
 */
package com.pririlin.gameofwords;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPoolPlayer {

    private SoundPool mShortPlayer= null;
    private HashMap<Integer, Integer> mSounds = new HashMap<>();


    public SoundPoolPlayer(Context pContext)
    {

        // The pool can play at most 4 streams at once on the music stream.
        mShortPlayer= new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

        String[] audiofilearray = pContext.getResources().getStringArray(R.array.audiofiles);

        // Load every raw sound listed in the audiofiles array, keyed by its raw resource id.
        for (String audiofilename : audiofilearray) {
            int resID = pContext.getResources().getIdentifier(audiofilename, "raw", pContext.getPackageName());
            // The map is keyed by resource id, so two names that resolve to the same id keep only
            // the last loaded sample.
            mSounds.put(resID, mShortPlayer.load(pContext, resID, 1));
        }
    }


    public void playShortResource(int piResource) {
        // Only ids loaded in the constructor may be passed here. An unknown id makes get return
        // null, and unboxing it to int throws NullPointerException.
        int iSoundId = mSounds.get(piResource);
        // The volume is 0.99 on both channels, with priority 0, no loop and normal rate 1.
        mShortPlayer.play(iSoundId, 0.99f, 0.99f, 0, 0, 1);
    }

    // Cleanup
    public void release() {
        mShortPlayer.release();
        // After this call playShortResource throws NullPointerException, so no sound may be played
        // once the player is released.
        mShortPlayer= null;
    }

}
