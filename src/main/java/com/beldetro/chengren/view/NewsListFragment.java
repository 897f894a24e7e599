/*
 * Shows a news feed in a RecyclerView laid out by vlayout. initView creates a VirtualLayoutManager
 * and a DelegateAdapter, and addTopData and addData then append sub-adapters to that
 * DelegateAdapter, each followed by a full refresh; clearData removes them all. Tapping a feed
 * item stores it in the NewsInfoManager singleton and opens WebViewNewsActivity, which reads the
 * item back from there. Calls made before initView has run find delegateAdapter null and do
 * nothing.
 */
package com.beldetro.chengren.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.beldetro.chengren.R;
import com.beldetro.chengren.adapter.NewsTopAdapter;
import com.beldetro.chengren.adapter.SimpleTextAdapter;
import com.beldetro.chengren.adapter.SingleSmallAdapter;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.manager.NewsInfoManager;
import com.beldetro.mvp.BaseFragment;

import java.util.List;

public class NewsListFragment extends BaseFragment {

    @BindView(R.id.rv_page)
    RecyclerView rvPage;

    VirtualLayoutManager virtualLayoutManager;
    DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvPage.setLayoutManager(virtualLayoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvPage.setRecycledViewPool(viewPool);
        // Lets the pool hold up to 100 recycled views of view type 0; other view types keep the
        // pool's default limit.
        viewPool.setMaxRecycledViews(0, 100);
        rvPage.setAdapter(delegateAdapter);
    }



    public void addTopData(List<NewsBean> result) {
        if (delegateAdapter != null) {
            // Caps the top section at five items: a list of 8 keeps its first five, and a list of
            // 3 is used whole. subList is a view backed by the caller's list.
            if (result.size() >= 5) {
                result = result.subList(0, 5);
            }
            NewsTopAdapter adapter =  new NewsTopAdapter(result, new LinearLayoutHelper(), null);
            // Appends to the existing sub-adapters and removes nothing, so calling this twice adds
            // two top sections.
            delegateAdapter.addAdapter(adapter);
            delegateAdapter.notifyDataSetChanged();
        }

    }

    public void addData(List<NewsBean> result) {
        if (delegateAdapter != null) {
            for (NewsBean news: result) {
                // Items with a non-empty titlepic go to SingleSmallAdapter and all others to
                // SimpleTextAdapter; each item becomes its own sub-adapter.
                if (news.getTitlepic()!=null && news.getTitlepic().length() >0) {
                    SingleSmallAdapter adapter = new SingleSmallAdapter(news,
                            new LinearLayoutHelper(),
                            (position) -> {
                                getNewsInfo(news);
                            });
                    delegateAdapter.addAdapter(adapter);
                } else {
                    SimpleTextAdapter adapter = new SimpleTextAdapter(news, new LinearLayoutHelper(),
                            (position) -> {
                                getNewsInfo(news);
                            });
                    delegateAdapter.addAdapter(adapter);
                }

            }
            delegateAdapter.notifyDataSetChanged();
        }



    }

    public void clearData() {
        if (delegateAdapter != null) {
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    private void getNewsInfo(NewsBean news) {
        // Must run before the launch, because WebViewNewsActivity reads the item from the manager
        // when it binds its data.
        NewsInfoManager.getInstance().setNewsInfo(news);
        WebViewNewsActivity.startWebViewNewsActivity(mContext, true);
    }

}
