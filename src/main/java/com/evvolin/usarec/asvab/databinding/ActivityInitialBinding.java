/*
 * Holds the seven views of the activity_initial layout as public fields: an intro text, two
 * guidelines, three image views and a linear layout grouping logos. Static factories inflate the
 * layout or attach to a view already inflated from it. Every overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to one that passes
 * R.layout.activity_initial to ViewDataBinding. A subclass supplies the views through the
 * protected constructor, so the fields are fixed for the binding's lifetime.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;

/**
 * Abstract because matching the inflated hierarchy to these fields is left to a subclass; callers
 * use only the fields and the static factories.
 */
public abstract class ActivityInitialBinding extends ViewDataBinding {
  @NonNull
  public final TextView introText;

  /**
   * Guideline is ConstraintLayout's invisible positioning helper; holding it as a field lets code
   * reposition views constrained to it without searching the hierarchy.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView logo2023;

  @NonNull
  public final LinearLayout logoBlock;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatImageView sweetImage;

  /**
   * The view parameters follow alphabetical field order, so logo, logo2023 and logoBlock sit next
   * to each other; a subclass must keep this order because the two image views share a type and a
   * swap still compiles.
   */
  protected ActivityInitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introText, Guideline leftGuide, AppCompatImageView logo, AppCompatImageView logo2023,
      LinearLayout logoBlock, Guideline rightGuide, AppCompatImageView sweetImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introText = introText;
    this.leftGuide = leftGuide;
    this.logo = logo;
    this.logo2023 = logo2023;
    this.logoBlock = logoBlock;
    this.rightGuide = rightGuide;
    this.sweetImage = sweetImage;
  }

  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitialBinding>inflateInternal(inflater, R.layout.activity_initial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the XML root's layout parameters unapplied; use
    // the three-argument overload when a parent is known.
    return ViewDataBinding.<ActivityInitialBinding>inflateInternal(inflater, R.layout.activity_initial, null, false, component);
  }

  public static ActivityInitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityInitialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so this cast holds only for a view that is the root of an
    // activity_initial hierarchy.
    return (ActivityInitialBinding)bind(component, view, R.layout.activity_initial);
  }
}
