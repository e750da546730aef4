/*
 * Holds ten typed, non-null references to views of the activity_update_password layout, plus
 * static factories that produce the binding either by inflating that layout or by attaching to a
 * view that is already inflated. The short inflate and bind overloads only add DataBindingUtil's
 * default component and forward to the overloads that take a component. Those hand
 * R.layout.activity_update_password to ViewDataBinding's inflateInternal or bind. A subclass
 * passes the views through the protected constructor, so each field is set once and never
 * reassigned.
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

public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView updatePasswordCheckTitle;

  @NonNull
  public final Button updatePasswordCheckTvOk;

  @NonNull
  public final TextView updatePasswordCheckTvTitle;

  /**
   * The three EditText fields are the input views. The LinearLayout fields with matching suffixes
   * are separate views, so text must be read from the EditText and not from the LinearLayout.
   */
  @NonNull
  public final EditText updatePasswordEtNewNumber;

  @NonNull
  public final EditText updatePasswordEtOkNumber;

  @NonNull
  public final EditText updatePasswordEtOldNumber;

  @NonNull
  public final FrameLayout updatePasswordFlBack;

  @NonNull
  public final LinearLayout updatePasswordLlNewNumber;

  @NonNull
  public final LinearLayout updatePasswordLlOkNumber;

  @NonNull
  public final LinearLayout updatePasswordLlOldNumber;

  /**
   * Arguments must arrive in exactly this order. Several share a type, so swapping two of them
   * still compiles but wires the wrong view into a field.
   */
  protected ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updatePasswordCheckTitle, Button updatePasswordCheckTvOk,
      TextView updatePasswordCheckTvTitle, EditText updatePasswordEtNewNumber,
      EditText updatePasswordEtOkNumber, EditText updatePasswordEtOldNumber,
      FrameLayout updatePasswordFlBack, LinearLayout updatePasswordLlNewNumber,
      LinearLayout updatePasswordLlOkNumber, LinearLayout updatePasswordLlOldNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updatePasswordCheckTitle = updatePasswordCheckTitle;
    this.updatePasswordCheckTvOk = updatePasswordCheckTvOk;
    this.updatePasswordCheckTvTitle = updatePasswordCheckTvTitle;
    this.updatePasswordEtNewNumber = updatePasswordEtNewNumber;
    this.updatePasswordEtOkNumber = updatePasswordEtOkNumber;
    this.updatePasswordEtOldNumber = updatePasswordEtOldNumber;
    this.updatePasswordFlBack = updatePasswordFlBack;
    this.updatePasswordLlNewNumber = updatePasswordLlNewNumber;
    this.updatePasswordLlOkNumber = updatePasswordLlOkNumber;
    this.updatePasswordLlOldNumber = updatePasswordLlOldNumber;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is not added to it.
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, null, false, component);
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_update_password.
    return (ActivityUpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
  }
}
