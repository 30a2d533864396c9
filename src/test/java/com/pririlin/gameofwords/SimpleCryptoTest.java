/*
 * Checks SimpleCrypto's round trip and its null results under Robolectric, which supplies
 * android.util.Base64 on the JVM. JUnit builds a new test object for each test method, so the
 * setters called in one test reach no other test.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleCryptoTest {

    private final SimpleCrypto crypto = new SimpleCrypto();

    @Test
    public void decryptGivesBackWhatEncryptMadeWithTheSameSeed() {
        String encrypted = crypto.encrypt("seed1234", "cat,act");
        assertNotEquals("cat,act", encrypted);
        assertEquals("cat,act", crypto.decrypt("seed1234", encrypted));
    }

    @Test
    public void nullSeedOrTextGivesNull() {
        assertNull(crypto.encrypt(null, "cat"));
        assertNull(crypto.encrypt("seed1234", null));
        // The ciphertext passed here is valid, so a null result can only come from the null seed.
        assertNull(crypto.decrypt(null, crypto.encrypt("seed1234", "cat")));
        assertNull(crypto.decrypt("seed1234", null));
    }

    @Test
    public void wrongSeedOrForeignTextGivesNull() {
        String encrypted = crypto.encrypt("seed1234", "planet,plant,plane");
        assertNull(crypto.decrypt("other567", encrypted));
        assertNull(crypto.decrypt("seed1234", "bm55WUThB4C1mDMcDP=="));
        assertNull(crypto.encrypt("short", "cat"));
    }

    @Test
    public void algorithmCharsetAndBase64ModeAreUsed() {
        // With the default Base64 mode the output is expected to end in a newline, which NO_WRAP
        // removes; decrypt must still accept the unwrapped form.
        assertTrue(crypto.encrypt("seed1234", "cat").endsWith("\n"));
        crypto.setBase64Mode(Base64.NO_WRAP);
        String encrypted = crypto.encrypt("seed1234", "cat");
        assertFalse(encrypted.endsWith("\n"));
        assertEquals("cat", crypto.decrypt("seed1234", encrypted));

        crypto.setCharsetName("no-such-charset");
        assertNull(crypto.encrypt("seed1234", "cat"));
        // The setters stay in effect on this instance, so the charset is restored before the
        // algorithm changes; otherwise the second null could come from the bad charset rather than
        // from the AES setting.
        crypto.setCharsetName("UTF8");
        crypto.setAlgorithm("AES");
        assertNull(crypto.encrypt("seed1234", "cat"));
    }
}
