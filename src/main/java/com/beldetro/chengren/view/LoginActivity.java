/*
 * Runs the phone login screen, which offers an SMS-code form and a one-key login page hosted by
 * the JVerification SDK. initView starts an SDK pre-login, and its callback calls jiGuang. When
 * the SDK is initialized and the network allows verification, jiGuang builds a custom
 * authorization UI and calls loginAuth. A 6000 result passes the returned content to oneKeyLogin.
 * Manual taps are checked in onViewClicked and then sent to getCode or smsLogin on the presenter.
 * The presenter answers through getCode(boolean), which starts the resend countdown.
 */
package com.beldetro.chengren.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.beldetro.chengren.R;
import com.beldetro.chengren.constant.AppFun;
import com.beldetro.chengren.contract.LoginContract;
import com.beldetro.chengren.presenter.LoginPresenter;
import com.beldetro.chengren.utils.DensityUtil;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.mvp.BaseMvpActivity;
import com.beldetro.utils.LogUtil;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.IView {
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Declared as a TextView rather than a Button, because the presenter's smsCountDown drives it
     * as the resend control.
     */
    @BindView(R.id.button_code)
    TextView btn_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Only the login branch checks this agreement box, so a user can request a code without
     * ticking it.
     */
    @BindView(R.id.check)
    CheckBox checkBox;

    @Override
    protected int getActLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Apart from logging, the callback ignores the pre-login code and always calls jiGuang,
        // which makes its own initialization and network checks.
        JVerificationInterface.preLogin(this, 5000, (code, content) -> {
            LogUtil.e("zzc", "codePre " + code + " content " + content);
            jiGuang();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTitleText.setText("登录");
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.button_code, R.id.btn_login})
    public void onViewClicked(View view) {
        // Both fields are read and trimmed before the switch, so surrounding spaces don't count
        // toward the length rule: " 13812345678 " trims to 11 characters and passes.
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.button_code://获取验证码
                //不为空且手机号至少11位
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(mContext, "请输入手机号");
                    return;
                }
                // This is only a minimum length with no digit check, so a 10-character entry is
                // rejected while a 12-character one is sent.
                if (phone.length() < 11) {
                    ToastUtils.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                mPresenter.getCode(phone);
                break;
            case R.id.btn_login:
                // The checks run in the order agreement, phone, code, and only the first failure
                // is shown as a toast.
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort(mContext,
                            "请勾选用户协议");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(mContext, "请输入手机号");
                    return;
                }
                if (phone.length() < 11) {
                    ToastUtils.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(mContext, "请输入验证码");
                    return;
                }
                mPresenter.smsLogin(phone, code);
                break;
        }
    }

    /**
     * Callback from the presenter after a code request. On failure the button keeps its state, so
     * the user can tap again.
     */
    @Override
    public void getCode(boolean success) {
        if (success) {
            mPresenter.smsCountDown(btn_code);
        }
    }

    /**
     * 极光一键登录
     */
    private void jiGuang() {
        // Both nested checks must pass. Otherwise jiGuang returns without a message, and the SMS
        // form stays the only way to log in.
        if (JVerificationInterface.isInitSuccess()) {//检查sdk是否初始化成功
            if (JVerificationInterface.checkVerifyEnable(this)) {//判断当前网络环境是否支持认证
                // Extra button laid over the SDK page and attached through addCustomView in the
                // builder below.
                Button button = new Button(this);
                button.setText("其他登录方式 >");
                button.setTextColor(Color.parseColor("#44C1A4"));
                button.setBackgroundResource(R.drawable.login_et);
                // Width and height are raw pixels, while the top margin is converted from 350 dp,
                // so the button's size changes across screen densities but its offset does not.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                        .LayoutParams(500, 120);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutParams.setMargins(0, DensityUtil.dip2px(this, 350), 0, 0);
                // The config built next uses the same AppFun agreement URLs as MeFragment. It is
                // installed with setCustomUIWithConfig before loginAuth, so the page that
                // loginAuth opens uses it.
                button.setLayoutParams(layoutParams);
                //自定义授权信息
                JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                        //设置logo
                        .setLogoWidth(85)
                        .setLogoHeight(85)
                        .setLogoImgPath("mipmap/icon_app")
                        .setLogoHidden(false)
                        //号码
                        .setNumberColor(0xff333333)
                        //一键登录按钮
                        .setLogBtnText("一键登录")
                        .setNavHidden(false)
                        //隐私政策
                        .setAppPrivacyOne("《用户服务协议》", AppFun.getUserAgreementUrl(mContext))
                        .setAppPrivacyTwo("《隐私政策》", AppFun.getPrivacyAgreementUrl(mContext))
                        .setPrivacyText("同意", "和", "、",
                                "并授予" + getString(R.string.app_name) + "，获取本机号码")
                        .setPrivacyTextSize(12)
                        .setPrivacyCheckboxSize(14)
                        .setPrivacyWithBookTitleMark(true)
                        .setAppPrivacyColor(Color.parseColor("#777777"), Color.parseColor("#44C1A4"))
                        .setNavText("登录")
                        .setNavTextColor(Color.parseColor("#000000"))
                        .setNavColor(Color.parseColor("#ffffff"))
                        .setNavReturnImgPath("icon_back")
                        .setNavReturnBtnWidth(10)
                        .setNavReturnBtnHeight(20)
                        .setNavReturnBtnHidden(false)
                        .setLogBtnHeight(40)
                        .setLogBtnImgPath("selector_r50_44c1a4")
                        .setLogBtnTextColor(Color.WHITE)
                        .setSloganTextColor(0xFF999999)
                        .setNumFieldOffsetY(150)
                        .setSloganOffsetY(182)
                        .setSloganTextSize(12)
                        .setLogBtnOffsetY(290)
                        .setNumberSize(20)
                        .setSloganHidden(false)
                        .setPrivacyState(false)
                        .setNavTransparent(false)
                        .setPrivacyOffsetY(30)
                        .setPrivacyOffsetX(46)
                        .setPrivacyCheckboxInCenter(true)
                        .enableHintToast(true, null)
                        .addCustomView(button, true, (context, view) -> {
                        })
                        .build();
                //设置自定义界面
                JVerificationInterface.setCustomUIWithConfig(uiConfig);
                //一键登录
                JVerificationInterface.loginAuth(mContext, new VerifyListener() {
                    //授权响应
                    @Override
                    public void onResult(int code, String content, String operator) {
                        // Called for every authorization outcome, and each one is logged with its
                        // code.
                        Log.e("zzc", "jiguang onResult: " + code);
                        // Only code 6000 reaches the presenter; every other code returns no
                        // message. The pre-login cache is cleared afterwards in either case.
                        if (code == 6000) {
                            mPresenter.oneKeyLogin(content);
                        }
                        //清除预登录缓存
                        JVerificationInterface.clearPreLoginCache();
                    }
                });
            }
        }
    }

}
