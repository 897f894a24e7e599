/*
 * Opens AboutActivity, WebViewActivity and MessageActivity directly and checks what each shows. On
 * About, clicking each contact row must copy the text of its paired view to the clipboard and show
 * a toast naming what was copied, and the update button reports that the version is current.
 * openWeb passes WebViewActivity its url, title and showTitle extras. The page loads the url and
 * shows the title in its header, with a default header text when the title is null.
 */
package com.beldetro.chengren.view;

import static com.beldetro.chengren.AppTestSupport.click;
import static com.beldetro.chengren.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.beldetro.chengren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** About, the web page and messages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndWebTest {

    /**
     * click() idles the main looper, so the clipboard and the latest toast are already updated
     * when read. The clip's first item must equal the paired text view's text exactly.
     */
    private static void assertCopies(View root, int row, int textView, String toast) {
        click(root, row);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(root, textView), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndCopiesEachRow() {
        View root = Robolectric.buildActivity(AboutActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("关于我们", text(root, R.id.tv_title));
        assertEquals("V 1.0.0", text(root, R.id.tv_bb));
        assertCopies(root, R.id.rl_service, R.id.tv_vx, "微信号已复制剪切板");
        assertCopies(root, R.id.rl_website, R.id.tv_website, "官方网站已复制剪切板");
        assertCopies(root, R.id.rl_cooperation, R.id.tv_cooperation, "邮箱已复制剪切板");
        click(root, R.id.button_ok);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    private static WebViewActivity openWeb(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", title).putExtra("showTitle", true);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsItsUrlUnderItsTitle() {
        WebViewActivity page = openWeb("www.example.com/help", "帮助");
        assertEquals("https://www.example.com/help", shadowOf((WebView) page.web.getView()).getLastLoadedUrl());
        assertEquals("帮助", text(page.getWindow().getDecorView(), R.id.tv_title));

        // An http url is loaded unchanged, and a null title leaves the header with the fixed
        // default text.
        page = openWeb("http://api.example/agreement/user.html", null);
        assertEquals("http://api.example/agreement/user.html", shadowOf((WebView) page.web.getView()).getLastLoadedUrl());
        assertEquals("新闻资讯", text(page.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void messagesOpenUnderTheirTitle() {
        View root = Robolectric.buildActivity(MessageActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("我的消息", text(root, R.id.tv_title));
    }
}
