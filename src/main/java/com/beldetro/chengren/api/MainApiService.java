package com.beldetro.chengren.api;

import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.network.HttpBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 个人中心与意见反馈接口
 */
public interface MainApiService {


    //个人中心
    @FormUrlEncoded
    @POST("/api/user/user/personal-center")
    Observable<HttpBean<TokenBean>> personalCenter(@FieldMap Map<String, String> params);

    //意见反馈
    @FormUrlEncoded
    @POST("/api/feedback/feedback/feedback-create")
    Observable<HttpBean<TokenBean>> feedback(@FieldMap Map<String, String> params);
}
