/*
 * Supplies one vlayout section that shows a single news item as one row with its title, source and
 * publish time, and passes taps to the listener. getItemCount returns 1 when a bean is given and 0
 * when it is null, so the section is empty without a bean.
 */
package com.beldetro.chengren.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.beldetro.chengren.R;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.utils.DateFormatUtils;

public class SimpleTextAdapter extends DelegateAdapter.Adapter<SimpleTextAdapter.SimpleTextHolder> {

    /**
     * A single bean that backs the whole section.
     */
    NewsBean infos;
    OnClickItemListener listener;

    private LayoutHelper mLayoutHelper;

    public SimpleTextAdapter(NewsBean infos, LayoutHelper mLayoutHelper, OnClickItemListener listener) {
        this.infos = infos;
        this.mLayoutHelper = mLayoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public SimpleTextHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_teletext, viewGroup, false);
        return new SimpleTextHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleTextHolder simpleTextHolder, int i) {
        if (infos != null) {
            simpleTextHolder.tvTitle.setText(infos.getTitle());
            // A missing or empty source shows an unknown-source label.
            if (TextUtils.isEmpty(infos.getList_data().getBefrom())) {
                simpleTextHolder.tvFrom.setText("未知来源");
            } else {
                simpleTextHolder.tvFrom.setText(infos.getList_data().getBefrom());
            }
            // newstime is in seconds. Example: "1234" becomes 1234000 ms before formatting, and
            // the multiplication is done in long, so it cannot overflow int. A null or non-numeric
            // newstime throws NumberFormatException.
            String time = DateFormatUtils.long2Str(Long.parseLong(infos.getNewstime()) * 1000, true);
            simpleTextHolder.tvNewsTime.setText(time);
            // Passes the bind position to the listener, if one was given.
            simpleTextHolder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickListener(i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : 1;
    }

    static class SimpleTextHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvFrom;
        public TextView tvNewsTime;

        public SimpleTextHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_news_title);
            tvFrom = view.findViewById(R.id.tv_from);
            tvNewsTime = view.findViewById(R.id.tv_news_time);
        }
    }

    public interface OnClickItemListener {
        void onClickListener(int position);
    }
}
