/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout (see SmartRefreshLayout): the 2.x type. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
