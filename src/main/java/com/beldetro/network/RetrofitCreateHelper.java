/*
 * A single static OkHttp client, with 15-second connect and read timeouts, serves every API that
 * createApi builds, whatever its base URL. Its interceptor reads the token from SharedXmlUtil on
 * each request, so a login or logout applies to the next call without rebuilding anything.
 */
package com.beldetro.network;

import android.text.TextUtils;

import com.beldetro.utils.SharedXmlUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds Retrofit services on one OkHttp client that sends the stored login token with each
 * request.
 */
public class RetrofitCreateHelper {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = SharedXmlUtil.getInstance().read(ApiService.UserConfig.TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    // The header name is the same constant used as the preference key. With an
                    // empty token, the request goes out unchanged.
                    request = request.newBuilder().header(ApiService.UserConfig.TOKEN, token).build();
                }
                return chain.proceed(request);
            })
            .build();

    /**
     * Each call builds a new Retrofit for the given base URL, with Gson bodies and RxJava2 call
     * adapters, sharing the client above.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
