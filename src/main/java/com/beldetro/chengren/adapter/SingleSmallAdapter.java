/*
 * Renders one news item as a small-picture row on a vlayout page: title, source, comment count,
 * publish time and a picture loaded with Glide. Clicks are passed back by position. The row count
 * is 1 for a non-null item and 0 for null, and the constructor's layout helper is returned to the
 * DelegateAdapter unchanged. The source comes from getList_data, which never returns null, so
 * items without nested data still bind and show the fixed unknown-source label.
 */
package com.beldetro.chengren.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.beldetro.chengren.R;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.utils.DateFormatUtils;

import java.text.MessageFormat;

/**
 * 图文类型 小图样式布局
 */
public class SingleSmallAdapter extends DelegateAdapter.Adapter<SingleSmallAdapter.SingleSmallHolder> {

    //新闻model
    NewsBean infos;

    // 布局管理器
    private LayoutHelper mLayoutHelper;

    //item监听
    OnClickItemListener listener;

    /**
     *
     * @param infos 数据
     * @param layoutHelper 布局管理器
     * @param listener 的item的点击监听事件
     */
    public SingleSmallAdapter(NewsBean infos ,LayoutHelper layoutHelper, OnClickItemListener listener ) {
        this.infos = infos;
        this.mLayoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Picture rows have their own view type (text rows keep 0), so that after the list is cleared
     * and refilled a recycled row of one style is not bound by the other's adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public SingleSmallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_small_teletext, parent, false);
        return new SingleSmallHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleSmallHolder holder, final int position) {
        if (infos != null) {
            //设置标题
            holder.tvTitle.setText(infos.getTitle());
            //设置来源
            if (TextUtils.isEmpty(infos.getList_data().getBefrom())) {
                // A missing, empty or null source shows this fixed label instead of a blank field.
                holder.tvForward.setText("未知来源");
            } else {
                // No null check is needed here even for items without nested data, because
                // getList_data then builds a fresh empty object on each call.
                holder.tvForward.setText(infos.getList_data().getBefrom());
            }
            //评论
            holder.tvRemark.setText(MessageFormat.format("{0}评", infos.getPlnum()));
            //发布时间
            String newsTimeStr = DateFormatUtils.long2Str(Long.parseLong(infos.getNewstime()) * 1000, true);
            // newstime is read as whole seconds and scaled to milliseconds before formatting, so
            // "1500" becomes 1500000. A null or non-numeric value makes parseLong throw
            // NumberFormatException. The comment count above is inserted as text, so "12" shows as
            // "12评" and a null count shows as "null评". The picture URL is a fixed host prefix with
            // titlepic appended and no separator, and concat throws on a null titlepic. The
            // default icon shows while loading, on failure and for a null model.
            holder.tvNewsTime.setText(newsTimeStr);
            //设置图片
            Glide.with(holder.itemView.getContext())
                    .load("http://news.example".concat( infos.getTitlepic()))
                    .fallback(R.mipmap.icon_default_75)
                    .placeholder(R.mipmap.icon_default_75)
                    .error(R.mipmap.icon_default_75)
                    .into(holder.ivNewsImg);

            //设置item的点击事件,回传事件
            holder.itemView.setOnClickListener(view -> {
                // Checked at click time, so a listener that is null leaves the row inert. The
                // index is the position bound above.
                if (this.listener != null) {
                    listener.onClickListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per non-null item and none for null, so binding never starts without data.
        return infos == null ? 0 : 1;
    }

    //图文类型（包括大中小、最左中右三种布局） 小图布局
    static class SingleSmallHolder extends RecyclerView.ViewHolder {
        //标题
        public TextView tvTitle;
        //图片
        public ImageView ivNewsImg;
        //来源
        public TextView tvForward;
        //评论
        public TextView tvRemark;
        //发布时间
        public TextView tvNewsTime;

        public SingleSmallHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
            ivNewsImg = itemView.findViewById(R.id.iv_news_img);
            // tvForward receives the source text. Each id must exist in
            // item_single_small_teletext, or the field stays null and the matching setText call in
            // binding throws.
            tvForward = itemView.findViewById(R.id.tv_forward);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvNewsTime = itemView.findViewById(R.id.tv_news_time);
        }
    }

    /**
     * 定义item接口，后面实现点击事件
     */
    public interface OnClickItemListener{

        /**
         * Separate from the other adapters' listener types, so a caller implements this one
         * specifically for small-picture rows.
         */
        void onClickListener(int index);
    }
}
