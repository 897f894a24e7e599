/*
 * Sends login and logout requests through LoginApiService, each built as a string map tagged with
 * app id 18. One-key login, SMS login and verification-code requests all share the Login endpoint
 * and differ only in login_type, login_state and the extra fields they carry. Logout reads the
 * stored phone and user id from SharedXmlUtil. Every call runs on the IO scheduler and emits on
 * the Android main thread.
 */
package com.beldetro.chengren.model;

import android.text.TextUtils;

import com.beldetro.chengren.api.LoginApiService;
import com.beldetro.chengren.app.MyApp;
import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.chengren.contract.LoginContract;
import com.beldetro.mvp.BaseModel;
import com.beldetro.network.HttpBean;
import com.beldetro.utils.DeviceUtils;
import com.beldetro.utils.SharedXmlUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel<LoginApiService> implements LoginContract.IModel {
    @Override
    public void initApiService() {
        apiService = CreateApi(LoginApiService.class);
    }

    @Override
    public Observable<HttpBean<TokenBean>> oneKeyLogin(String token) {
        // The token from the one-key login flow is passed through unchanged, along with the market
        // channel read from the device.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "18");//应用id
        map.put("login_type", "3");//登录方式（1为短信登陆，2为微信登陆  3为一键登录）
        map.put("token", token);
        map.put("app_channel_id", DeviceUtils.getChannelId(MyApp.appContext));//市场渠道
        return apiService.Login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpBean<TokenBean>> smsLogin(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "18");//应用id
        map.put("login_type", "1");//登录方式（1为短信登陆，2为微信登陆 ）
        map.put("app_user_phone", phone);
        map.put("login_state", "1");//登陆状态（1为短信登陆。0为获取验证码）
        map.put("login_code", code);//验证码
        map.put("app_channel_id", DeviceUtils.getChannelId(MyApp.appContext));//市场渠道
        return apiService.Login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpBean<TokenBean>> getCode(String phone) {
        // Requests a verification code through the same Login endpoint with login_state 0 and no
        // login_code or channel field. smsLogin instead sends login_state 1 together with the
        // code.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "18");//应用id
        map.put("login_type", "1");//登录方式（1为短信登陆，2为微信登陆 ）
        map.put("app_user_phone", phone);
        map.put("login_state", "0");//登陆状态（1为短信登陆。0为获取验证码）
        return apiService.Login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpBean<TokenBean>> logout() {
        // The stored values are read as String, so they must have been saved as strings or the
        // read fails.
        String phone = SharedXmlUtil.getInstance().read("app_user_phone", "");
        String userId = SharedXmlUtil.getInstance().read("app_user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "18");//应用id
        // Empty stored values are left out rather than sent as empty strings, so a logout with
        // nothing stored sends only app_id.
        if (!TextUtils.isEmpty(phone))
            map.put("app_user_phone", phone);
        if (!TextUtils.isEmpty(userId)) {
            map.put("app_user_id", userId);
        }
        return apiService.Logout(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
