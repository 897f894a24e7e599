/*
 * Assigns HomeFragment's title list, pager and refresh layout from the fragment's root view by id;
 * no click listeners are attached. unbind nulls the three fields and throws if called twice.
 */
package com.beldetro.chengren.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetro.chengren.R;
import com.beldetro.chengren.customview.NoScrollViewPager;
import com.beldetro.chengren.customview.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Only a root-view constructor exists, so the caller passes the fragment's inflated view; a
   * missing id or a view of the wrong class fails the lookup.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvHomeTitle = Utils.findRequiredViewAsType(source, R.id.rv_home_title, "field 'rvHomeTitle'", RecyclerView.class);
    target.vpHomeContent = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'vpHomeContent'", NoScrollViewPager.class);
    target.prlHome = Utils.findRequiredViewAsType(source, R.id.prl_home, "field 'prlHome'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeTitle = null;
    target.vpHomeContent = null;
    target.prlHome = null;
  }
}
