/*
 * Plays every sound named in the audiofiles string array through SoundPoolPlayer and uses
 * Robolectric's SoundPool shadow to check that each raw resource reached the pool, then checks
 * that release clears the pool field.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundPoolPlayerTest {

    @Test
    public void playsEveryListedSoundByItsRawIdAndReleasesThePool() {
        Context context = RuntimeEnvironment.getApplication();
        SoundPoolPlayer player = new SoundPoolPlayer(context);
        // The pool is read before playback and held locally, because release sets this private
        // field to null.
        SoundPool pool = ReflectionHelpers.getField(player, "mShortPlayer");
        for (String name : context.getResources().getStringArray(R.array.audiofiles)) {
            int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            player.playShortResource(resId);
            assertTrue(name, shadowOf(pool).wasResourcePlayed(resId));
        }
        player.release();
        assertNull(ReflectionHelpers.getField(player, "mShortPlayer"));
    }
}
