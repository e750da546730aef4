/*
 * Fills the atlas map with the six activity routes of the me group: about, comment, company, idea,
 * question and setting screens. Every entry is an activity route in group me with a null
 * parameter-type map. Its key is the mixed-case path /me/ plus the class name, and the path passed
 * to RouteMeta.build is that key lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnonor.me.AboutActivity;
import com.telnonor.me.CommentActivity;
import com.telnonor.me.CompanyActivity;
import com.telnonor.me.IdeaActivity;
import com.telnonor.me.QuestionActivity;
import com.telnonor.me.SettingActivity;
import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For example, the key /me/AboutActivity is stored with the path /me/aboutactivity. A new
    // screen in this group follows the same pattern.
    atlas.put("/me/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/me/aboutactivity", "me", null, -1, -2147483648));
    atlas.put("/me/CommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/me/commentactivity", "me", null, -1, -2147483648));
    atlas.put("/me/CompanyActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyActivity.class, "/me/companyactivity", "me", null, -1, -2147483648));
    atlas.put("/me/IdeaActivity", RouteMeta.build(RouteType.ACTIVITY, IdeaActivity.class, "/me/ideaactivity", "me", null, -1, -2147483648));
    atlas.put("/me/QuestionActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionActivity.class, "/me/questionactivity", "me", null, -1, -2147483648));
    atlas.put("/me/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/me/settingactivity", "me", null, -1, -2147483648));
  }
}
