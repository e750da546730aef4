/*
 * Puts the two activity routes of the home group, PolicyActivity and SearchActivity, into the
 * atlas map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnonor.home.PolicyActivity;
import com.telnonor.home.SearchActivity;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are keyed by the mixed-case path. A second put with an equal key would replace the
    // first entry, so each path must stay distinct.
    atlas.put("/home/PolicyActivity", RouteMeta.build(RouteType.ACTIVITY, PolicyActivity.class, "/home/policyactivity", "home", null, -1, -2147483648));
    atlas.put("/home/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/searchactivity", "home", null, -1, -2147483648));
  }
}
