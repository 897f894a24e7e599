/*
 * Base observer for news requests: it forwards each item to onSuccess and turns any error into one
 * message for onFailure. Subscription and completion are ignored.
 */
package com.beldetro.chengren.newsnet;

import com.beldetro.mvp.BaseApplication;
import com.beldetro.utils.LogUtil;
import com.beldetro.utils.NetCheckUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class NewsObserver<T> implements Observer<T> {

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(T t) {
    onSuccess(t);
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    if (e instanceof HttpException) {     //   如果是http 错误.
      HttpException httpException = (HttpException) e;
      int code = httpException.code();
      String msg = httpException.getMessage();
      LogUtil.e("http TAG", "onError: " + code);
      // 502 and 404 become a server-error message and 504 a weak-network message. Other HTTP codes
      // keep the exception's own message.
      if (code == 502 || code == 404) {
        msg = "服务器异常，请稍后再试";
      } else if (code == 504) {
        msg = "网络不给力";
      }
      onFailure(msg);
    } else if (NetCheckUtil.checkNet(BaseApplication.appContext)) {//网络连接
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
