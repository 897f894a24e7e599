/*
 * Feeds MyObserver and NewsObserver answers and errors directly, with no request made, and stores
 * in result whatever each one passes to onSuccess or onFailure. answer() parses an HttpBean from
 * JSON and hands it to onNext. error() passes a throwable to either observer's onError, so the
 * same error table is checked for both.
 */
package com.beldetro.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.beldetro.chengren.newsnet.NewsObserver;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/** The messages that MyObserver and NewsObserver give for server codes and failed requests. */
@RunWith(RobolectricTestRunner.class)
public class ObserverErrorTest {

    /**
     * Shared by both observers; each helper returns it right after the call, so the callbacks must
     * run synchronously.
     */
    private String result;

    private final MyObserver<Object> observer = new MyObserver<Object>() {
        @Override
        public void onSuccess(Object o) {
            result = "success " + o;
        }

        @Override
        public void onFailure(String msg) {
            result = msg;
        }
    };

    private final NewsObserver<Object> newsObserver = new NewsObserver<Object>() {
        @Override
        public void onSuccess(Object o) {
            result = "success " + o;
        }

        @Override
        public void onFailure(String msg) {
            result = msg;
        }
    };

    private String answer(String json) {
        observer.onNext(new Gson().fromJson(json, HttpBean.class));
        return result;
    }

    private static HttpException http(int code) {
        // Response.error builds a failed response with this code and an empty body;
        // HttpException's message is then HTTP, the code, and the response message
        // Response.error().
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    private String error(Throwable e, boolean news) {
        if (news) {
            newsObserver.onError(e);
        } else {
            observer.onError(e);
        }
        return result;
    }

    @Test
    public void serverCodesBecomeMessages() {
        // Code 0 goes to onSuccess with data. 10530 and 10580 are each replaced by a fixed text,
        // other codes pass the server message on, and a missing message gives a fixed
        // unknown-error text.
        assertEquals("success ok", answer("{\"code\":0,\"data\":\"ok\"}"));
        assertEquals("请登录", answer("{\"code\":10530,\"message\":\"请先登录\"}"));
        assertEquals("网络波动，请重试", answer("{\"code\":10580,\"message\":\"x\"}"));
        assertEquals("验证码错误", answer("{\"code\":10002,\"message\":\"验证码错误\"}"));
        assertEquals("未知错误", answer("{\"code\":10002}"));
        observer.onNext(null);
        // A null answer gives the empty-data message.
        assertEquals("数据为空", result);
    }

    @Test
    public void httpErrorsBecomeMessages() {
        for (boolean news : new boolean[]{false, true}) {
            // 404 and 502 share one message and 504 has its own, while 500 falls through to the
            // exception's own message.
            assertEquals("服务器异常，请稍后再试", error(http(404), news));
            assertEquals("服务器异常，请稍后再试", error(http(502), news));
            assertEquals("网络不给力", error(http(504), news));
            assertEquals("HTTP 500 Response.error()", error(http(500), news));
        }
    }

    @Test
    public void failedRequestsTellWhetherTheNetworkIsDown() {
        for (boolean news : new boolean[]{false, true}) {
            // While a network is active, an IOException's own message is passed on.
            assertEquals("refused", error(new IOException("refused"), news));
        }
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both observers give the check-connection message instead of the
        // exception's text.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (boolean news : new boolean[]{false, true}) {
            assertEquals("请检查网络连接", error(new IOException("refused"), news));
        }
    }
}
