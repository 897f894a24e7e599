/*
 * Shows one news item as a single row on a vlayout page, using the large-picture layout. Only the
 * title is filled in, and clicks are reported through OnClickItemListener. The LayoutHelper passed
 * in is handed back unchanged to the DelegateAdapter, which decides where the row sits. The
 * adapter holds one NewsBean and reports one row for it, or none when it is null, so binding runs
 * only when an item exists.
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

/**
 * 图文类型 大图样式布局
 */
public class SingleLargeAdapter extends DelegateAdapter.Adapter<SingleLargeAdapter.SingleLargeHolder> {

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
    public SingleLargeAdapter(NewsBean infos, LayoutHelper layoutHelper, OnClickItemListener listener) {
        this.infos = infos;
        this.mLayoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returned exactly as given, so the caller's helper alone decides how this adapter's row
        // is laid out.
        return mLayoutHelper;
    }

    @Override
    public SingleLargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_large_teletext, parent, false);
        return new SingleLargeHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleLargeHolder holder, final int position) {
        if (infos != null) {
            //设置标题
            holder.tvTitle.setText(infos.getTitle());
            //设置item的点击事件,回传事件
            holder.itemView.setOnClickListener(view -> {
                // The listener is read when the click happens, not when the row is bound, so a
                // null listener makes the click do nothing. The index sent is the position this
                // row was bound with.
                if (this.listener != null) {
                    listener.onClickListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null item yields zero rows, so onBindViewHolder is not reached with a null infos. Any
        // non-null item yields exactly one row.
        return infos == null ? 0 : 1;
    }

    //图文类型（包括大中小、最左中右三种布局） 大图布局
    static class SingleLargeHolder extends RecyclerView.ViewHolder {
        //标题
        public TextView tvTitle;
        //图片
        public ImageView ivNewsImg;
        //来源
        public TextView tvFrom;
        //标签
        public TextView tvType;

        public SingleLargeHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder. An id missing from
            // item_single_large_teletext leaves that field null, and calling setText on it then
            // throws.
            tvTitle = itemView.findViewById(R.id.tv_news_title);
            ivNewsImg = itemView.findViewById(R.id.iv_news_img);
            tvFrom = itemView.findViewById(R.id.tv_from);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * 定义item接口，后面实现点击事件
     */
    public interface OnClickItemListener {

        /**
         * Receives the position the row was bound with. Each adapter declares its own copy of this
         * interface, so a listener written for one adapter type is not accepted by another.
         */
        void onClickListener(int index);
    }
}
