/*
 * Puts one item into NewsInfoManager before each test, then builds each of the two article
 * activities. Each test checks the title, source and formatted-time views and the HTML loaded into
 * the web view.
 */
package com.beldetro.chengren.view;

import static com.beldetro.chengren.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.beldetro.chengren.R;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.manager.NewsInfoManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Both article screens show NewsInfoManager's item. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @Before
    public void holdAnItem() {
        // Fixes the time zone so that newstime 1765000000, read as seconds, formats at UTC+8 to
        // the asserted text on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // The escaped JSON leaves a single backslash inside newstext, and assertPage expects it
        // gone from the loaded body.
        NewsInfoManager.getInstance().setNewsInfo(new Gson().fromJson("{\"id\":\"7\",\"title\":\"新闻标题\","
                + "\"newstime\":\"1765000000\",\"list_data\":{\"befrom\":\"人民网\",\"newstext\":\"<p>正文\\\\内容</p>\"}}",
                NewsBean.class));
    }

    private static void assertPage(WebView web) {
        // Reads the HTML of the last loadDataWithBaseURL call that Robolectric's shadow recorded;
        // the message shows it when the check fails.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body><p>正文内容</p></body>"));
    }

    @Test
    public void newsPageShowsTitleSourceTimeAndText() {
        WebViewNewsActivity activity = Robolectric.buildActivity(WebViewNewsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("新闻标题", text(root, R.id.tv_news_title));
        assertEquals("人民网", text(root, R.id.tv_from));
        assertEquals("2025-12-06 13:46", text(root, R.id.tv_news_time));
        assertPage((WebView) activity.web.getView());
    }

    @Test
    public void detailScreenShowsTheSameItem() {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("新闻标题", text(root, R.id.details_title));
        assertEquals("人民网", text(root, R.id.details_name));
        assertEquals("2025-12-06 13:46", text(root, R.id.details_time));
        assertPage(activity.mWebView);
    }
}
