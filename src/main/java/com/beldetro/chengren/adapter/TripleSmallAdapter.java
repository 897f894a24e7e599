/*
 * Binds one news item to a three-picture row on a vlayout page, setting the title and the
 * formatted publish time. Clicks are forwarded by position to an OnClickItemListener. One NewsBean
 * gives one row and null gives none. The supplied LayoutHelper goes straight back to the
 * DelegateAdapter, which places the row.
 */
package com.beldetro.chengren.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.beldetro.chengren.R;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.utils.DateFormatUtils;

/**
 * 图文类型 三图样式布局
 */
public class TripleSmallAdapter extends DelegateAdapter.Adapter<TripleSmallAdapter.TripleSmallHolder> {

    //新闻model
    NewsBean infos;

    // 布局管理器
    private LayoutHelper mLayoutHelper;

    //item监听
    OnClickItemListener listener;

    /**
     * @param infos        数据
     * @param layoutHelper 布局管理器
     * @param listener     的item的点击监听事件
     */
    public TripleSmallAdapter(NewsBean infos, LayoutHelper layoutHelper, OnClickItemListener listener) {
        this.infos = infos;
        this.mLayoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returned as given; the helper chosen by the caller controls this row's placement.
        return mLayoutHelper;
    }

    @Override
    public TripleSmallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_triple_small_teletext, parent, false);
        return new TripleSmallHolder(view);
    }

    @Override
    public void onBindViewHolder(TripleSmallHolder holder, final int position) {
        if (infos != null) {
            //设置标题
            holder.tvTitle.setText(infos.getTitle());
            //发布时间
            String newsTimeStr = DateFormatUtils.long2Str(Long.parseLong(infos.getNewstime()) * 1000, true);
            // newstime holds whole seconds, and multiplying by 1000 gives milliseconds for
            // DateFormatUtils, so "60" becomes 60000. parseLong throws on a null or non-numeric
            // string, so items sent here need a numeric newstime.
            holder.tvNewsTime.setText(newsTimeStr);

            //设置item的点击事件,回传事件
            holder.itemView.setOnClickListener(view -> {
                if (this.listener != null) {
                    // The listener is read when clicked, so a null listener turns the click into a
                    // no-op. The index is the bind-time position.
                    listener.onClickListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null item gives zero rows, so the null check in onBindViewHolder is never the deciding
        // path.
        return infos == null ? 0 : 1;
    }

    //图文类型 三张小图布局
    static class TripleSmallHolder extends RecyclerView.ViewHolder {
        //标题
        public TextView tvTitle;
        //图片
        public ImageView ivNewsImg1;
        //图片
        public ImageView ivNewsImg2;
        //图片
        public ImageView ivNewsImg3;
        //来源
        public TextView tvFrom;
        //发布时间
        public TextView tvNewsTime;

        public TripleSmallHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
            // The three picture views are looked up here, one for each of the ids iv_news_img1 to
            // iv_news_img3 in item_triple_small_teletext.
            ivNewsImg1 = itemView.findViewById(R.id.iv_news_img1);
            ivNewsImg2 = itemView.findViewById(R.id.iv_news_img2);
            ivNewsImg3 = itemView.findViewById(R.id.iv_news_img3);
            tvFrom = itemView.findViewById(R.id.tv_from);
            tvNewsTime = itemView.findViewById(R.id.tv_news_time);

        }
    }

    /**
     * 定义item接口，后面实现点击事件
     */
    public interface OnClickItemListener {

        /**
         * Distinct from the single-picture adapters' listener types, so three-picture rows need a
         * listener of this exact type.
         */
        void onClickListener(int index);
    }
}
