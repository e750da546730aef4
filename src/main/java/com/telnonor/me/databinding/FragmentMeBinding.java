/*
 * Holds typed references to the 38 views of the fragment_me layout as public final fields and
 * supplies the static factories that produce a binding, either by inflating that layout or by
 * attaching to a view tree already built from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_me. Those return
 * the concrete subclass, whose constructor locates the views and fills the fields here through the
 * protected constructor. Callers read views from the fields instead of searching the hierarchy;
 * each field is assigned once and never changes.
 */
package com.telnonor.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnonor.me.R;

/**
 * Abstract so that locating views and applying bindings live in a subclass, while code using the
 * binding depends only on this type and its fields.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so replacing a view in the hierarchy later
   * does not update the reference held here.
   */
  @NonNull
  public final ConstraintLayout meConTitle;

  @NonNull
  public final ImageView meFragmentIvAbout;

  @NonNull
  public final ImageView meFragmentIvAuthentication;

  @NonNull
  public final ImageView meFragmentIvCache;

  @NonNull
  public final ImageView meFragmentIvCacheRight;

  @NonNull
  public final TextView meFragmentIvCacheSize;

  @NonNull
  public final ImageView meFragmentIvCode;

  @NonNull
  public final ImageView meFragmentIvCollect;

  @NonNull
  public final ImageView meFragmentIvComment;

  @NonNull
  public final ImageView meFragmentIvHeader;

  @NonNull
  public final ImageView meFragmentIvIdea;

  @NonNull
  public final ImageView meFragmentIvIssue;

  @NonNull
  public final ImageView meFragmentIvPic;

  @NonNull
  public final ImageView meFragmentIvPrivacyPolicy;

  @NonNull
  public final ImageView meFragmentIvSubscription;

  @NonNull
  public final ImageView meFragmentIvVersion;

  @NonNull
  public final TextView meFragmentIvVersionCode;

  @NonNull
  public final ImageView meFragmentIvVersionRight;

  @NonNull
  public final LinearLayout meFragmentLlHeadAuthenticationType;

  @NonNull
  public final RelativeLayout meFragmentRlAbout;

  @NonNull
  public final RelativeLayout meFragmentRlAuthentication;

  @NonNull
  public final RelativeLayout meFragmentRlCache;

  @NonNull
  public final RelativeLayout meFragmentRlCode;

  @NonNull
  public final RelativeLayout meFragmentRlCollect;

  @NonNull
  public final RelativeLayout meFragmentRlComment;

  @NonNull
  public final RelativeLayout meFragmentRlIdea;

  @NonNull
  public final RelativeLayout meFragmentRlIssue;

  @NonNull
  public final RelativeLayout meFragmentRlPic;

  @NonNull
  public final RelativeLayout meFragmentRlPrivacyPolicy;

  @NonNull
  public final RelativeLayout meFragmentRlSubscription;

  @NonNull
  public final RelativeLayout meFragmentRlVersion;

  @NonNull
  public final TextView meFragmentTvHeadAuthenticationType;

  @NonNull
  public final Button meFragmentTvOutLogin;

  @NonNull
  public final TextView meFragmentTvShopName;

  @NonNull
  public final ImageView meIvSetting;

  @NonNull
  public final LinearLayout meLlNoLogin;

  @NonNull
  public final NestedScrollView meNesLogin;

  @NonNull
  public final Button meTvLogin;

  /**
   * Receives views already located and cast by the subclass, matched to fields purely by position;
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding. Many parameters share a type, so a swapped or reordered argument in the
   * subclass call would still compile and silently put the wrong view in a field; any change here
   * must be mirrored there.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout meConTitle, ImageView meFragmentIvAbout, ImageView meFragmentIvAuthentication,
      ImageView meFragmentIvCache, ImageView meFragmentIvCacheRight, TextView meFragmentIvCacheSize,
      ImageView meFragmentIvCode, ImageView meFragmentIvCollect, ImageView meFragmentIvComment,
      ImageView meFragmentIvHeader, ImageView meFragmentIvIdea, ImageView meFragmentIvIssue,
      ImageView meFragmentIvPic, ImageView meFragmentIvPrivacyPolicy,
      ImageView meFragmentIvSubscription, ImageView meFragmentIvVersion,
      TextView meFragmentIvVersionCode, ImageView meFragmentIvVersionRight,
      LinearLayout meFragmentLlHeadAuthenticationType, RelativeLayout meFragmentRlAbout,
      RelativeLayout meFragmentRlAuthentication, RelativeLayout meFragmentRlCache,
      RelativeLayout meFragmentRlCode, RelativeLayout meFragmentRlCollect,
      RelativeLayout meFragmentRlComment, RelativeLayout meFragmentRlIdea,
      RelativeLayout meFragmentRlIssue, RelativeLayout meFragmentRlPic,
      RelativeLayout meFragmentRlPrivacyPolicy, RelativeLayout meFragmentRlSubscription,
      RelativeLayout meFragmentRlVersion, TextView meFragmentTvHeadAuthenticationType,
      Button meFragmentTvOutLogin, TextView meFragmentTvShopName, ImageView meIvSetting,
      LinearLayout meLlNoLogin, NestedScrollView meNesLogin, Button meTvLogin) {
    // Java requires the base constructor to run first; it records the component and root before
    // any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.meConTitle = meConTitle;
    this.meFragmentIvAbout = meFragmentIvAbout;
    this.meFragmentIvAuthentication = meFragmentIvAuthentication;
    this.meFragmentIvCache = meFragmentIvCache;
    this.meFragmentIvCacheRight = meFragmentIvCacheRight;
    this.meFragmentIvCacheSize = meFragmentIvCacheSize;
    this.meFragmentIvCode = meFragmentIvCode;
    this.meFragmentIvCollect = meFragmentIvCollect;
    this.meFragmentIvComment = meFragmentIvComment;
    this.meFragmentIvHeader = meFragmentIvHeader;
    this.meFragmentIvIdea = meFragmentIvIdea;
    this.meFragmentIvIssue = meFragmentIvIssue;
    this.meFragmentIvPic = meFragmentIvPic;
    this.meFragmentIvPrivacyPolicy = meFragmentIvPrivacyPolicy;
    this.meFragmentIvSubscription = meFragmentIvSubscription;
    this.meFragmentIvVersion = meFragmentIvVersion;
    this.meFragmentIvVersionCode = meFragmentIvVersionCode;
    this.meFragmentIvVersionRight = meFragmentIvVersionRight;
    this.meFragmentLlHeadAuthenticationType = meFragmentLlHeadAuthenticationType;
    this.meFragmentRlAbout = meFragmentRlAbout;
    this.meFragmentRlAuthentication = meFragmentRlAuthentication;
    this.meFragmentRlCache = meFragmentRlCache;
    this.meFragmentRlCode = meFragmentRlCode;
    this.meFragmentRlCollect = meFragmentRlCollect;
    this.meFragmentRlComment = meFragmentRlComment;
    this.meFragmentRlIdea = meFragmentRlIdea;
    this.meFragmentRlIssue = meFragmentRlIssue;
    this.meFragmentRlPic = meFragmentRlPic;
    this.meFragmentRlPrivacyPolicy = meFragmentRlPrivacyPolicy;
    this.meFragmentRlSubscription = meFragmentRlSubscription;
    this.meFragmentRlVersion = meFragmentRlVersion;
    this.meFragmentTvHeadAuthenticationType = meFragmentTvHeadAuthenticationType;
    this.meFragmentTvOutLogin = meFragmentTvOutLogin;
    this.meFragmentTvShopName = meFragmentTvShopName;
    this.meIvSetting = meIvSetting;
    this.meLlNoLogin = meLlNoLogin;
    this.meNesLogin = meNesLogin;
    this.meTvLogin = meTvLogin;
  }

  /**
   * Use this overload when the root should be sized against, or added to, a parent such as a
   * fragment's container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the DataBindingComponent registered globally through DataBindingUtil, which is null
    // when none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // As with LayoutInflater, when attachToParent is false the parent only supplies layout
    // parameters for the root and the caller adds the root itself.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout attributes have nothing to be resolved against, so the
   * caller must give it layout parameters when adding it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the returned binding's root is detached until the caller places
    // getRoot() in a hierarchy.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from fragment_me, such as one returned by
   * a fragment's own inflation.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for R.layout.fragment_me and builds it over the
    // given view; the cast holds because FragmentMeBindingImpl extends this class.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
