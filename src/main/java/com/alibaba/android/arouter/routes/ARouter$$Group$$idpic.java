/*
 * Puts the two activity routes of the idpic group, IdPicActivity and IdPicShowActivity, into the
 * atlas map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnonor.idpic.IdPicActivity;
import com.telnonor.idpic.IdPicShowActivity;
import java.util.Map;

public class ARouter$$Group$$idpic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path differ only in letter case. The group argument idpic matches the
    // group name under which ARouter$$Root$$app lists this class.
    atlas.put("/idpic/IdPicActivity", RouteMeta.build(RouteType.ACTIVITY, IdPicActivity.class, "/idpic/idpicactivity", "idpic", null, -1, -2147483648));
    atlas.put("/idpic/IdPicShowActivity", RouteMeta.build(RouteType.ACTIVITY, IdPicShowActivity.class, "/idpic/idpicshowactivity", "idpic", null, -1, -2147483648));
  }
}
