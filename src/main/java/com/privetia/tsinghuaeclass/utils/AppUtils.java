/*
 * Holds encrypt, which hashes a text with MD5 and writes the 16-byte digest as hexadecimal.
 */
package com.privetia.tsinghuaeclass.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App-wide helpers.
 */
public class AppUtils {

    /**
     * The password as the server compares it: the lowercase hex MD5 of its UTF-8 bytes.
     */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns each signed byte into 0–255 and %02x pads to two digits, so 10
                // prints as "0a" and the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
