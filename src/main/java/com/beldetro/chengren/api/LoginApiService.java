package com.beldetro.chengren.api;

import com.beldetro.chengren.bean.TokenBean;
import com.beldetro.network.HttpBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户接口
 */
public interface LoginApiService {

    //登录
    @FormUrlEncoded
    @POST("/api/user/user/login")
    Observable<HttpBean<TokenBean>> Login(@FieldMap Map<String,String> params);

    //退出登录
    @FormUrlEncoded
    @POST("/api/user/user/logout")
    Observable<HttpBean<TokenBean>> Logout(@FieldMap Map<String,String> params);
}
