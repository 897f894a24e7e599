/*
 * Base RxJava observer for HttpBean replies that turns each reply or error into a single onSuccess
 * or onFailure call. onNext passes on the data when the code is 0 and maps other codes to
 * messages. onError maps HTTP status codes to messages, and for any other error it checks
 * connectivity through the application context.
 */
package com.beldetro.network;

import android.text.TextUtils;

import com.beldetro.mvp.BaseApplication;
import com.beldetro.utils.LogUtil;
import com.beldetro.utils.NetCheckUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class MyObserver <T>  implements Observer<HttpBean<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpBean<T> httpBean) {
        if(httpBean==null){
            onFailure("数据为空");
            return;
        }

        int code=httpBean.getCode();
        LogUtil.e("http onNext","code: "+code+"  massage: "+httpBean.getMessage());
        // Codes are checked in order. A nonzero code that is not listed uses the server's message,
        // or a generic one when that message is empty.
        if(code==10530){  //请先登录
            onFailure("请登录");
        }else if(code==10580){  //网络波动
            onFailure("网络波动，请重试");
        }else if(code==0) {  //成功。
            onSuccess(httpBean.getData());
        }else if( !TextUtils.isEmpty(httpBean.getMessage())){  //失败
            onFailure(httpBean.getMessage());
        }else {    //未知错误
            onFailure("未知错误");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code=exception.code();
            String errorMsg=exception.getMessage();
            LogUtil.e("http TAG","onError: "+code);
            // 502 and 404 share one message and 504 gets another; any other status keeps the
            // exception's own message.
            if(code==502 || code==404){
                errorMsg="服务器异常，请稍后再试";
            }else if(code==504){
                errorMsg="网络不给力";
            }
            onFailure(errorMsg);
            return;
        }

        //检查是否有网
        boolean checkNet = NetCheckUtil.checkNet(BaseApplication.appContext);
        if (checkNet) {
            onFailure(e.getMessage());
        } else {
            onFailure("请检查网络连接");
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);
    public abstract void onFailure(String msg);

}
