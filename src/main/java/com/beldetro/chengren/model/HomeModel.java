/*
 * Builds form-encoded request maps for the news backend and returns Observables for paged news
 * lists, lists filtered by class id, and the class list. Each request goes through the
 * NewsApiService client from NewsHttpMethods, not the MainApiService set up in initApiService.
 * Each request subscribes on the IO scheduler and delivers results on the Android main thread, so
 * callers can update views directly.
 */
package com.beldetro.chengren.model;

import com.beldetro.chengren.api.MainApiService;
import com.beldetro.chengren.app.MyApp;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.bean.NewsClassBean;
import com.beldetro.chengren.bean.NewsListBean;
import com.beldetro.chengren.contract.HomeContract;
import com.beldetro.chengren.newsnet.NewsHttpMethods;
import com.beldetro.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeModel extends BaseModel<MainApiService> implements HomeContract.IModel {
    @Override
    public void initApiService() {
        apiService = CreateApi(MainApiService.class);
    }

    @Override
    public Observable<NewsListBean<NewsBean>> getNewsList(int page, int pageSize) {
        //page 要访问的页数  page_size 每页获取文章数量
        Map<String, String> map = new HashMap<>();
        // mod and act select the operation on the single index.php endpoint. The paging values are
        // sent as decimal strings, so page 2 becomes "2".
        map.put("mod", "news");
        map.put("act", "getnews");
        map.put("page", page+"");
        map.put("page_size", pageSize+"");
        return NewsHttpMethods.getInstance(MyApp.appContext).CreateApi()
                .getNewsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NewsListBean<NewsBean>> getNewsListByClassId(String classId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("mod", "news");
        map.put("act", "getnewsbyclassid");
        // Sends the same fields as getNewsList plus classid, with act switched to the by-class
        // operation.
        map.put("classid", classId);
        map.put("page", page+"");
        map.put("page_size", pageSize+"");
        return NewsHttpMethods.getInstance(MyApp.appContext).CreateApi()
                .getNewsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NewsListBean<NewsClassBean>> getNewsClass() {
        Map<String, String> map = new HashMap<>();
        // Only mod and act are sent here, with no paging fields.
        map.put("mod", "news");
        map.put("act", "getnewsclass");
        return NewsHttpMethods.getInstance(MyApp.appContext).CreateApi()
                .getNewsClass(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
