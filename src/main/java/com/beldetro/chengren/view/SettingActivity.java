/*
 * Settings screen that shows the current cache size and opens the message, feedback and
 * privacy-agreement pages. Before clearing the cache or logging out, it asks for confirmation
 * through a SetUpPopwindow. The tv_logout and tv_out entries both end in the same
 * LoginPresenter.logout call. A static reference to the live instance lets other code close this
 * screen through finishActivity().
 */
package com.beldetro.chengren.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetro.chengren.R;
import com.beldetro.chengren.constant.AppFun;
import com.beldetro.chengren.customview.SetUpPopwindow;
import com.beldetro.chengren.presenter.LoginPresenter;
import com.beldetro.chengren.utils.CacheUtil;
import com.beldetro.mvp.BaseMvpActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<LoginPresenter> {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    private SetUpPopwindow setUpPopwindow;
    /**
     * Holds the most recently initialized instance for finishActivity(); onDestroy clears it.
     */
    private static SettingActivity activity = null;

    @Override
    protected int getActLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = SettingActivity.this;
        try {
            // If reading the size throws, the trace is printed and tvCache keeps its layout text.
            tvCache.setText(CacheUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleText.setText(getString(R.string.tv_setting));
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        setShowToolbar(true);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.tv_message, R.id.rl_clear, R.id.tv_logout, R.id.tv_out, R.id.tv_feedback, R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.rl_clear:
                // Cache clearing passes type 1; tv_logout and tv_out both pass 3, and both reach
                // onLogout below.
                showPop("确定要清楚缓存数据吗?", 1);
                break;
            case R.id.tv_logout:
                showPop("确定要注销账号吗?", 3);
                break;
            case R.id.tv_out:
                showPop("确定退出登录吗?", 3);
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.tv_xy:
                // tv_xy has no bound field, only this click route; the page opens with its title
                // bar shown.
                WebViewActivity.startWebViewActivity(mContext, AppFun.getPrivacyAgreementUrl(mContext),
                        "隐私协议", true);
                break;
        }
    }

    private void showPop(String content, int type) {
        // Each call builds a new popup and overwrites the field, so only the latest popup is
        // referenced here.
        setUpPopwindow = new SetUpPopwindow(SettingActivity.this, content, type);
        setUpPopwindow.setonClickListener(new SetUpPopwindow.onClickListener() {
            /**
             * 清楚缓存
             */
            @Override
            public void onCache() {
                try {
                    // The size is read again after clearing, so the label shows what remains; if
                    // clearing throws, the label is left unchanged.
                    CacheUtil.clearAllCache(mContext);
                    tvCache.setText(CacheUtil.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 注销、退出登录
             */
            @Override
            public void onLogout() {
                mPresenter.logout(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points at this instance, so destroying
        // an older instance does not drop a newer one that replaced it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    public static void finishActivity() {

        // Does nothing when no instance is registered, for example before the screen was ever
        // opened or after it was destroyed.
        if(activity != null) {
            activity.finish();
        }
    }
}
