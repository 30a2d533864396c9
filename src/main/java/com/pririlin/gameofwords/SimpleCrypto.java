/*
 * Each call rebuilds the key from the seed string. The charset, algorithm name and Base64 flags
 * are kept as settable fields, and encrypt and decrypt both read them. Both methods return null
 * instead of throwing: for a null argument, and for any exception raised while the key is built or
 * the cipher runs.
 */
package com.pririlin.gameofwords;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encrypts and decrypts strings with a key derived from a seed, using Base64 for the encrypted text.
 */
public class SimpleCrypto {

    private String charsetName = "UTF8";
    private String algorithm = "DES";
    /**
     * encrypt and decrypt must use the same Base64 flags, because text encoded with one mode may
     * not decode with another.
     */
    private int base64Mode = Base64.DEFAULT;


    public String getCharsetName() {
        return charsetName;
    }


    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public int getBase64Mode() {
        return base64Mode;
    }

    public void setBase64Mode(int base64Mode) {
        this.base64Mode = base64Mode;
    }


    /**
     * The seed is turned into key bytes with charsetName. DESKeySpec uses the first 8 bytes and
     * throws for fewer, so a seed shorter than 8 bytes makes this return null. Longer seeds that
     * share their first 8 bytes give the same key.
     */
    public String encrypt(String seed, String cleartext) {
        if (seed == null || cleartext == null)
            return null;

        try {
            DESKeySpec keySpec = new DESKeySpec(seed.getBytes(charsetName));
            // The key factory and the Cipher are looked up by the algorithm field, while the key
            // spec is always built as DESKeySpec.
            SecretKey key = SecretKeyFactory.getInstance(algorithm).generateSecret(keySpec);

            byte[] result = cleartext.getBytes(charsetName);

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            result = cipher.doFinal(result);
            return Base64.encodeToString(result, base64Mode);
        } catch (Exception e) {
            return null;
        }

    }

    public String decrypt(String seed, String encrypted) {
        if (seed == null || encrypted == null)
            return null;

        try {
            // The steps run in reverse of encrypt: Base64-decode first, then rebuild the same key
            // from the seed, then decrypt.
            byte[] enc = Base64.decode(encrypted, base64Mode);


            DESKeySpec keySpec = new DESKeySpec(seed.getBytes(charsetName));
            SecretKey key = SecretKeyFactory.getInstance(algorithm).generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] result = cipher.doFinal(enc);

            // The plaintext bytes are turned into a String with the platform default charset, not
            // with charsetName.
            return new String(result);
        } catch (Exception e) {
            return null;
        }

    }

}
