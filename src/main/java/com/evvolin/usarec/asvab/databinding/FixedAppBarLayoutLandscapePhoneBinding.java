/*
 * Holds references to the app bar, toolbar and toolbar detail text of the
 * fixed_app_bar_layout_landscape_phone layout. It also provides static factories to inflate that
 * layout or bind an existing view. There are no bindable variables, so callers use these fields to
 * reach the views directly. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which do the inflation or binding.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FixedAppBarLayoutLandscapePhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarDetailText;

  /**
   * The arguments arrive in the implementing class's slot order: app bar, then toolbar, then
   * detail text.
   */
  protected FixedAppBarLayoutLandscapePhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Toolbar toolbar,
      AppCompatTextView toolbarDetailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.toolbarDetailText = toolbarDetailText;
  }

  @NonNull
  public static FixedAppBarLayoutLandscapePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FixedAppBarLayoutLandscapePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated app bar is added to root; root also supplies its
    // layout params.
    return ViewDataBinding.<FixedAppBarLayoutLandscapePhoneBinding>inflateInternal(inflater, R.layout.fixed_app_bar_layout_landscape_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FixedAppBarLayoutLandscapePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FixedAppBarLayoutLandscapePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top-level view gets no layout params until it is attached elsewhere.
    return ViewDataBinding.<FixedAppBarLayoutLandscapePhoneBinding>inflateInternal(inflater, R.layout.fixed_app_bar_layout_landscape_phone, null, false, component);
  }

  @NonNull
  public static FixedAppBarLayoutLandscapePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FixedAppBarLayoutLandscapePhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must come from this same layout.
    return (FixedAppBarLayoutLandscapePhoneBinding)bind(component, view, R.layout.fixed_app_bar_layout_landscape_phone);
  }
}
