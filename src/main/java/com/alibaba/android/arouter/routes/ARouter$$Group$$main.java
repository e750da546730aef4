/*
 * Fills the atlas map with the six activity routes of the main group, all pointing at screens in
 * the enterpriseservice ui package: main, advertising, guide, news, news content and news list.
 * Each entry is built the same way, with RouteType.ACTIVITY, the group main and a null
 * parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnonor.enterpriseservice.ui.AdvertisingActivity;
import com.telnonor.enterpriseservice.ui.GuideActivity;
import com.telnonor.enterpriseservice.ui.MainActivity;
import com.telnonor.enterpriseservice.ui.NewsActivity;
import com.telnonor.enterpriseservice.ui.NewsContentActivity;
import com.telnonor.enterpriseservice.ui.NewsListActivity;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The puts run in this order, but the map is keyed by path, so a lookup does not depend on
    // that order.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    // This is the only key in the group not named after its class. AdvertisingActivity is reached
    // through /main/advertising, which is already all lower case, so the key and the stored path
    // are the same.
    atlas.put("/main/advertising", RouteMeta.build(RouteType.ACTIVITY, AdvertisingActivity.class, "/main/advertising", "main", null, -1, -2147483648));
    atlas.put("/main/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/main/guideactivity", "main", null, -1, -2147483648));
    atlas.put("/main/NewsActivity", RouteMeta.build(RouteType.ACTIVITY, NewsActivity.class, "/main/newsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/NewsContentActivity", RouteMeta.build(RouteType.ACTIVITY, NewsContentActivity.class, "/main/newscontentactivity", "main", null, -1, -2147483648));
    atlas.put("/main/NewsListActivity", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/main/newslistactivity", "main", null, -1, -2147483648));
  }
}
