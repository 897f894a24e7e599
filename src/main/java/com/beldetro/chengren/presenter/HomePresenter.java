/*
 * Loads news classes and paged news lists for the home view through HomeModel and hands the
 * results to the view. Every request uses a NewsObserver; on failure, a toast shows the message
 * and both the refresh and load-more spinners are stopped. The list requests share loadPage, which
 * uses the page number to decide whether the view replaces or extends its list. The view can be
 * detached while a request is pending, so each callback checks mView for null before using it.
 */
package com.beldetro.chengren.presenter;

import com.beldetro.chengren.app.MyApp;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.bean.NewsClassBean;
import com.beldetro.chengren.bean.NewsListBean;
import com.beldetro.chengren.contract.HomeContract;
import com.beldetro.chengren.model.HomeModel;
import com.beldetro.chengren.newsnet.NewsObserver;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.IView, HomeModel> implements HomeContract.IPresenter {

    @Override
    protected HomeModel createModel() {
        return new HomeModel();
    }

    @Override
    public void getNewsClass() {
        mModel.getNewsClass().subscribe(new NewsObserver<NewsListBean<NewsClassBean>>() {
            @Override
            public void onSuccess(NewsListBean<NewsClassBean> bean) {
                if (mView != null) {
                    // A missing list becomes an empty one, so initNewsClass never receives null.
                    mView.initNewsClass(bean.getList() == null ? new ArrayList<>() : bean.getList());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(MyApp.appContext, msg);
                // A failed class request ends the spinners, while a successful one leaves them as
                // they are.
                endSpinners();
            }
        });
    }

    @Override
    public void getNewsList(int pageNum, int pageSize) {
        loadPage(mModel.getNewsList(pageNum, pageSize), pageNum);
    }

    /**
     * Class "0" is 精选, which lists all news.
     */
    @Override
    public void getNewsListByClassId(String classId, int pageNum, int pageSize) {
        // For example, ("0", 1, 20) becomes getNewsList(1, 20), and any other id goes to the
        // per-class request.
        if ("0".equals(classId)) {
            getNewsList(pageNum, pageSize);
        } else {
            loadPage(mModel.getNewsListByClassId(classId, pageNum, pageSize), pageNum);
        }
    }

    /**
     * Page 1 replaces the list and later pages are appended; both spinners end either way.
     */
    private void loadPage(Observable<NewsListBean<NewsBean>> request, int pageNum) {
        request.subscribe(new NewsObserver<NewsListBean<NewsBean>>() {
            @Override
            public void onSuccess(NewsListBean<NewsBean> bean) {
                if (mView == null) {
                    return;
                }
                List<NewsBean> list = bean.getList() == null ? new ArrayList<>() : bean.getList();
                if (pageNum == 1) {
                    mView.newsData(list);
                } else {
                    mView.addNewsData(list);
                }
                endSpinners();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(MyApp.appContext, msg);
                endSpinners();
            }
        });
    }

    /**
     * Stops both spinners whichever one was running, because the same callbacks serve both refresh
     * and load-more.
     */
    private void endSpinners() {
        if (mView != null) {
            mView.onRefreshFinish();
            mView.onLoadMoreFinish();
        }
    }
}
