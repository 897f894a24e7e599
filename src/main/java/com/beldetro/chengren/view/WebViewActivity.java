/*
 * Shows a web page in a CustomWebView from three intent extras, url, title and showTitle, which
 * startWebViewActivity fills. An empty title falls back to the app name, and the toolbar shows
 * that title only when showTitle is true.
 */
package com.beldetro.chengren.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.beldetro.chengren.R;
import com.beldetro.chengren.customview.CustomWebView;
import com.beldetro.mvp.BaseActivity;
import com.beldetro.utils.LogUtil;

public class WebViewActivity extends BaseActivity {

    private static final String TAG = "WebViewActivity";
    @BindView(R.id.web)
    CustomWebView web;

    String titleString;
    boolean showTitle;



    @Override
    protected int getActLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String stringExtraUrl = getIntent().getStringExtra("url");
        titleString = getIntent().getStringExtra("title");
        showTitle = getIntent().getBooleanExtra("showTitle", true);
        if (TextUtils.isEmpty(titleString)) {
            titleString = getString(R.string.app_name);
        }
        LogUtil.e(TAG, "stringExtraUrl = " +stringExtraUrl);
        LogUtil.e(TAG, "titleString = " +titleString);
        if (!TextUtils.isEmpty(stringExtraUrl)) {
            if (!stringExtraUrl.startsWith("http")) {
                stringExtraUrl = "https://" + stringExtraUrl;
            }
            LogUtil.e(TAG, "stringExtraUrl = " +stringExtraUrl);
            web.loadUrl(stringExtraUrl);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // titleString and showTitle come from initView; before it runs they are null and false,
        // and the toolbar stays as the base class set it.
        if (showTitle) {
            mTitleText.setText(titleString);
            mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
            setShowToolbar(true);
        }
    }


    public static void startWebViewActivity(Context context, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showTitle",showTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            // Detaches child views and destroys the WebView before super.onDestroy, so it is torn
            // down together with the activity.
            web.removeAllViews();
            web.destroy();
        }
        super.onDestroy();
    }
}
