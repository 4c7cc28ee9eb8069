/*
 * Wraps two private SharedPreferences files, one for app values and one for the single AES key.
 * setEncryptedString stores the Base64 of a 12-byte random IV followed by the AES-GCM ciphertext
 * and its 16-byte tag; getDecryptedString splits that layout back apart using the key from key(),
 * which creates and saves the key on first use. With a null context every read returns its default
 * and every write is dropped.
 */
package uk.co.elnero.android.core_data.db.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's preferences. Encrypted values are AES-GCM encrypted with a key kept in a separate
 * preferences file; plain values are stored as they are. Without a context nothing is stored and
 * the defaults come back.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_PREFS_NAME = "app_prefs_key";
    private static final String KEY_NAME = "aes_key";

    private final SharedPreferences prefs;
    private final SharedPreferences keyPrefs;

    public PrefsHelper(Context context) {
        // Both files are null together, so key() needs no check of its own: each caller reaches it
        // only after prefs proved non-null.
        prefs = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        keyPrefs = context == null ? null : context.getSharedPreferences(KEY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        if (prefs != null) prefs.edit().putInt(key, value).apply();
    }

    /**
     * A value that is missing, blank or cannot be decrypted gives the default.
     */
    public String getDecryptedString(String key, String defaultValue) {
        String stored = getString(key, null);
        if (stored == null || stored.isEmpty()) return defaultValue;
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and 128 is the tag length in bits, matching what
            // setEncryptedString wrote.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, 12));
            // Decrypts everything after the IV; a changed value, a different key or data shorter
            // than the tag makes GCM fail, and the catch returns the default.
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void setEncryptedString(String key, String value) {
        if (prefs == null) return;
        try {
            // A fresh random IV for every write, as GCM needs a unique IV for each encryption
            // under one key.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte UTF-8 value encrypts to 5 bytes plus the 16-byte tag, so data is
            // 12 + 21 = 33 bytes, stored as 44 Base64 characters.
            byte[] data = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
            setString(key, Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (Exception e) {
            // Unlike reads, any failure here throws, a null value included, rather than storing
            // nothing.
            throw new IllegalStateException("Cannot encrypt " + key, e);
        }
    }

    private SecretKey key() throws Exception {
        String stored = keyPrefs.getString(KEY_NAME, null);
        if (stored != null) return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        // commit writes the key synchronously before it encrypts anything, so the stored key
        // matches the first value written with it.
        keyPrefs.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }
}
