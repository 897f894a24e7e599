/*
 * Exercises LoginActivity's SMS code button, SMS login and one-tap login through its decor view.
 * Each test types into fields and clicks by view id, then checks the toasts, the code button's
 * text and enabled state, the SMS code the backend keeps and the stored user fields. open calls
 * backend() before building the activity, and later steps read codes back through
 * backend().smsCode, so a test can enter the code that was actually issued.
 */
package com.beldetro.chengren.view;

import static com.beldetro.chengren.AppTestSupport.assertStarted;
import static com.beldetro.chengren.AppTestSupport.backend;
import static com.beldetro.chengren.AppTestSupport.click;
import static com.beldetro.chengren.AppTestSupport.login;
import static com.beldetro.chengren.AppTestSupport.nextStarted;
import static com.beldetro.chengren.AppTestSupport.text;
import static com.beldetro.chengren.AppTestSupport.type;
import static com.beldetro.chengren.AppTestSupport.waitForToast;
import static com.beldetro.chengren.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.beldetro.chengren.MainActivity;
import com.beldetro.chengren.R;
import com.beldetro.network.ApiService;
import com.beldetro.utils.SharedXmlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** SMS code, SMS login and one-tap login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;
    private View root;

    @Before
    public void open() {
        backend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    private void assertToastAfterClick(int button, String toast) {
        // Resets first so getTextOfLatestToast cannot return a toast from an earlier step; this
        // suits checks that toast during the click, while server messages are awaited with
        // waitForToast.
        ShadowToast.reset();
        click(root, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeButtonChecksThePhoneThenCountsDownOnceTheCodeIsSent() {
        assertToastAfterClick(R.id.button_code, "请输入手机号");
        type(root, R.id.et_phone, "1380000");
        assertToastAfterClick(R.id.button_code, "请输入正确的手机号");
        // Seven digits fail the local format check, so no code is ever requested and smsCode stays
        // null for that phone.
        assertNull(backend().smsCode("1380000"));

        type(root, R.id.et_phone, "13800000001");
        click(root, R.id.button_code);
        // The button turns disabled only after the server has answered, so this waits instead of
        // asserting right after the click.
        waitUntil("the countdown", () -> !activity.btn_code.isEnabled());
        assertTrue(backend().smsCode("13800000001").matches("\\d{6}"));
        assertEquals("60s", text(root, R.id.button_code));
        // The paused main looper advances the clock: after 30 of the 60 seconds the label reads
        // 30s, and 31 more seconds run past the end, restoring the label and enabling the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", text(root, R.id.button_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", text(root, R.id.button_code));
        assertTrue(activity.btn_code.isEnabled());
    }

    @Test
    public void codeRefusedByTheServerShowsItsMessageAndKeepsTheButton() {
        // Twelve digits: this input reaches the server, whose refusal text is shown, and the
        // countdown never starts.
        type(root, R.id.et_phone, "138000000012");
        click(root, R.id.button_code);
        waitForToast("手机号格式不正确");
        assertEquals("获取验证码", text(root, R.id.button_code));
        assertTrue(activity.btn_code.isEnabled());
    }

    @Test
    public void loginChecksTheAgreementThenThePhoneThenTheCode() {
        // The checks run in this order: agreement, empty phone, phone format, empty code. Each
        // step removes only the previous reason, so the next toast comes from the next check.
        assertToastAfterClick(R.id.btn_login, "请勾选用户协议");
        click(root, R.id.check);
        assertToastAfterClick(R.id.btn_login, "请输入手机号");
        type(root, R.id.et_phone, "138");
        assertToastAfterClick(R.id.btn_login, "请输入正确的手机号");
        type(root, R.id.et_phone, "13800000002");
        assertToastAfterClick(R.id.btn_login, "请输入验证码");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rightCodeStoresTheUserAndOpensMain() {
        login("13800001234");
        SharedXmlUtil prefs = SharedXmlUtil.getInstance();
        // 36 characters is the length of a UUID string, and the nickname ends with the phone's
        // last four digits.
        assertEquals(36, prefs.read(ApiService.UserConfig.TOKEN, "").length());
        assertEquals("13800001234", prefs.read(ApiService.UserConfig.USER_PHONE, ""));
        assertEquals("用户1234", prefs.read(ApiService.UserConfig.USER_NICKNAME, ""));
        assertFalse(prefs.read(ApiService.UserConfig.USER_ID, "").isEmpty());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        type(root, R.id.et_phone, "13800000003");
        click(root, R.id.button_code);
        waitUntil("an SMS code", () -> backend().smsCode("13800000003") != null);
        // Appending a 0 gives a seven-digit entry, which can never equal the six-digit code.
        type(root, R.id.et_code, backend().smsCode("13800000003") + "0");
        click(root, R.id.check);
        click(root, R.id.btn_login);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertEquals("", SharedXmlUtil.getInstance().read(ApiService.UserConfig.TOKEN, ""));
    }

    @Test
    public void oneTapLoginRunsWhereTheNetworkVerifies() {
        // Turned on for this test only and cleared in finally, so it cannot carry over to later
        // tests in the same JVM.
        System.setProperty("jverify.enable", "true");
        try {
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.privacy_yes).performClick();
            // LoginActivity is built from the intent that PrivacyActivity started after the dialog
            // was accepted, so it starts as the app starts it.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
            waitUntil("the one-tap login", login::isFinishing);
            assertStarted(MainActivity.class, nextStarted());
            assertTrue(privacy.isFinishing());
            // The server derives a phone starting with 199 from a one-tap token.
            assertTrue(SharedXmlUtil.getInstance().read(ApiService.UserConfig.USER_PHONE, "").startsWith("199"));
        } finally {
            System.clearProperty("jverify.enable");
        }
    }
}
