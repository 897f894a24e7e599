/*
 * Drives the consent dialog that PrivacyActivity shows during setup. Each test builds the activity
 * fresh and takes the most recently shown dialog. Agreeing stores the has_privacy_permission flag,
 * starts LoginActivity, finishes the screen and dismisses the dialog. Disagreeing finishes the
 * screen with no flag and no activity started. The dialog's content text carries one clickable
 * span per agreement title, and each span opens WebViewActivity with that agreement's url and page
 * title as extras.
 */
package com.beldetro.chengren;

import static com.beldetro.chengren.AppTestSupport.assertStarted;
import static com.beldetro.chengren.AppTestSupport.nextStarted;
import static com.beldetro.chengren.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.beldetro.chengren.constant.AppFun;
import com.beldetro.chengren.view.LoginActivity;
import com.beldetro.chengren.view.PrivacyActivity;
import com.beldetro.chengren.view.WebViewActivity;
import com.beldetro.utils.SharedXmlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The consent dialog's two answers and its agreement links. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private Activity activity;
    private Dialog dialog;

    @Before
    public void openDialog() {
        activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The dialog must be shown by setup() itself; if none was shown, this is null and each
        // test fails at its first use of dialog.
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStoresConsentAndOpensLogin() {
        assertEquals("欢迎使用新闻资讯！", text(dialog.getWindow().getDecorView(), R.id.privacy_welcome));
        dialog.findViewById(R.id.privacy_yes).performClick();
        assertTrue(SharedXmlUtil.getInstance().read("has_privacy_permission", false));
        assertStarted(LoginActivity.class, nextStarted());
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void disagreeClosesTheScreenWithoutConsent() {
        dialog.findViewById(R.id.privacy_no).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SharedXmlUtil.getInstance().read("has_privacy_permission", false));
        // No queued intent means disagreeing started nothing, not even the login screen.
        assertEquals(null, nextStarted());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        TextView content = dialog.findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        assertLink(content, text, "《用户服务协议》", AppFun.getUserAgreementUrl(activity), "用户协议");
        assertLink(content, text, "《用户隐私协议》", AppFun.getPrivacyAgreementUrl(activity), "隐私协议");
    }

    /**
     * Finds the first occurrence of the title and requires exactly one ClickableSpan, covering it
     * from its first character to its last, so a span that is too wide or split in two fails. If
     * the title is absent, indexOf gives -1 and the span checks fail. Clicking the span must queue
     * a WebViewActivity start whose url and title extras match.
     */
    private static void assertLink(TextView view, Spanned text, String title, String url, String pageTitle) {
        int start = text.toString().indexOf(title);
        ClickableSpan[] spans = text.getSpans(start, start + title.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + title.length(), text.getSpanEnd(spans[0]));
        spans[0].onClick(view);
        Intent intent = nextStarted();
        assertStarted(WebViewActivity.class, intent);
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(pageTitle, intent.getStringExtra("title"));
    }
}
