/*
 * Holds thirteen typed, non-null references to views of the activity_update_password_check layout,
 * plus static factories that inflate that layout or attach to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to their component-taking
 * counterparts. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_update_password_check. A subclass passes the views through the protected
 * constructor, and each final field keeps that view for the life of the binding.
 */
package com.telnonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnonor.login.R;

public abstract class ActivityUpdatePasswordCheckBinding extends ViewDataBinding {
  /**
   * The input views are the three fields named Et plus updatePasswordCheckTvOkPwd. That last one
   * is typed EditText despite its name, so it accepts text like the other three.
   */
  @NonNull
  public final EditText updatePasswordCheckEtNewPwd;

  @NonNull
  public final EditText updatePasswordCheckEtNumber;

  @NonNull
  public final EditText updatePasswordCheckEtPassword;

  @NonNull
  public final FrameLayout updatePasswordCheckFlBack;

  @NonNull
  public final LinearLayout updatePasswordCheckLlCheckCode;

  @NonNull
  public final LinearLayout updatePasswordCheckLlNewPwd;

  @NonNull
  public final LinearLayout updatePasswordCheckLlNumber;

  @NonNull
  public final LinearLayout updatePasswordCheckLlOkPwd;

  @NonNull
  public final TextView updatePasswordCheckTitle;

  @NonNull
  public final TextView updatePasswordCheckTvGetCode;

  /**
   * updatePasswordCheckTvNext is typed Button, so click handling is attached to it directly rather
   * than to a TextView.
   */
  @NonNull
  public final Button updatePasswordCheckTvNext;

  @NonNull
  public final EditText updatePasswordCheckTvOkPwd;

  @NonNull
  public final TextView updatePasswordCheckTvTitle;

  /**
   * The order of these parameters is the contract with subclasses. Four EditText and four
   * LinearLayout parameters sit next to each other, so a swapped pair compiles but binds the wrong
   * view.
   */
  protected ActivityUpdatePasswordCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText updatePasswordCheckEtNewPwd,
      EditText updatePasswordCheckEtNumber, EditText updatePasswordCheckEtPassword,
      FrameLayout updatePasswordCheckFlBack, LinearLayout updatePasswordCheckLlCheckCode,
      LinearLayout updatePasswordCheckLlNewPwd, LinearLayout updatePasswordCheckLlNumber,
      LinearLayout updatePasswordCheckLlOkPwd, TextView updatePasswordCheckTitle,
      TextView updatePasswordCheckTvGetCode, Button updatePasswordCheckTvNext,
      EditText updatePasswordCheckTvOkPwd, TextView updatePasswordCheckTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updatePasswordCheckEtNewPwd = updatePasswordCheckEtNewPwd;
    this.updatePasswordCheckEtNumber = updatePasswordCheckEtNumber;
    this.updatePasswordCheckEtPassword = updatePasswordCheckEtPassword;
    this.updatePasswordCheckFlBack = updatePasswordCheckFlBack;
    this.updatePasswordCheckLlCheckCode = updatePasswordCheckLlCheckCode;
    this.updatePasswordCheckLlNewPwd = updatePasswordCheckLlNewPwd;
    this.updatePasswordCheckLlNumber = updatePasswordCheckLlNumber;
    this.updatePasswordCheckLlOkPwd = updatePasswordCheckLlOkPwd;
    this.updatePasswordCheckTitle = updatePasswordCheckTitle;
    this.updatePasswordCheckTvGetCode = updatePasswordCheckTvGetCode;
    this.updatePasswordCheckTvNext = updatePasswordCheckTvNext;
    this.updatePasswordCheckTvOkPwd = updatePasswordCheckTvOkPwd;
    this.updatePasswordCheckTvTitle = updatePasswordCheckTvTitle;
  }

  @NonNull
  public static ActivityUpdatePasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With it true, the inflated
    // view is added to root.
    return ViewDataBinding.<ActivityUpdatePasswordCheckBinding>inflateInternal(inflater, R.layout.activity_update_password_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityUpdatePasswordCheckBinding>inflateInternal(inflater, R.layout.activity_update_password_check, null, false, component);
  }

  public static ActivityUpdatePasswordCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_update_password_check.
    return (ActivityUpdatePasswordCheckBinding)bind(component, view, R.layout.activity_update_password_check);
  }
}
