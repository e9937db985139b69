/*
 * Holds the five views of the activity_challenge layout as public fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * passes R.layout.activity_challenge to ViewDataBinding. The view instances arrive through the
 * protected constructor from a subclass, so the fields are fixed once the binding exists.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvolin.usarec.asvab.R;

/**
 * Abstract because matching the inflated hierarchy to these fields is left to a subclass; callers
 * work only with the fields and the static factories.
 */
public abstract class ActivityChallengeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBars;

  @NonNull
  public final ProgressBar timerBar;

  @NonNull
  public final View toolbar;

  /**
   * The view parameters after _localFieldCount are in alphabetical order of field name, not layout
   * order, so a subclass must pass its views in exactly this sequence or fields get the wrong
   * views.
   */
  protected ActivityChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, ProgressBar progressBar, LinearLayout progressBars, ProgressBar timerBar,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBars = progressBars;
    this.timerBar = timerBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChallengeBinding>inflateInternal(inflater, R.layout.activity_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the XML root's layout parameters are not
    // applied; use the three-argument overload when a parent is available.
    return ViewDataBinding.<ActivityChallengeBinding>inflateInternal(inflater, R.layout.activity_challenge, null, false, component);
  }

  public static ActivityChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_challenge hierarchy, since the layout
    // id passed here is fixed.
    return (ActivityChallengeBinding)bind(component, view, R.layout.activity_challenge);
  }
}
