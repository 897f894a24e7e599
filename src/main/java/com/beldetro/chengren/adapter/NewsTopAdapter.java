/*
 * Supplies one vlayout section that holds a single item: an auto-playing banner of news images
 * plus five shortcut labels. The banner and the label listeners are set up only once, on the first
 * bind where the list has entries. A banner tap stores the chosen NewsBean in NewsInfoManager and
 * opens WebViewNewsActivity. Each label instead requests one news item by a fixed id over the news
 * API, stores the first result the same way, opens the same screen, and shows a toast if the
 * request fails.
 */
package com.beldetro.chengren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.beldetro.chengren.R;
import com.beldetro.chengren.app.MyApp;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.bean.NewsListBean;
import com.beldetro.chengren.customview.CustomRoundAngleImageView;
import com.beldetro.chengren.manager.NewsInfoManager;
import com.beldetro.chengren.newsnet.NewsHttpMethods;
import com.beldetro.chengren.newsnet.NewsObserver;
import com.beldetro.chengren.utils.DensityUtil;
import com.beldetro.chengren.utils.ToastUtils;
import com.beldetro.chengren.view.WebViewNewsActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsTopAdapter extends DelegateAdapter.Adapter<NewsTopAdapter.NewsTopHolder> {

    List<NewsBean> infos;
    OnClickItemListener listener;

    private LayoutHelper mLayoutHelper;

    /**
     * Set once the banner and label listeners are installed, so later rebinds skip rebuilding
     * them.
     */
    boolean isCreated;

    public NewsTopAdapter(List<NewsBean> infos, LayoutHelper mLayoutHelper, OnClickItemListener listener) {
        this.infos = infos;
        this.mLayoutHelper = mLayoutHelper;
        this.listener = listener;
        isCreated = false;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public NewsTopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_top, parent, false);
        return new NewsTopHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsTopHolder newsTopHolder, int i) {
        // With an empty list the row is bound without any setup, and isCreated stays false, so a
        // later bind after the list has been filled still configures the banner.
        if (!isCreated && infos != null && infos.size() > 0) {
            isCreated = true;
            // Banner settings: auto play every 3000 ms with a 1000 ms scroll animation, looping, a
            // 7dp page margin, 2dp indicators in the two given colours, and one page per entry of
            // infos.
            newsTopHolder.bannerViewPager.setIndicatorVisibility(View.VISIBLE)
                    .setPageStyle(0)
                    .setPageMargin(DensityUtil.dip2px(newsTopHolder.itemView.getContext(), 7))
                    .setInterval(3000)
                    .setCanLoop(true)
                    .setAutoPlay(true)
                    .setIndicatorColor(ContextCompat.getColor(newsTopHolder.itemView.getContext(), R.color.color_EEEEEE), ContextCompat.getColor(newsTopHolder.itemView.getContext(), R.color.white))
                    .setIndicatorRadius(DensityUtil.dip2px(newsTopHolder.itemView.getContext(), 2))
                    .setIndicatorGravity(0)
                    .setScrollDuration(1000)
                    .setHolderCreator(() -> new NetViewHolder())
                    .setOnPageClickListener(page -> toNewsActivity(newsTopHolder.itemView.getContext(), page))
                    .create(infos);
            // Each label requests one news item whose id is the fixed string passed here.
            newsTopHolder.tv_news_desc.setOnClickListener(view -> getNewsInfo(newsTopHolder.itemView.getContext(), "44"));
            newsTopHolder.tv_news_target.setOnClickListener(view -> getNewsInfo(newsTopHolder.itemView.getContext(), "45"));
            newsTopHolder.tv_news_req.setOnClickListener(view -> getNewsInfo(newsTopHolder.itemView.getContext(), "46"));
            newsTopHolder.tv_news_date.setOnClickListener(view -> getNewsInfo(newsTopHolder.itemView.getContext(), "47"));
            newsTopHolder.tv_news_subject.setOnClickListener(view -> getNewsInfo(newsTopHolder.itemView.getContext(), "48"));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null and 1 otherwise, even for an empty list, because the
        // whole banner block is one row.
        return infos == null ? 0 : 1;
    }

/**
 * 查看新闻
 */
    private void toNewsActivity(Context context, int position) {
        // The banner was created from infos, so the page index indexes that list directly.
        NewsBean bean = infos.get(position);
        NewsInfoManager.getInstance().setNewsInfo(bean);
        WebViewNewsActivity.startWebViewNewsActivity(context, true);
    }

    /**
     * 获取新闻内容
     */
    private void getNewsInfo(Context context, String newsId) {
        // The request sends mod, act, the requested id and a fixed classid of "16".
        Map<String, String> map = new HashMap<>();
        map.put("mod", "news");
        map.put("act", "getnewsbyid");
        map.put("id", newsId);
        map.put("classid", "16");
        // The request runs on an IO thread, and its callbacks arrive on the main thread, where
        // they start the activity or show the toast.
        NewsHttpMethods.getInstance(MyApp.appContext).CreateApi().getNewsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsObserver<NewsListBean<NewsBean>>() {
                    @Override
                    public void onSuccess(NewsListBean<NewsBean> bean) {
                        // An empty or missing result list does nothing: no screen opens and no
                        // toast appears.
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                            NewsBean bean1 = bean.getList().get(0);
                            NewsInfoManager.getInstance().setNewsInfo(bean1);
                            WebViewNewsActivity.startWebViewNewsActivity(context, true);
                        }
                    }

                    // A failed tap shows the failure's message.
                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showShort(context, e);
                    }
                });
    }


    /**
     * Each holder keeps the one image view it creates in createView and loads into it in onBind;
     * the holder creator builds a new holder for each call.
     */
    static class NetViewHolder implements ViewHolder<NewsBean> {
        private CustomRoundAngleImageView imageView;

        @Override
        public View createView(ViewGroup viewGroup, Context context, int viewType) {
            imageView = (CustomRoundAngleImageView) LayoutInflater.from(context).inflate(R.layout.banner_item_image, null);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void onBind(Context context, NewsBean data, int position, int size) {
            // 数据绑定
            Glide.with(context)
                    .load("http://news-host.example" + data.getTitlepic())
                    .placeholder(R.mipmap.icon_default_145)
                    .fallback(R.mipmap.icon_default_145)
                    .error(R.mipmap.icon_default_145)
                    .into(imageView);
        }

    }

    static class NewsTopHolder extends RecyclerView.ViewHolder {
        public BannerViewPager bannerViewPager;
        public TextView tv_news_desc;
        public TextView tv_news_target;
        public TextView tv_news_req;
        public TextView tv_news_date;
        public TextView tv_news_subject;

        public NewsTopHolder(@NonNull View view) {
            super(view);
            bannerViewPager = view.findViewById(R.id.banner);
            tv_news_desc = view.findViewById(R.id.tv_news_desc);
            tv_news_target = view.findViewById(R.id.tv_news_target);
            tv_news_req = view.findViewById(R.id.tv_news_req);
            tv_news_date = view.findViewById(R.id.tv_news_date);
            tv_news_subject = view.findViewById(R.id.tv_news_subject);

        }
    }

    public interface OnClickItemListener {
        void onClickListener(int position);
    }
}
