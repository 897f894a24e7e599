/*
 * Declares the view, presenter and model roles for a news screen that pages through news items,
 * optionally filtered by a class id. The presenter takes a page number and a page size. The model
 * answers with RxJava Observables of NewsListBean wrappers. The view receives plain lists: news
 * classes through one call, and news items through newsData or addNewsData. It also has
 * clearNewsData and two finish callbacks, one for pull-down refresh and one for load-more.
 */
package com.beldetro.chengren.contract;

import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.bean.NewsClassBean;
import com.beldetro.chengren.bean.NewsListBean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    /**
     * IView action
     */
    interface IView {

        void initNewsClass(List<NewsClassBean> data);

        void newsData(List<NewsBean> data);

        void addNewsData(List<NewsBean> data);

        //加载更多结束
        void onLoadMoreFinish();

        //下拉刷新结束
        void onRefreshFinish();

        //清空更多数据
        void clearNewsData();
    }

    /**
     * IPresenter
     */
    interface IPresenter {

        void getNewsClass();

        void getNewsList(int pageNum, int pageSize);

        void  getNewsListByClassId(String classId,int pageNum, int pageSize);

    }


    /**
     * IModel
     */
    interface IModel {

        Observable<NewsListBean<NewsClassBean>> getNewsClass();

        Observable<NewsListBean<NewsBean>> getNewsList(int pageNum, int pageSize);

        Observable<NewsListBean<NewsBean>> getNewsListByClassId(String classId,int pageNum, int pageSize);

    }
}
