/*
 * Binds WebViewActivity's web field to the CustomWebView with id web, searching the decor view by
 * default, and nulls it on unbind. findRequiredViewAsType throws if the view is missing or of
 * another type, and a second unbind throws IllegalStateException.
 */
package com.beldetro.chengren.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;
import com.beldetro.chengren.customview.CustomWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
    }
}
