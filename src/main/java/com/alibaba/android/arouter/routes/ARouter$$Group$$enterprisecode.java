/*
 * Registers the single route of the enterprisecode group, mapping its path to
 * EnterpriseCodeActivity as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnonor.enterprisecode.EnterpriseCodeActivity;
import java.util.Map;

public class ARouter$$Group$$enterprisecode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the path passed to RouteMeta.build is
    // lower-cased. Both carry the group name enterprisecode.
    atlas.put("/enterprisecode/EnterpriseCodeActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseCodeActivity.class, "/enterprisecode/enterprisecodeactivity", "enterprisecode", null, -1, -2147483648));
  }
}
