/*
 * Fills the detail screen from the NewsInfoManager singleton when the view is set up, so the item
 * must be stored there before this activity starts. The HTML body is wrapped in a minimal page and
 * loaded into the WebView, which is destroyed before the activity itself.
 */
package com.beldetro.chengren.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldetro.chengren.R;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.manager.NewsInfoManager;
import com.beldetro.mvp.BaseActivity;

/**
 * Shows NewsInfoManager's current item: title, source, time and its HTML text.
 */
public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.details_title)
    TextView details_title;
    @BindView(R.id.details_name)
    TextView details_name;
    @BindView(R.id.details_time)
    TextView details_time;
    @BindView(R.id.details_content)
    WebView mWebView;
    @BindView(R.id.page_content)
    LinearLayout mPage_content;

    @Override
    protected int getActLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Neither news nor its list_data is checked for null; both must be present, or initView
        // throws.
        NewsBean news = NewsInfoManager.getInstance().getNewsInfo();
        details_title.setText(TextUtils.isEmpty(news.getTitle()) ? getString(R.string.app_name) : news.getTitle());
        details_name.setText(news.getList_data().getBefrom());
        details_time.setText(NewsInfoManager.getInstance().getNewsTime());
        String statement = news.getList_data().getNewstext();
        if (statement != null) {
            // Backslashes are removed from the stored text, and the page is loaded as UTF-8 HTML
            // with no base URL. A null body leaves the WebView empty.
            mWebView.loadDataWithBaseURL(null, "<html><body>" + statement.replace("\\", "") + "</body></html>",
                    "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check covers a view that was
        // never bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
