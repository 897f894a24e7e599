/*
 * Connects AboutActivity to its layout: it looks up the four labels by id and writes them into the
 * activity's fields, then attaches a debouncing click listener to each of four clickable views
 * that forwards to the activity's single onViewClicked. References to the clickable views are kept
 * so unbind can detach their listeners and drop every reference, after which a second unbind
 * throws.
 */
package com.beldetro.chengren.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlServiceView;

  private View rlWebsiteView;

  private View rlCooperationView;

  private View buttonOkView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is absent from the layout or names a view of another
    // type, so the layout and these fields must stay in step.
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    target.tv_vx = Utils.findRequiredViewAsType(source, R.id.tv_vx, "field 'tv_vx'", TextView.class);
    target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", TextView.class);
    target.tv_cooperation = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tv_cooperation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    rlServiceView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap copies or toasts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_website, "method 'onViewClicked'");
    rlWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cooperation, "method 'onViewClicked'");
    rlCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target right after this check makes it the guard against repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bb = null;
    target.tv_vx = null;
    target.tv_website = null;
    target.tv_cooperation = null;

    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlWebsiteView.setOnClickListener(null);
    rlWebsiteView = null;
    rlCooperationView.setOnClickListener(null);
    rlCooperationView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
