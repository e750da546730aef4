/*
 * Maps each of seven route group names to the class that fills in that group's routes, so a
 * group's routes can be loaded by its name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name here equals the group argument used inside that class's entries, for example main
    // for ARouter$$Group$$main. A mismatch would file routes under a group name that is not
    // registered here.
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("webview", ARouter$$Group$$webview.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("me", ARouter$$Group$$me.class);
    routes.put("idpic", ARouter$$Group$$idpic.class);
    routes.put("enterprisecode", ARouter$$Group$$enterprisecode.class);
  }
}
