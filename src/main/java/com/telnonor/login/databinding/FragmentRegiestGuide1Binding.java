/*
 * Holds thirty-four typed, non-null references to views of the fragment_regiest_guide1 layout,
 * plus static factories that inflate that layout or attach to a view that is already inflated. The
 * fields come in parallel groups that share a suffix. There is a RelativeLayout, ImageView,
 * TextView and plain View for each of EnterpriseType, LegalPersonNation, LegalPersonSix and
 * LegalPersonType, and an EditText with a LinearLayout for six input names. The overloads without
 * a component add DataBindingUtil's default component and forward to the component-taking ones.
 * Those call ViewDataBinding's inflateInternal or bind with R.layout.fragment_regiest_guide1. A
 * subclass passes every view through the protected constructor.
 */
package com.telnonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnonor.login.R;

public abstract class FragmentRegiestGuide1Binding extends ViewDataBinding {
  /**
   * Exposed as a ConstraintLayout, so callers can use its constraint-specific API without casting.
   */
  @NonNull
  public final ConstraintLayout regiestConlGuide;

  /**
   * The six EditText fields are the text inputs. Each has a LinearLayout field with the same
   * suffix, such as regiestLlCompanyName for regiestEtCompanyName, and the two are distinct views.
   */
  @NonNull
  public final EditText regiestEtCompanyName;

  @NonNull
  public final EditText regiestEtCreditCode;

  @NonNull
  public final EditText regiestEtGuide1CheckCode;

  @NonNull
  public final EditText regiestEtLegalPersonCard;

  @NonNull
  public final EditText regiestEtLegalPersonName;

  @NonNull
  public final EditText regiestEtLegalPersonNumber;

  /**
   * The four ImageView fields pair by suffix with the RelativeLayout, TextView and View fields
   * below. Changing one view of a group usually means finding its three siblings by the same
   * suffix.
   */
  @NonNull
  public final ImageView regiestGuideIvEnterpriseType;

  @NonNull
  public final ImageView regiestGuideIvLegalPersonNation;

  @NonNull
  public final ImageView regiestGuideIvLegalPersonSix;

  @NonNull
  public final ImageView regiestGuideIvLegalPersonType;

  /**
   * These RelativeLayout fields are the containers of each suffix group. A listener set on one of
   * them does not reach the TextView or ImageView unless those views pass touches up.
   */
  @NonNull
  public final RelativeLayout regiestGuideRlEnterpriseType;

  @NonNull
  public final RelativeLayout regiestGuideRlLegalPersonNation;

  @NonNull
  public final RelativeLayout regiestGuideRlLegalPersonSix;

  @NonNull
  public final RelativeLayout regiestGuideRlLegalPersonType;

  /**
   * Text shown for each suffix group is read and written through these TextView fields, not
   * through the RelativeLayout that holds them.
   */
  @NonNull
  public final TextView regiestGuideTvEnterpriseType;

  @NonNull
  public final TextView regiestGuideTvLegalPersonNation;

  @NonNull
  public final TextView regiestGuideTvLegalPersonSix;

  @NonNull
  public final TextView regiestGuideTvLegalPersonType;

  /**
   * Typed only as View, so callers get base View methods such as visibility and background, but no
   * text or image API.
   */
  @NonNull
  public final View regiestGuideViewEnterpriseType;

  @NonNull
  public final View regiestGuideViewLegalPersonNation;

  @NonNull
  public final View regiestGuideViewLegalPersonSix;

  @NonNull
  public final View regiestGuideViewLegalPersonType;

  @NonNull
  public final LinearLayout regiestLlCompanyName;

  @NonNull
  public final LinearLayout regiestLlCreditCode;

  @NonNull
  public final LinearLayout regiestLlGuide1CheckCode;

  @NonNull
  public final LinearLayout regiestLlLegalPersonCard;

  @NonNull
  public final LinearLayout regiestLlLegalPersonName;

  @NonNull
  public final LinearLayout regiestLlLegalPersonNumber;

  /**
   * regiestTvGetCheckCode is a TextView, not a Button, so any click handling must be set on it
   * explicitly.
   */
  @NonNull
  public final TextView regiestTvGetCheckCode;

  @NonNull
  public final TextView regiestTvGuide1;

  /**
   * The only Button field in this binding, despite the Tv in its name.
   */
  @NonNull
  public final Button regiestTvGuide1Next;

  @NonNull
  public final TextView regiestTvGuide2;

  @NonNull
  public final TextView regiestTvGuide3;

  /**
   * Parameters follow the field declaration order. Many neighbours share a type, such as six
   * EditText, four ImageView and four RelativeLayout, so a subclass that swaps two of them
   * compiles but binds views to the wrong fields.
   */
  protected FragmentRegiestGuide1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout regiestConlGuide, EditText regiestEtCompanyName,
      EditText regiestEtCreditCode, EditText regiestEtGuide1CheckCode,
      EditText regiestEtLegalPersonCard, EditText regiestEtLegalPersonName,
      EditText regiestEtLegalPersonNumber, ImageView regiestGuideIvEnterpriseType,
      ImageView regiestGuideIvLegalPersonNation, ImageView regiestGuideIvLegalPersonSix,
      ImageView regiestGuideIvLegalPersonType, RelativeLayout regiestGuideRlEnterpriseType,
      RelativeLayout regiestGuideRlLegalPersonNation, RelativeLayout regiestGuideRlLegalPersonSix,
      RelativeLayout regiestGuideRlLegalPersonType, TextView regiestGuideTvEnterpriseType,
      TextView regiestGuideTvLegalPersonNation, TextView regiestGuideTvLegalPersonSix,
      TextView regiestGuideTvLegalPersonType, View regiestGuideViewEnterpriseType,
      View regiestGuideViewLegalPersonNation, View regiestGuideViewLegalPersonSix,
      View regiestGuideViewLegalPersonType, LinearLayout regiestLlCompanyName,
      LinearLayout regiestLlCreditCode, LinearLayout regiestLlGuide1CheckCode,
      LinearLayout regiestLlLegalPersonCard, LinearLayout regiestLlLegalPersonName,
      LinearLayout regiestLlLegalPersonNumber, TextView regiestTvGetCheckCode,
      TextView regiestTvGuide1, Button regiestTvGuide1Next, TextView regiestTvGuide2,
      TextView regiestTvGuide3) {
    // Java requires the parent to be initialised first. The field assignments that follow can only
    // run after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.regiestConlGuide = regiestConlGuide;
    this.regiestEtCompanyName = regiestEtCompanyName;
    this.regiestEtCreditCode = regiestEtCreditCode;
    this.regiestEtGuide1CheckCode = regiestEtGuide1CheckCode;
    this.regiestEtLegalPersonCard = regiestEtLegalPersonCard;
    this.regiestEtLegalPersonName = regiestEtLegalPersonName;
    this.regiestEtLegalPersonNumber = regiestEtLegalPersonNumber;
    this.regiestGuideIvEnterpriseType = regiestGuideIvEnterpriseType;
    this.regiestGuideIvLegalPersonNation = regiestGuideIvLegalPersonNation;
    this.regiestGuideIvLegalPersonSix = regiestGuideIvLegalPersonSix;
    this.regiestGuideIvLegalPersonType = regiestGuideIvLegalPersonType;
    this.regiestGuideRlEnterpriseType = regiestGuideRlEnterpriseType;
    this.regiestGuideRlLegalPersonNation = regiestGuideRlLegalPersonNation;
    this.regiestGuideRlLegalPersonSix = regiestGuideRlLegalPersonSix;
    this.regiestGuideRlLegalPersonType = regiestGuideRlLegalPersonType;
    this.regiestGuideTvEnterpriseType = regiestGuideTvEnterpriseType;
    this.regiestGuideTvLegalPersonNation = regiestGuideTvLegalPersonNation;
    this.regiestGuideTvLegalPersonSix = regiestGuideTvLegalPersonSix;
    this.regiestGuideTvLegalPersonType = regiestGuideTvLegalPersonType;
    this.regiestGuideViewEnterpriseType = regiestGuideViewEnterpriseType;
    this.regiestGuideViewLegalPersonNation = regiestGuideViewLegalPersonNation;
    this.regiestGuideViewLegalPersonSix = regiestGuideViewLegalPersonSix;
    this.regiestGuideViewLegalPersonType = regiestGuideViewLegalPersonType;
    this.regiestLlCompanyName = regiestLlCompanyName;
    this.regiestLlCreditCode = regiestLlCreditCode;
    this.regiestLlGuide1CheckCode = regiestLlGuide1CheckCode;
    this.regiestLlLegalPersonCard = regiestLlLegalPersonCard;
    this.regiestLlLegalPersonName = regiestLlLegalPersonName;
    this.regiestLlLegalPersonNumber = regiestLlLegalPersonNumber;
    this.regiestTvGetCheckCode = regiestTvGetCheckCode;
    this.regiestTvGuide1 = regiestTvGuide1;
    this.regiestTvGuide1Next = regiestTvGuide1Next;
    this.regiestTvGuide2 = regiestTvGuide2;
    this.regiestTvGuide3 = regiestTvGuide3;
  }

  @NonNull
  public static FragmentRegiestGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegiestGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRegiestGuide1Binding>inflateInternal(inflater, R.layout.fragment_regiest_guide1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegiestGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegiestGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller adds it.
    return ViewDataBinding.<FragmentRegiestGuide1Binding>inflateInternal(inflater, R.layout.fragment_regiest_guide1, null, false, component);
  }

  public static FragmentRegiestGuide1Binding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegiestGuide1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_regiest_guide1.
    return (FragmentRegiestGuide1Binding)bind(component, view, R.layout.fragment_regiest_guide1);
  }
}
