/*
 * Plain JUnit tests of Validator with no Android runner. One test round-trips the output of
 * signParams through Gson as a string map, and the other pins the accept and reject edges of each
 * form check.
 */
package com.privetia.basemodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void signCarriesTheWholeRequestAndReadsBack() {
        Map<String, String> params = new HashMap<>();
        params.put("methodName", "login");
        // The value mixes non-ASCII text with the & and = characters, so the test shows that
        // signParams carries it unchanged in its JSON result.
        params.put("account", "张伟&a=b");
        // A null value must not break signing; the test does not check whether the key appears in
        // the result.
        params.put("keyWords", null);
        Map<String, String> back = new Gson().fromJson(Validator.signParams(params),
                new TypeToken<Map<String, String>>() { }.getType());
        assertEquals("login", back.get("methodName"));
        assertEquals("张伟&a=b", back.get("account"));
    }

    @Test
    public void formChecks() {
        // isBlank treats null and whitespace-only text as blank, but text with a visible character
        // and surrounding spaces as not blank.
        assertTrue(Validator.isBlank(null));
        assertTrue(Validator.isBlank("  "));
        assertFalse(Validator.isBlank(" a "));

        assertTrue(Validator.isFlagOn("1"));
        assertTrue(Validator.isFlagOn("true"));
        assertFalse(Validator.isFlagOn("0"));
        assertFalse(Validator.isFlagOn(null));

        // As pinned here, a phone number is 11 digits starting with 1; a leading 2 or only 10
        // digits fails.
        assertTrue(Validator.checkPhone("13800000001"));
        assertFalse(Validator.checkPhone("23800000001"));
        assertFalse(Validator.checkPhone("1380000000"));

        assertTrue(Validator.isEmail("a.b@example.com"));
        assertFalse(Validator.isEmail("a.b@example"));

        assertTrue(Validator.isPostcode("100084"));
        assertFalse(Validator.isPostcode("10008"));

        // The length bounds are inclusive at 6 and 16, so 5 and 17 characters fail.
        assertTrue(Validator.isValidLength("123456"));
        assertTrue(Validator.isValidLength("1234567890123456"));
        assertFalse(Validator.isValidLength("12345"));
        assertFalse(Validator.isValidLength("12345678901234567"));

        // Underscore and hyphen are allowed after a leading letter, while a leading digit or a
        // three-character value fails.
        assertTrue(Validator.isWeChatAccount("wx_abc-1"));
        assertFalse(Validator.isWeChatAccount("1abcdef"));
        assertFalse(Validator.isWeChatAccount("abc"));
    }
}
