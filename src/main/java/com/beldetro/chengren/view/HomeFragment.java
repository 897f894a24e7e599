/*
 * Builds a tabbed news home: a horizontal row of class titles drives a view pager holding one news
 * list fragment per class, and pull-to-refresh or load-more fetch pages for the current class
 * through HomePresenter. Startup adds a fixed first title and asks for the classes; initNewsClass
 * builds the pages and loads page 1, and the presenter's callbacks fill the list whose class
 * matches the checked title. isLoading blocks title taps while a request is out and the Finish
 * callbacks reset it, with the pager's no-scroll flag turned off and back on in step.
 */
package com.beldetro.chengren.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldetro.chengren.R;
import com.beldetro.chengren.adapter.FragmentViewPagerAdapter;
import com.beldetro.chengren.adapter.HomeTitleAdapter;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.bean.NewsClassBean;
import com.beldetro.chengren.contract.HomeContract;
import com.beldetro.chengren.customview.NoScrollViewPager;
import com.beldetro.chengren.customview.RefreshLayout;
import com.beldetro.chengren.presenter.HomePresenter;
import com.beldetro.mvp.BaseFragment;
import com.beldetro.mvp.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.IView,
        ViewPager.OnPageChangeListener {
    @BindView(R.id.rv_home_title)
    RecyclerView rvHomeTitle;
    @BindView(R.id.vp_home_content)
    NoScrollViewPager vpHomeContent;

    @BindView(R.id.prl_home)
    RefreshLayout prlHome;

    List<NewsClassBean> titleList = new ArrayList<NewsClassBean>();

    HomeTitleAdapter homeTitleAdapter;

    /**
     * Next page to request: reset to 1 when a class is selected or refreshed, set to 2 after a
     * first page arrives and raised by one after each further page.
     */
    private int page = 1;
    private int page_size = 10;

    List<BaseFragment> fragmentList;
    FragmentViewPagerAdapter fAdapter;

    /**
     * Id of the selected class, sent with every list request; "0" is the fixed first class.
     */
    private String classId = "0";

    private boolean isLoading = false;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {


        rvHomeTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


        titleList.add(new NewsClassBean("0","精选"));


        homeTitleAdapter = new HomeTitleAdapter(titleList, position -> {
            // Taps are ignored while loading and for positions past the titles; an accepted tap
            // changes the pager page, which reaches onPageSelected to load that class.
            if(!isLoading&&position<titleList.size()) {
                vpHomeContent.setCurrentItem(position);
            }

        });
        rvHomeTitle.setAdapter(homeTitleAdapter);

        //下拉刷新和加载
        prlHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                isLoading = true;
                page = 1;
                vpHomeContent.setNoScroll(false);
                mPresenter.getNewsListByClassId(classId, page, page_size);
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                isLoading = true;
                vpHomeContent.setNoScroll(false);
                mPresenter.getNewsListByClassId(classId, page, page_size);
            }
        });
        isLoading = true;
        vpHomeContent.setNoScroll(false);
        mPresenter.getNewsClass();





    }

    @Override
    public void initNewsClass(List<NewsClassBean> newsClassBeans) {
        fragmentList = new ArrayList<BaseFragment>();
        // The first page belongs to the fixed class added in initView, so both lists start with
        // one entry and grow in step, keeping index i the same class in each.
        fragmentList.add(new NewsListFragment());

        for(NewsClassBean classBean:newsClassBeans){
            // Classes with id "16" get neither a title nor a page; with five classes of which one
            // is "16", there are five titles and five pages.
            if(!"16".equals(classBean.getClassid())){
                titleList.add(classBean);
                fragmentList.add(new NewsListFragment());
            }
        }


        fAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), 0, fragmentList);
        vpHomeContent.setAdapter(fAdapter);
        // The limit is the raw class count, which covers every page whether or not one was
        // skipped, so all pages stay alive and keep their lists.
        vpHomeContent.setOffscreenPageLimit(newsClassBeans.size());
        vpHomeContent.addOnPageChangeListener(this);
        vpHomeContent.setNoScroll(true);
        vpHomeContent.setCurrentItem(0);
        classId = titleList.get(0).getClassid();
        homeTitleAdapter.setCheckId(titleList.get(0).getClassid());
        rvHomeTitle.scrollToPosition(0);
        homeTitleAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getNewsListByClassId(classId, page, page_size);
    }


    @Override
    public void newsData(List<NewsBean> newsBean) {
        // The page to fill is found by matching the checked class id against the titles, not by
        // pager position; only index 0 also receives the list as top entries before the normal
        // add.
        for(int i=0;i<titleList.size();i++){
            if(homeTitleAdapter.getCheckId().equals(titleList.get(i).getClassid())){
                ((NewsListFragment)fragmentList.get(i)).clearData();
                //如果是第一页内容，在精选页面可以添加置顶内容
                if(i==0){
                    ((NewsListFragment)fragmentList.get(i)).addTopData(newsBean);
                }
                ((NewsListFragment)fragmentList.get(i)).addData(newsBean);
                page=2;
                break;
            }
        }
    }

    @Override
    public void addNewsData(List<NewsBean> newsBean) {
        for(int i=0;i<titleList.size();i++){
            if(homeTitleAdapter.getCheckId().equals(titleList.get(i).getClassid())){
                ((NewsListFragment)fragmentList.get(i)).addData(newsBean);
                // After the first page, page is 2, so a load-more asks for 2 and then moves on to
                // 3.
                page++;
                break;
            }
        }
    }

    @Override
    public void clearNewsData() {
        for(int i=0;i<titleList.size();i++){
            if(homeTitleAdapter.getCheckId().equals(titleList.get(i).getClassid())){
                ((NewsListFragment)fragmentList.get(i)).clearData();
                page=1;
                break;
            }
        }
    }

    @Override
    public void onRefreshFinish() {
        // Ending the request lets title taps through again.
        prlHome.finishRefresh();
        isLoading = false;
        vpHomeContent.setNoScroll(true);
    }

    @Override
    public void onLoadMoreFinish() {
        prlHome.finishLoadMore();
        isLoading = false;
        vpHomeContent.setNoScroll(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each page change makes the new class current, moves the title row to it and reloads that
        // class from page 1.
        classId = titleList.get(position).getClassid();
        homeTitleAdapter.setCheckId(titleList.get(position).getClassid());
        rvHomeTitle.scrollToPosition(position);
        homeTitleAdapter.notifyDataSetChanged();
        page = 1;
        isLoading = true;
        vpHomeContent.setNoScroll(false);
        mPresenter.getNewsListByClassId(classId, page, page_size);
    }
}
