/*
 * Renders a row of news class titles from a list of NewsClassBean. Each bind writes the title and
 * sets margins so the first and last items have a wider outer edge. The item whose class id equals
 * checkId is shown as bold 16sp dark text and all others as 13sp grey. Taps report the bound
 * position to the listener; the adapter never changes checkId itself, so the caller must set it
 * and refresh for the highlight to move.
 */
package com.beldetro.chengren.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chengren.R;
import com.beldetro.chengren.bean.NewsClassBean;
import com.beldetro.chengren.utils.DensityUtil;

import java.util.List;

public class HomeTitleAdapter extends RecyclerView.Adapter<HomeTitleAdapter.HomeTitleHolder> {

    List<NewsClassBean> infos;
    OnClickItemListener listener;

    /**
     * Class id of the highlighted title. A null value matches no item, because equals is called on
     * each item's id.
     */
    private String checkId;

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckId() {
        return checkId;
    }


    public HomeTitleAdapter(List<NewsClassBean> infos, OnClickItemListener listener) {
        this.infos = infos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HomeTitleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_title, viewGroup, false);
        return new HomeTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTitleHolder homeTitleHolder, int i) {
        // Binds nothing when the list is null or shorter than the position.
        if (infos != null && infos.size() > i) {
            homeTitleHolder.tvTitle.setText(infos.get(i).getClassname());
            ViewGroup.LayoutParams layoutParams = homeTitleHolder.tvTitle.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                // Layout params without margin support are wrapped in a MarginLayoutParams copy so
                // that margins can be set; the copy is applied further down.
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            // Example with 4 items: item 0 gets 16dp left and 5dp right, items 1 and 2 get 5dp on
            // each side, and item 3 gets 5dp left and 16dp right. With a single item the last-item
            // branch runs after this one and overrides it, giving 5dp left and 16dp right.
            if (i == 0) {
                marginLayoutParams.leftMargin = DensityUtil.dip2px(homeTitleHolder.itemView.getContext(), 16);
                marginLayoutParams.rightMargin = DensityUtil.dip2px(homeTitleHolder.itemView.getContext(), 5);
            } else {
                marginLayoutParams.leftMargin = DensityUtil.dip2px(homeTitleHolder.itemView.getContext(), 5);
                marginLayoutParams.rightMargin = DensityUtil.dip2px(homeTitleHolder.itemView.getContext(), 5);
            }
            if (i == infos.size() - 1) {
                marginLayoutParams.leftMargin = DensityUtil.dip2px(homeTitleHolder.itemView.getContext(), 5);
                marginLayoutParams.rightMargin = DensityUtil.dip2px(homeTitleHolder.itemView.getContext(), 16);
            }
            homeTitleHolder.tvTitle.setLayoutParams(marginLayoutParams);


            // getClassid must not be null, or this line throws.
            if(infos.get(i).getClassid().equals(checkId)) {
                homeTitleHolder.tvTitle.setTextColor(ContextCompat.getColor(homeTitleHolder.itemView.getContext(), R.color.color_333333));
                homeTitleHolder.tvTitle.setTextSize(16);
                homeTitleHolder.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                homeTitleHolder.tvTitle.setTextColor(ContextCompat.getColor(homeTitleHolder.itemView.getContext(),R.color.color_777777));
                homeTitleHolder.tvTitle.setTextSize(13);
                homeTitleHolder.tvTitle.setTypeface(Typeface.DEFAULT);
            }

            // The line view stays invisible for every item but still takes up layout space.
            homeTitleHolder.vLine.setVisibility(View.INVISIBLE);

            // Reports the position i captured at bind time.
            homeTitleHolder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickListener(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    static class HomeTitleHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public View vLine;

        public HomeTitleHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            vLine = view.findViewById(R.id.v_line);
        }
    }

    public interface OnClickItemListener {
        void onClickListener(int position);
    }

}
