/*
 * Declares the view, presenter and model roles for phone login. These cover requesting an SMS
 * code, running a countdown on a TextView, logging in with a phone and code or with a one-key
 * token, and logging out with a Context. Every model method returns an RxJava Observable of
 * HttpBean<TokenBean>, including the code request and logout. The view hears back only about the
 * code request, and only as a boolean.
 */
package com.beldetro.chengren.contract;

import android.content.Context;
import android.widget.TextView;

import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.network.HttpBean;

import io.reactivex.Observable;

public interface LoginContract {
    /**
     * IView action
     */
    interface IView {

        /**
         * 获取验证码返回结果
         * @param state
         */
        void getCode(boolean state);

    }

    /**
     * IPresenter
     */
    interface IPresenter {

        /**
         * 获取验证码
         */
        void getCode(String phone);

        /**
         * 倒计时
         */
        void smsCountDown(TextView textView);
        //短信登录
        void smsLogin(String phone, String code);

        // 一键登录
        void oneKeyLogin(String token);

        /**
         * 退出登录
         * @param activity
         */
        void logout(Context activity);
    }


    /**
     * IModel
     */
    interface IModel {

        Observable<HttpBean<TokenBean>> getCode(String phone);

        //短信登录
        Observable<HttpBean<TokenBean>> smsLogin(String phone, String code);

        Observable<HttpBean<TokenBean>> oneKeyLogin(String token);

        /**
         * 退出登录
         * @return
         */
        Observable<HttpBean<TokenBean>> logout();

    }
}
