/*
 * Binds the five view fields of NewsDetailActivity to views in its layout and clears them again on
 * unbind. A binding is built against one root view, after which unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.beldetro.chengren.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's whole view tree.
     */
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        target.details_title = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'details_title'", TextView.class);
        target.details_name = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'details_name'", TextView.class);
        target.details_time = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'details_time'", TextView.class);
        // The field mWebView is looked up by the id details_content, not by an id matching its
        // name.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'mWebView'", WebView.class);
        target.mPage_content = Utils.findRequiredViewAsType(source, R.id.page_content, "field 'mPage_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.details_title = null;
        target.details_name = null;
        target.details_time = null;
        target.mWebView = null;
        target.mPage_content = null;
    }
}
