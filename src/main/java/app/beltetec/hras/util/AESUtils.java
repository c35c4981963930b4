package app.beltetec.hras.util;

import android.content.Context;
import android.util.Base64;

import app.beltetec.hras.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the record ids put in share links (UrlShare) and decrypts them when a link is opened.
 * AES-256 in GCM mode with a 128-bit tag; the key is the SHA-256 of R.string.share_link_key. Each
 * call to encrypt draws a fresh 12-byte IV, so the same id gives a different link every time. The
 * result is Base64 (standard alphabet, no line breaks) of IV followed by the ciphertext and tag,
 * e.g. 40 characters for an id of one or two digits. A '+' in it reads back as a space through
 * Uri.getQueryParameter, which is why the detail screens turn spaces back into '+' before calling
 * decrypt.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH = 16;

    public static String encrypt(String cleartext) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_LENGTH * 8, iv));
        byte[] encrypted = cipher.doFinal(cleartext.getBytes(StandardCharsets.UTF_8));

        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Throws for text that is not Base64, too short to hold an IV and a tag, or made with another
     * key or altered in any byte (the tag check fails), so a forged or damaged link ends in the
     * caller's catch.
     */
    public static String decrypt(String encrypted) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.DEFAULT);
        if (in.length < IV_LENGTH + TAG_LENGTH) {
            throw new IllegalArgumentException("Encrypted text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_LENGTH * 8, Arrays.copyOfRange(in, 0, IV_LENGTH)));
        byte[] decrypted = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * The callers pass no Context, so the key setting is read through the running application,
     * which ActivityThread keeps (the same reflection LoginActivity uses for SystemProperties).
     */
    private static SecretKeySpec key() throws Exception {
        Context app = (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        String secret = app.getResources().getString(R.string.share_link_key);
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
