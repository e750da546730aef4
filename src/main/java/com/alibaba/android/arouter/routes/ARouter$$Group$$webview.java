/*
 * Registers the single route of the webview group, mapping its path to WebviewActivity as an
 * activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnonor.webview.WebviewActivity;
import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key /webview/WebviewActivity keeps its letter case, while the path passed to
    // RouteMeta.build is lower-cased.
    atlas.put("/webview/WebviewActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewActivity.class, "/webview/webviewactivity", "webview", null, -1, -2147483648));
  }
}
