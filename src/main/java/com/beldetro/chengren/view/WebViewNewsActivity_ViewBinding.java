/*
 * Binds four views of a WebViewNewsActivity to its fields and clears them again. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * given root view. Each lookup fails if the id is missing or the view has the wrong type. unbind
 * sets the fields to null and may be called only once.
 */
package com.beldetro.chengren.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;
import com.beldetro.chengren.customview.CustomWebView;

public class WebViewNewsActivity_ViewBinding implements Unbinder {
  private WebViewNewsActivity target;

  public WebViewNewsActivity_ViewBinding(WebViewNewsActivity target) {
    // The decor view is the window's top view, so every view placed by setContentView is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewNewsActivity_ViewBinding(WebViewNewsActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web_news_info, "field 'web'", CustomWebView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.tvNewsTitle = null;
    target.tvFrom = null;
    target.tvNewsTime = null;
  }
}
