/*
 * Shows one news article chosen elsewhere, taking its title, source, time and HTML body from the
 * NewsInfoManager singleton. NewsListFragment fills that singleton before launching this screen
 * through startWebViewNewsActivity. initView first configures the Tencent WebView settings, then
 * binds the text fields and loads the body wrapped in a small HTML page. When showTitle is set,
 * the toolbar shows a fixed back label.
 */
package com.beldetro.chengren.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.beldetro.chengren.R;
import com.beldetro.chengren.customview.CustomWebView;
import com.beldetro.chengren.manager.NewsInfoManager;
import com.beldetro.mvp.BaseActivity;
import com.beldetro.utils.LogUtil;

public class WebViewNewsActivity extends BaseActivity {

    private static final String TAG = "WebViewActivity";
    @BindView(R.id.web_news_info)
    CustomWebView web;

    @BindView(R.id.tv_news_time)
    TextView tvNewsTime;

    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;

    @BindView(R.id.tv_from)
    TextView tvFrom;

    String titleString;
    boolean showTitle;
    private WebSettings mWebSettings;



    @Override
    protected int getActLayoutId() {
        return R.layout.activity_news_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Settings are applied before bindData so that the body loads with them already in effect.
        setWebView();
        bindData();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        if (showTitle) {
            mTitleText.setText("返回");
            mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
            setShowToolbar(true);
        }
    }

    private void setWebView() {
        mWebSettings = web.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //支持内容重新布局
        // With overview mode and wide viewport on, the page is laid out to a wide viewport and
        // then zoomed out to fit the screen width.
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(true);   //支持缩放
        mWebSettings.setJavaScriptEnabled(true);  //开启JavaScript支持
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setTextSize(WebSettings.TextSize.LARGER);
    }

    public void bindData() {
        // Expects NewsInfoManager to hold a news item, set through setNewsInfo before this
        // activity starts.
        String statement = NewsInfoManager.getInstance().getNewsInfo().getList_data().getNewstext();
        String comName = NewsInfoManager.getInstance().getNewsInfo().getList_data().getBefrom();
        String newsTime = NewsInfoManager.getInstance().getNewsTime();
        titleString = NewsInfoManager.getInstance().getNewsInfo().getTitle();
        // showTitle is read here, inside initView; initToolbar uses it, and until this line it is
        // false.
        showTitle = getIntent().getBooleanExtra("showTitle", true);
        if (TextUtils.isEmpty(titleString)) {
            titleString = getString(R.string.app_name);
        }
        tvNewsTitle.setText(titleString);
        if (!TextUtils.isEmpty(comName)) {
            tvFrom.setText(comName);
        }
        if (!TextUtils.isEmpty(newsTime)) {
            tvNewsTime.setText(newsTime);
        }
        LogUtil.e(TAG, "stringExtraUrl = " +statement);
        if (statement != null) {
            // Wraps the body so that images scale to full width with automatic height, and the
            // text gets 15px side and top margins at 30px.
            String data = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}" +
                    "body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:30px;}" +
                    "</style></header><body>"+statement +"</body></html>";

            // Removes every backslash in the whole page, body included; for example src=\"a.jpg\"
            // becomes src="a.jpg".
            data = data.replace("\\","");
            Log.d(TAG, "html: "+data);

            // A null base URL with utf-8 encoding loads the string itself as the page, and no
            // history URL is recorded.
            web.loadDataWithBaseURL(null, data, "text/html",  "utf-8", null);
        }
    }


    public static void startWebViewNewsActivity(Context context, boolean showTitle) {
        Intent intent = new Intent(context, WebViewNewsActivity.class);
        intent.putExtra("showTitle",showTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            web.removeAllViews();
            web.destroy();
        }
        super.onDestroy();
    }
}
