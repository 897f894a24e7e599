/*
 * Connects FeedbackActivity to its layout: four fields are looked up by id and assigned, and the
 * image row and submit button get debouncing click listeners that both call onViewClicked, where
 * the view id picks the action. unbind clears the fields, detaches both listeners and nulls the
 * stored views; calling it twice throws.
 */
package com.beldetro.chengren.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View rlImg1View;

  private View buttonSubView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Binds against the window's decor view, so the content view has to be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view is of another
    // class.
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_img_1, "method 'onViewClicked'");
    rlImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sub, "method 'onViewClicked'");
    buttonSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlImg = null;
    target.img = null;
    target.etContent = null;
    target.etPhone = null;

    rlImg1View.setOnClickListener(null);
    rlImg1View = null;
    buttonSubView.setOnClickListener(null);
    buttonSubView = null;
  }
}
