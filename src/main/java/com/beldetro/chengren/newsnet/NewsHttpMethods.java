/*
 * Lazily creates one shared NewsHttpMethods behind a lock and hands out NewsApiService clients
 * bound to NEWS_URL.
 */
package com.beldetro.chengren.newsnet;

import android.content.Context;

import com.beldetro.network.RetrofitCreateHelper;

public class NewsHttpMethods {
  private static NewsHttpMethods httpMethods;
  private final static Object LOCK = new Object();

  public NewsHttpMethods() {
  }

  public static NewsHttpMethods getInstance(Context context) {
    if (httpMethods == null) {
      synchronized (LOCK) {
        if (httpMethods == null) {
          httpMethods = new NewsHttpMethods();
        }
      }
    }
    return httpMethods;
  }

  public NewsApiService CreateApi() {
    // Each call delegates to RetrofitCreateHelper with the news base URL.
    return RetrofitCreateHelper.createApi(NewsApiService.class, NewsApiService.NEWS_URL);
  }
}
