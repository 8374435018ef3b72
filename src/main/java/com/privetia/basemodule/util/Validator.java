/*
 * Static checks for form input, plus the JSON form of request parameters. Every format check
 * returns false for null, while isBlank returns true.
 */
package com.privetia.basemodule.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Request signing and the input checks of the forms.
 */
public class Validator {

    private static final Gson GSON = new Gson();

    /**
     * The whole request (its methodName and parameters) as one value for the sign query parameter:
     * the map written as a JSON object.
     */
    public static String signParams(Map<String, String> params) {
        // Gson writes entries in the map's iteration order, so a LinkedHashMap keeps its insertion
        // order in the output.
        return GSON.toJson(params);
    }

    public static boolean isBlank(String text) {
        // Whitespace-only text, such as three spaces, counts as blank.
        return text == null || text.trim().isEmpty();
    }

    /**
     * A flag sent by the server as "1" (or "true") is on.
     */
    public static boolean isFlagOn(String flag) {
        // Case is ignored only for the word true: TRUE is on, but null, 0 or yes are off.
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhone(String phone) {
        // matches covers the whole string, so 12345678901 passes, while a +86 prefix or spaces
        // fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * A postcode: 6 digits.
     */
    public static boolean isPostcode(String postcode) {
        return postcode != null && postcode.matches("\\d{6}");
    }

    /**
     * From 6 to 16 characters.
     */
    public static boolean isValidLength(String text) {
        return text != null && text.length() >= 6 && text.length() <= 16;
    }

    /**
     * A WeChat account: 6 to 20 letters, digits, '_' or '-', starting with a letter.
     */
    public static boolean isWeChatAccount(String account) {
        return account != null && account.matches("[a-zA-Z][\\w-]{5,19}");
    }
}
