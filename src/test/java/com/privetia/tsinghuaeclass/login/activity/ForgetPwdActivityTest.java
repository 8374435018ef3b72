/*
 * Drives the forgotten-password screen under Robolectric against the shared test server. One
 * helper types a phone number and taps send, then polls until the activity holds the code the
 * server returned. A second helper types a code and taps next. The first test checks that only the
 * sent code opens the reset screen, carrying the phone and an edit flag of false. The second runs
 * the screen in binding mode, where a matched code changes the logged-in user's phone on the
 * server and hands it back as the activity result.
 */
package com.privetia.tsinghuaeclass.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    /**
     * Runs once before the tests in this class, so the server is up before any activity sends its
     * first request.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Asks for a code for the phone and returns the one the server sent (an SMS in real life).
     */
    private String sendCode(ForgetPwdActivity activity, String phone) throws Exception {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.btn_send_code).performClick();
        // The code arrives asynchronously, so this polls until the private field is set instead of
        // reading it at once; reading it by reflection gives the test the code without any SMS.
        TestServer.await(() -> ReflectionHelpers.getField(activity, "sentCode") != null);
        return ReflectionHelpers.getField(activity, "sentCode");
    }

    private void next(ForgetPwdActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void checkedCodeOpensResetOnlyWhenItMatches() throws Exception {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        String code = sendCode(activity, "13800000004");

        // Picks a code certain to differ from the sent one by switching between two fixed
        // six-digit values, so this first attempt always fails.
        next(activity, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code must toast and start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        next(activity, code);
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000004", reset.getStringExtra("PhoneNum"));
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(reset.getBooleanExtra("isEditPwd", true));
    }

    @Test
    public void bindingHandsTheBoundPhoneBack() throws Exception {
        TestServer.login("chenjing", "Chen@2468");
        Intent intent = new Intent().putExtra("IsBinding", true);
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        next(activity, sendCode(activity, "13912345678"));
        // In binding mode a matched code ends with the activity finishing, so the result is read
        // only after that.
        TestServer.await(activity::isFinishing);

        // Binding returns result code 1, with the phone under the key text.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("13912345678", shadowOf(activity).getResultIntent().getStringExtra("text"));
        // The server now knows chenjing by the new phone.
        assertEquals(5, TestServer.login("13912345678", "Chen@2468").getUserId());
    }
}
