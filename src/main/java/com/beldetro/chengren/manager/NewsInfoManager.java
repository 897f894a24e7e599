/*
 * Keeps one shared news item and its formatted publish time in a lazily created single instance,
 * so getNewsTime only has a value after setNewsInfo has received a non-null item.
 */
package com.beldetro.chengren.manager;

import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.utils.DateFormatUtils;

public class NewsInfoManager {
  private static NewsInfoManager mNewsInfoManager;
  private NewsBean newsInfo;
  private String newsTime ;

  private NewsInfoManager() {

  }

  public static NewsInfoManager getInstance() {
    if (mNewsInfoManager == null) {
      mNewsInfoManager = new NewsInfoManager();
    }
    return mNewsInfoManager;
  }

  public NewsBean getNewsInfo() {
    return newsInfo;
  }

  public void setNewsInfo(NewsBean newsInfo) {
    this.newsInfo = newsInfo;
    if (newsInfo != null) {
      // newstime is parsed as seconds and scaled to milliseconds, so "1600000000" becomes
      // 1600000000000. A null item leaves the previous time in place.
      newsTime = DateFormatUtils.long2Str(Long.parseLong(newsInfo.getNewstime()) * 1000, true);
    }
  }

  public String getNewsTime() {
    return newsTime;
  }

}
