/*
 * Builds the data-binding object for a layout from its single root view, looking the layout up by
 * resource id. The single-view getDataBinder compares layoutId with one R.layout constant after
 * another, across the enterprisecode, enterpriseservice, home, idpic, login, me, service and
 * webview modules. On a match it constructs that layout's binding class with the component and
 * view it was given. A layout that is not in the list gets null. The view-array, tag and BR-name
 * lookups return no result for any input.
 */
package androidx.databinding;

import android.view.View;

/**
 * What the data-binding compiler would generate: creates the binding class of each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each check is a plain equality test on resource ids, and the first match returns at once.
   * Adding a layout that uses data binding means adding one more line here, naming its binding
   * class. Otherwise that layout falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The component and view are handed to the binding's constructor unchanged. Nothing here
    // checks that the view was inflated from the matching layout.
    if (layoutId == com.telnonor.enterprisecode.R.layout.activity_enterprise_code) return new com.telnonor.enterprisecode.databinding.ActivityEnterpriseCodeBinding(component, view);
    if (layoutId == com.telnonor.enterprisecode.R.layout.fragment_enterprise_code) return new com.telnonor.enterprisecode.databinding.FragmentEnterpriseCodeBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.activity_advertising) return new com.telnonor.enterpriseservice.databinding.ActivityAdvertisingBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.activity_guide) return new com.telnonor.enterpriseservice.databinding.ActivityGuideBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.activity_main) return new com.telnonor.enterpriseservice.databinding.ActivityMainBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.activity_main_news_content) return new com.telnonor.enterpriseservice.databinding.ActivityMainNewsContentBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.activity_news) return new com.telnonor.enterpriseservice.databinding.ActivityNewsBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.activity_news_list) return new com.telnonor.enterpriseservice.databinding.ActivityNewsListBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.activity_splash) return new com.telnonor.enterpriseservice.databinding.ActivitySplashBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.fragment_information) return new com.telnonor.enterpriseservice.databinding.FragmentInformationBinding(component, view);
    if (layoutId == com.telnonor.enterpriseservice.R.layout.fragment_message) return new com.telnonor.enterpriseservice.databinding.FragmentMessageBinding(component, view);
    if (layoutId == com.telnonor.home.R.layout.activity_policy) return new com.telnonor.home.databinding.ActivityPolicyBinding(component, view);
    if (layoutId == com.telnonor.home.R.layout.activity_search) return new com.telnonor.home.databinding.ActivitySearchBinding(component, view);
    if (layoutId == com.telnonor.home.R.layout.fragment_home) return new com.telnonor.home.databinding.FragmentHomeBinding(component, view);
    if (layoutId == com.telnonor.home.R.layout.fragment_search_rdzc) return new com.telnonor.home.databinding.FragmentSearchRdzcBinding(component, view);
    if (layoutId == com.telnonor.home.R.layout.fragment_search_service) return new com.telnonor.home.databinding.FragmentSearchServiceBinding(component, view);
    if (layoutId == com.telnonor.home.R.layout.fragment_search_zxzc) return new com.telnonor.home.databinding.FragmentSearchZxzcBinding(component, view);
    if (layoutId == com.telnonor.idpic.R.layout.activity_id_pic) return new com.telnonor.idpic.databinding.ActivityIdPicBinding(component, view);
    if (layoutId == com.telnonor.idpic.R.layout.activity_id_pic_show) return new com.telnonor.idpic.databinding.ActivityIdPicShowBinding(component, view);
    if (layoutId == com.telnonor.idpic.R.layout.fragment_id_pic) return new com.telnonor.idpic.databinding.FragmentIdPicBinding(component, view);
    if (layoutId == com.telnonor.login.R.layout.activity_login) return new com.telnonor.login.databinding.ActivityLoginBinding(component, view);
    if (layoutId == com.telnonor.login.R.layout.activity_regiest) return new com.telnonor.login.databinding.ActivityRegiestBinding(component, view);
    // For update_password, update_password_check, regiest_guide1 and fragment_me, the
    // ...BindingImpl class is constructed. Every other row constructs the ...Binding class named
    // after its layout.
    if (layoutId == com.telnonor.login.R.layout.activity_update_password) return new com.telnonor.login.databinding.ActivityUpdatePasswordBindingImpl(component, view);
    if (layoutId == com.telnonor.login.R.layout.activity_update_password_check) return new com.telnonor.login.databinding.ActivityUpdatePasswordCheckBindingImpl(component, view);
    if (layoutId == com.telnonor.login.R.layout.fragment_regiest_guide1) return new com.telnonor.login.databinding.FragmentRegiestGuide1BindingImpl(component, view);
    if (layoutId == com.telnonor.login.R.layout.fragment_regiest_guide2) return new com.telnonor.login.databinding.FragmentRegiestGuide2Binding(component, view);
    if (layoutId == com.telnonor.login.R.layout.fragment_regiest_guide3) return new com.telnonor.login.databinding.FragmentRegiestGuide3Binding(component, view);
    if (layoutId == com.telnonor.me.R.layout.activity_about) return new com.telnonor.me.databinding.ActivityAboutBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.activity_comment) return new com.telnonor.me.databinding.ActivityCommentBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.activity_company) return new com.telnonor.me.databinding.ActivityCompanyBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.activity_idea) return new com.telnonor.me.databinding.ActivityIdeaBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.activity_question) return new com.telnonor.me.databinding.ActivityQuestionBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.activity_setting) return new com.telnonor.me.databinding.ActivitySettingBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.fragment_add_company) return new com.telnonor.me.databinding.FragmentAddCompanyBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.fragment_add_company_message) return new com.telnonor.me.databinding.FragmentAddCompanyMessageBinding(component, view);
    if (layoutId == com.telnonor.me.R.layout.fragment_me) return new com.telnonor.me.databinding.FragmentMeBindingImpl(component, view);
    if (layoutId == com.telnonor.service.R.layout.fragment_service) return new com.telnonor.service.databinding.FragmentServiceBinding(component, view);
    if (layoutId == com.telnonor.webview.R.layout.activity_webview) return new com.telnonor.webview.databinding.ActivityWebviewBinding(component, view);
    // Reached when layoutId matches no listed layout, for example 0 or an id from a layout that is
    // not in the list above.
    return null;
  }

  /**
   * This is the overload that takes an array of root views, as used for merge-rooted layouts. It
   * returns null for every layout id, so no binding is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Returns 0 for every tag, so no tag string resolves to a layout id through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every BR id, so no binding id gets a readable name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
