/*
 * Drives the login screen through LoginModel: requesting an SMS code, counting the resend button
 * down, logging in by SMS code or by a one-key token, and logging out. Callbacks that touch mView
 * check it for null first, because the activity may be detached when an answer arrives.
 */
package com.beldetro.chengren.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.beldetro.chengren.MainActivity;
import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.chengren.contract.LoginContract;
import com.beldetro.chengren.model.LoginModel;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.chengren.view.LoginActivity;
import com.beldetro.chengren.view.SettingActivity;
import com.beldetro.mvp.BasePresenter;
import com.beldetro.network.ApiService;
import com.beldetro.network.MyObserver;
import com.beldetro.utils.SharedXmlUtil;

import java.text.MessageFormat;

/**
 * Login, SMS code and logout. SettingActivity attaches itself too, but only calls logout, which
 * works on the activity it is given.
 */
public class LoginPresenter extends BasePresenter<LoginActivity, LoginModel> implements LoginContract.IPresenter {

    /**
     * smsCountDown turns this into 60 * 1000L = 60000 ms, ticking once per second.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public void getCode(String phone) {
        // The answer body is not used; only success or failure reaches the view, as getCode(true)
        // or getCode(false).
        mModel.getCode(phone).subscribe(new MyObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                if (mView != null) {
                    mView.getCode(true);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    ToastUtils.showShort(mView, msg);
                    mView.getCode(false);
                }
            }
        });
    }

    /**
     * Disables the button and counts the seconds down on it, then gives back its text.
     */
    @Override
    public void smsCountDown(TextView textView) {
        // The label is saved before the countdown overwrites it, so onFinish can put it back.
        CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59001 ms left shows 60s and 58999 ms shows 59s, so
                // the label starts at 60 rather than 59.
                textView.setText(MessageFormat.format("{0}s", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void smsLogin(String phone, String code) {
        mModel.smsLogin(phone, code).subscribe(new LoginObserver());
    }

    @Override
    public void oneKeyLogin(String token) {
        mModel.oneKeyLogin(token).subscribe(new LoginObserver());
    }

    @Override
    public void logout(Context activity) {
        mModel.logout().subscribe(new MyObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                // Empty strings overwrite the token and user fields. RetrofitCreateHelper's
                // interceptor skips empty tokens, so later requests carry no token header.
                storeUser("", "", "", "");
                MainActivity.finishActivity();
                SettingActivity.finishActivity();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(activity, msg);
            }
        });
    }

    /**
     * Stores the user under the keys that SplashActivity, MeFragment and LoginModel read; empty
     * values log the user out.
     */
    private static void storeUser(String token, String id, String phone, String nickname) {
        // getInstance() returns whatever instance getInstance(Context) last bound, so that call
        // must have run first. Each write applies its key through its own editor.
        SharedXmlUtil prefs = SharedXmlUtil.getInstance();
        prefs.write(ApiService.UserConfig.TOKEN, token);
        prefs.write(ApiService.UserConfig.USER_ID, id);
        prefs.write(ApiService.UserConfig.USER_PHONE, phone);
        prefs.write(ApiService.UserConfig.USER_NICKNAME, nickname);
    }

    /**
     * Both logins end here: the user is stored and the main screen replaces the login screen.
     */
    private class LoginObserver extends MyObserver<TokenBean> {
        @Override
        public void onSuccess(TokenBean tokenBean) {
            // A successful answer must carry a user object, because its fields are read without a
            // null check.
            TokenBean.UserBean user = tokenBean.getUser();
            storeUser(tokenBean.getToken(), user.getId(), user.getPhone(), user.getNickname());
            if (mView != null) {
                // The login activity starts MainActivity and then finishes itself, so pressing
                // back from the main screen does not return to login.
                mView.startActivity(new Intent(mView, MainActivity.class));
                mView.finish();
            }
        }

        @Override
        public void onFailure(String msg) {
            if (mView != null) {
                ToastUtils.showShort(mView, msg);
            }
        }
    }
}
