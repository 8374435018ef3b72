/*
 * Exercises the login screen under Robolectric against the test server. A helper builds a fresh
 * activity, fills in the account and password, sets the agreement box and taps login, then returns
 * at once so each test decides whether to wait. The tests cover a login that opens the main screen
 * and stores the uid and name, and a saved session that skips the form and restores the IM login.
 * They also cover local checks that toast before any request, a server error message, and a weak
 * password that offers a reset dialog.
 */
package com.privetia.tsinghuaeclass.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privetia.basemodule.util.SpUtil;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.TestServer;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Returns right after the click without waiting, because the local checks toast at once while
     * server-backed outcomes need a poll.
     */
    private LoginActivity typeAndLogin(String account, String password, boolean agree) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(agree);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginOpensMainScreen() throws Exception {
        LoginActivity activity = typeAndLogin("zhangwei", "Abc@12345", true);
        // Login completes asynchronously, and the activity finishing is the sign that the main
        // screen was started.
        TestServer.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // AppState.uid and the isLogin and UserName preferences are what a successful login leaves
        // behind, with uid 1 for this seeded account.
        assertEquals(1, AppState.uid);
        assertTrue(SpUtil.get(activity, "isLogin", false));
        assertEquals("张伟", SpUtil.get(activity, "UserName", ""));
    }

    @Test
    public void savedLoginGoesOnWithItsImSessionAndLoggedOutShowsRememberedAccount() throws Exception {
        TestServer.login("zhangwei", "Abc@12345");
        // A server login leaves a saved session, and logging the IM SDK out makes the next checks
        // prove that the activity itself restores the IM login.
        TIMManager.getInstance().logout();
        LoginActivity saved = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a saved session the activity finishes during setup without showing the form, and it
        // starts the main screen.
        assertTrue(saved.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        // The IM login user is the app uid as a string, here 1.
        assertEquals("1", TIMManager.getInstance().getLoginUser());

        // Back to login (as after a logout): the form shows, with the remembered account.
        LoginActivity.backToLogin(saved);
        // The form reads the account field's initial text from the account key of the appInfo
        // preferences file, which is set here before the next activity is built.
        SpUtil.putToFile("appInfo", saved, "account", "zhangwei");
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(form.isFinishing());
        assertEquals("zhangwei", ((EditText) form.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void emptyFieldOrNoAgreementIsCaughtBeforeAnyRequest() throws Exception {
        // An empty password fails the blank check even with the box ticked, and no wait is needed
        // because the toast is shown synchronously.
        LoginActivity activity = typeAndLogin("zhangwei", "", true);
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_password)).setText("Abc@12345");
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(false);
        // With both fields now filled, the unticked agreement is the only fault left, so this
        // second toast shows that check runs after the blank check.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请确认并同意示例课堂《隐私政策》和《服务协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = typeAndLogin("zhangwei", "Wrong@123", true);
        // This toast comes from the server's reply, so the test polls for that exact text instead
        // of asserting at once.
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login leaves the form open for another try.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weakPasswordOffersReset() throws Exception {
        LoginActivity activity = typeAndLogin("lina", "123456", true);
        // The reset offer appears only after the server answers, hence the wait for a
        // ConfirmDialog specifically.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.dialog_positive).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes this pass only when the extra is present and true, which
        // opens the reset screen in change mode.
        assertTrue(next.getBooleanExtra("isEditPwd", false));
        // Accepting the offer opens the reset screen without finishing the login screen beneath
        // it.
        assertFalse(activity.isFinishing());
    }
}
