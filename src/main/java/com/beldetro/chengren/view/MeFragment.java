/*
 * Shows the profile tab. On setup it asks MePresenter for personal-center data, fills the name
 * line from a stored nickname and fills the version line from the app version. Taps on each menu
 * row open a screen, an agreement web page or a QQ chat.
 */
package com.beldetro.chengren.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetro.chengren.R;
import com.beldetro.chengren.constant.AppFun;
import com.beldetro.chengren.contract.MeContract;
import com.beldetro.chengren.presenter.MePresenter;
import com.beldetro.chengren.utils.CacheUtil;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.mvp.BaseMvpFragment;
import com.beldetro.utils.DeviceUtils;
import com.beldetro.utils.SharedXmlUtil;

import java.text.MessageFormat;

public class MeFragment extends BaseMvpFragment<MePresenter> implements MeContract.IView {
    @BindView(R.id.tv_phone_number)
    TextView tvPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mPresenter.personalCenter();
        // When no nickname is stored, the not-logged-in string is shown instead.
        String userNickName = SharedXmlUtil.getInstance().read("app_user_nickname", getString(R.string.tv_not_login));
        tvPhone.setText(userNickName);
        // MessageFormat puts the version name into {0} and the fixed word into {1}, so version
        // 1.2.0 shows "V1.2.0 release".
        tvVersion.setText(MessageFormat.format("V{0} {1}", DeviceUtils.getVersionName(mContext), "release"));
    }

    /**
     * Every id listed here is also required by the binding, so the layout must contain all seven.
     * Rows are told apart by view id.
     */
    @OnClick({R.id.tv_my_message, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_feedback, R.id.tv_about, R.id.tv_setting, R.id.tv_server})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_message://我的消息
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.tv_user_agreement://用户协议
                WebViewActivity.startWebViewActivity(mContext, AppFun.getUserAgreementUrl(mContext), "用户协议", true);
                break;
            case R.id.tv_privacy_agreement://隐私协议
                WebViewActivity.startWebViewActivity(mContext, AppFun.getPrivacyAgreementUrl(mContext), "隐私协议", true);
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.tv_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_server:
                // There are two guards: QQ must be installed, or a toast appears. The chat intent
                // must also resolve before startActivity, otherwise the tap does nothing.
                if (CacheUtil.isQQClientAvailable(mContext)) {
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";//跳转到QQ聊天界面，uin为客服QQ号码
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    if (CacheUtil.isValidIntent(mContext, intent)) {
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(mContext, "您未安装QQ,请先安装QQ");
                }
                break;
        }
    }
}
