/* Stand-in for BannerViewPager's holder factory (see BannerViewPager). */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
