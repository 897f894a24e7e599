/*
 * Retrofit declarations for the news backend. All three calls POST form-encoded fields to the same
 * index.php path, and the map's mod and act values pick the operation. The responses share the
 * NewsListBean wrapper with different item types.
 */
package com.beldetro.chengren.newsnet;

import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.bean.NewsClassBean;
import com.beldetro.chengren.bean.NewsDataBean;
import com.beldetro.chengren.bean.NewsListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsApiService {
    String NEWS_URL = "http://news.example";

    @FormUrlEncoded
    @POST("/ecmsapi/index.php")
    Observable<NewsListBean<NewsBean>> getNewsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/ecmsapi/index.php")
    Observable<NewsListBean<NewsDataBean>> getNewsInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/ecmsapi/index.php")
    Observable<NewsListBean<NewsClassBean>> getNewsClass(@FieldMap Map<String, String> map);
}
