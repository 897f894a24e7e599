/*
 * Extends SmartRefreshLayout with alternately named methods that forward to its enable and finish
 * calls for pull-down refresh and load-more. Three of them — setLodMoreEnable,
 * setIsShowLoadingMoreView and setEnableLoadmore — all call setEnableLoadMore with the same flag.
 */
package com.beldetro.chengren.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新  自定义
 */
public class RefreshLayout  extends SmartRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Runs only for inflation from XML with attributes and ends any load-more state at once
        // with no delay; the one-argument constructor skips it.
        finishLoadMore(0);
    }

    /**
     * 是否开启下拉刷新功能
     * @param enable
     */
    public void setPullDownRefreshEnable(boolean enable){
        setEnableRefresh(enable);
    }

    /**
     * 是否开启上拉加载更多功能
     * @param enable
     */
    public void setLodMoreEnable(boolean enable){
        setEnableLoadMore(enable);
    }

    /**
     * 停止加载更多
     */
    public void endLoadingMore(){
        finishLoadMore();
    }

    /**
     * 停止刷新
     */
    public void endRefreshing(){
        finishRefresh();
    }

    /**
     * 是否显示加载更多
     * @param enable
     */
    public void setIsShowLoadingMoreView(boolean enable){
        setEnableLoadMore(enable);
    }

    public void setEnableLoadmore(boolean enable){
        setEnableLoadMore(enable);
    }

}
