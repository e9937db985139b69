/*
 * Holds the two AsvabButton views of the challenge_mode_buttons layout and a bindable Section
 * property. Static factories inflate the layout or attach to a view already inflated from it.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent() and forward to
 * one that passes R.layout.challenge_mode_buttons to ViewDataBinding. The buttons come from a
 * subclass through the protected constructor. The section value is written through the abstract
 * setter and read back through getSection.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.data.unmanaged.Section;
import com.evvolin.usarec.asvab.view.AsvabButton;

/**
 * Unlike a binding with views only, this one also carries a Section variable, so a concrete
 * subclass must implement setSection as well as supply the views.
 */
public abstract class ChallengeModeButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AsvabButton quickChallenge;

  @NonNull
  public final AsvabButton timedChallenge;

  @Bindable
  protected Section mSection;

  /**
   * The button parameters are in alphabetical order of field name and share a type, so a subclass
   * that swaps them still compiles but binds each button to the other's field.
   */
  protected ChallengeModeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsvabButton quickChallenge, AsvabButton timedChallenge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickChallenge = quickChallenge;
    this.timedChallenge = timedChallenge;
  }

  public abstract void setSection(@Nullable Section section);

  /**
   * Returns whatever mSection holds, and null until something assigns it.
   */
  @Nullable
  public Section getSection() {
    return mSection;
  }

  @NonNull
  public static ChallengeModeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ChallengeModeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeModeButtonsBinding>inflateInternal(inflater, R.layout.challenge_mode_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengeModeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ChallengeModeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChallengeModeButtonsBinding>inflateInternal(inflater, R.layout.challenge_mode_buttons, null, false, component);
  }

  public static ChallengeModeButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ChallengeModeButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the cast holds only for a view that is the root of a
    // challenge_mode_buttons hierarchy.
    return (ChallengeModeButtonsBinding)bind(component, view, R.layout.challenge_mode_buttons);
  }
}
