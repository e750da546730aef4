/*
 * Fills the atlas map with the four activity routes of the login group: LoginActivity,
 * RegiestActivity, UpdatePasswordActivity and UpdatePasswordCheckActivity. All four entries use
 * RouteType.ACTIVITY, the group login, a null parameter-type map and the same two trailing
 * numbers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnonor.login.LoginActivity;
import com.telnonor.login.RegiestActivity;
import com.telnonor.login.UpdatePasswordActivity;
import com.telnonor.login.UpdatePasswordCheckActivity;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The third argument is a lower-cased copy of the key, for example /login/loginactivity for
    // the key /login/LoginActivity. The map is looked up by the key.
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/RegiestActivity", RouteMeta.build(RouteType.ACTIVITY, RegiestActivity.class, "/login/regiestactivity", "login", null, -1, -2147483648));
    atlas.put("/login/UpdatePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordActivity.class, "/login/updatepasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/UpdatePasswordCheckActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordCheckActivity.class, "/login/updatepasswordcheckactivity", "login", null, -1, -2147483648));
  }
}
