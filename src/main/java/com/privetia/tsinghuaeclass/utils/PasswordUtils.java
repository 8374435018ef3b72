/*
 * isValidPassword checks a text against the single RULE pattern; isStrong gives exactly the same
 * answer, and null is false in both.
 */
package com.privetia.tsinghuaeclass.utils;

import java.util.regex.Pattern;

/**
 * The password rule: 8 to 20 characters with a digit, a lowercase and an uppercase letter and
 * one of !@#$%^&*, and nothing else.
 */
public class PasswordUtils {

    /**
     * Each of the four lookaheads requires one kind of character, then the class with {8,20}
     * limits length and allowed characters, so "Abcdefg1!" passes and "Abcdefg1" fails for lack of
     * a symbol.
     */
    private static final Pattern RULE =
            Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*])[\\da-zA-Z!@#$%^&*]{8,20}$");

    public static boolean isValidPassword(String password) {
        return password != null && RULE.matcher(password).matches();
    }

    /**
     * A password that keeps the rule is strong enough; a weaker one is to be reset after login.
     */
    public static boolean isStrong(String password) {
        return isValidPassword(password);
    }
}
