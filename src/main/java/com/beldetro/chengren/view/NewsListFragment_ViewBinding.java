/*
 * Binds NewsListFragment's rvPage field to the RecyclerView with id rv_page under the given root
 * view, and nulls it on unbind. The target is kept only until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.beldetro.chengren.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;

    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        target.rvPage = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'rvPage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPage = null;
    }
}
