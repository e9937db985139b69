/*
 * Typed holder for the view_onboarding layout, with no bindable variables. It holds a scroll view
 * root, the padded container inside it, an icon and two text views. The inflate and bind factories
 * all route to the ViewDataBinding helpers with R.layout.view_onboarding. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout;

public abstract class ViewOnboardingBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, the same view getRoot returns.
   */
  @NonNull
  public final ScrollView content;

  /**
   * Typed as the app's padded constraint layout, so its own methods can be called without a cast.
   */
  @NonNull
  public final MaterialDesignPaddingConstraintLayout onboardingContainer;

  @NonNull
  public final AppCompatImageView onboardingIcon;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * The fields are final and set only here, so the view references stay the same for the life of
   * the binding.
   */
  protected ViewOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView content, MaterialDesignPaddingConstraintLayout onboardingContainer,
      AppCompatImageView onboardingIcon, TextView onboardingText, TextView onboardingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.onboardingContainer = onboardingContainer;
    this.onboardingIcon = onboardingIcon;
    this.onboardingText = onboardingText;
    this.onboardingTitle = onboardingTitle;
  }

  @NonNull
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the non-deprecated overloads pass the
    // default instead.
    return ViewDataBinding.<ViewOnboardingBinding>inflateInternal(inflater, R.layout.view_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree, with no parent for layout params.
    return ViewDataBinding.<ViewOnboardingBinding>inflateInternal(inflater, R.layout.view_onboarding, null, false, component);
  }

  public static ViewOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views of an existing view_onboarding hierarchy instead of inflating a new one.
    return (ViewOnboardingBinding)bind(component, view, R.layout.view_onboarding);
  }
}
