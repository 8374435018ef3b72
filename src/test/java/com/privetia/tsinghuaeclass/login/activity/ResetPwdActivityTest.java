/*
 * Tests the reset and change password screen, opened with a phone number and an isEditPwd flag.
 * Helpers type into the inner edit text of the custom password fields and submit. Each click is
 * followed by a main-looper idle, so the listener accepts the next click. One test resets a seeded
 * password by phone, then changes it using the old one, checking that a wrong old password is
 * refused. The other covers the local strength and match checks, which toast before any request.
 */
package com.privetia.tsinghuaeclass.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.widgets.EyeClearEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * With edit false the screen resets by phone; with edit true it changes the password and also
     * uses the old-password field.
     */
    private static ResetPwdActivity open(String phone, boolean edit) {
        Intent intent = new Intent().putExtra("PhoneNum", phone).putExtra("isEditPwd", edit);
        return Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
    }

    private static void type(ResetPwdActivity activity, int id, String text) {
        ((EyeClearEditText) activity.findViewById(id)).getMyEdie().setText(text);
    }

    private static void submit(ResetPwdActivity activity, String password, String confirm) {
        type(activity, R.id.password_edit_text, password);
        type(activity, R.id.confirm_password_edit_text, confirm);
        click(activity);
    }

    /**
     * The button's listener takes one click per main-looper turn, so the looper runs after it.
     */
    private static void click(ResetPwdActivity activity) {
        activity.findViewById(R.id.reset_password_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Success starts the login screen after the server replies. peek waits without consuming the
     * intent, then get consumes it so later checks start from an empty queue.
     */
    private static void backToLogin(ResetPwdActivity activity) throws Exception {
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * zhaolei's password is reset by phone, then changed back to the seeded one.
     */
    @Test
    public void resetByPhoneThenChangeWithTheOldPassword() throws Exception {
        ResetPwdActivity reset = open("13800000006", false);
        submit(reset, "Zhao@2468", "Zhao@2468");
        backToLogin(reset);
        // A fresh server login with the new password proves the reset was stored, for user 6.
        assertEquals(6, TestServer.login("zhaolei", "Zhao@2468").getUserId());

        // Change mode needs no phone, so an empty one is passed.
        ResetPwdActivity change = open("", true);
        type(change, R.id.old_password_edit_text, "Zhao!0000");
        submit(change, "Zhao!1357", "Zhao!1357");
        // The old password is checked by the server, so the refusal toast is awaited.
        TestServer.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(change).getNextStartedActivity());

        type(change, R.id.old_password_edit_text, "Zhao@2468");
        // Only the old password is retyped, and the new-password fields keep their text, so a bare
        // click resubmits.
        click(change);
        backToLogin(change);
        assertEquals(6, TestServer.login("zhaolei", "Zhao!1357").getUserId());
    }

    @Test
    public void weakOrMismatchedNewPasswordIsRefused() {
        ResetPwdActivity activity = open("13800000004", false);
        // Digits and lowercase without uppercase or a special character fail the strength rule
        // locally, so the toast is there without waiting.
        submit(activity, "abc12345", "abc12345");
        assertEquals("请输入8-20位密码含有数字、大小写字母、特殊字符(!@#$%^&*)的密码", ShadowToast.getTextOfLatestToast());

        // Each entry alone passes the strength rule, so the mismatch is the only fault left.
        submit(activity, "Good@1234", "Good@4321");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
