/*
 * Holds the four views of the activity_onboarding layout as public fields: a pager, a progress
 * bar, and a next-or-finish text inside its own container. Static factories inflate that layout or
 * attach to a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to one that passes
 * R.layout.activity_onboarding to ViewDataBinding. The view instances come from a subclass through
 * the protected constructor and do not change afterwards.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout;

/**
 * Abstract because matching the inflated hierarchy to the fields is left to a subclass; callers
 * see only the fields and the factory methods.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nextFinish;

  /**
   * Typed as the project's MaterialDesignPaddingConstraintLayout, so the matching element in the
   * layout must stay that class for the subclass's cast to succeed.
   */
  @NonNull
  public final MaterialDesignPaddingConstraintLayout nextFinishLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view parameters are in alphabetical field order, not layout order; a subclass must pass
   * them in this sequence for each field to receive its own view.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nextFinish, MaterialDesignPaddingConstraintLayout nextFinishLayout,
      ViewPager2 pager, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextFinish = nextFinish;
    this.nextFinishLayout = nextFinishLayout;
    this.pager = pager;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the XML root's layout parameters are not applied;
    // prefer the three-argument overload when a parent exists.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the cast holds only for a view that is the root of an
    // activity_onboarding hierarchy.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
