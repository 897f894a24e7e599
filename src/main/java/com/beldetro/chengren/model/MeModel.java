/*
 * Fetches personal center data and submits feedback through MainApiService, each as a string map
 * carrying app id 18. Both Observables subscribe on the IO scheduler and emit on the Android main
 * thread, and both are typed to carry a TokenBean payload.
 */
package com.beldetro.chengren.model;

import com.beldetro.chengren.api.MainApiService;
import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.chengren.contract.MeContract;
import com.beldetro.mvp.BaseModel;
import com.beldetro.network.HttpBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MeModel extends BaseModel<MainApiService>implements MeContract.IModel{

    @Override
    public void initApiService() {
        apiService = CreateApi(MainApiService.class);
    }

    @Override
    public Observable<HttpBean<TokenBean>> personalCenter() {
        // Only app_id and app_type are sent; no user field is added to this map.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "18");
        map.put("app_type", "2");//应用类型（1为A应用，2 为B应用）
        return apiService.personalCenter(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpBean<TokenBean>> feedback(String content, String contactInformation) {
        // The feedback type is fixed at 1. Content and contact details go in as given, with no
        // empty check here.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "18");
        map.put("app_feedback_type_id", "1");//问题反馈业务模块ID
        map.put("app_feedback_content", content);//反馈的问题描述
        map.put("app_feedback_contact_information", contactInformation);//联系方式
        return apiService.feedback(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
