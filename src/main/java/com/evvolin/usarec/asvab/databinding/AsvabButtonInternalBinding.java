/*
 * Holds the icon, title and subtitle views of the asvab_button_internal layout as public fields.
 * Static factories inflate that layout, optionally into a parent, or attach to an existing view
 * from it. Overloads without a component argument use DataBindingUtil.getDefaultComponent() and
 * forward to one that passes R.layout.asvab_button_internal to ViewDataBinding. The three views
 * come from a subclass through the protected constructor and are fixed after construction.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract because matching the inflated hierarchy to fields is left to a subclass; callers use
 * the three fields and the static factories.
 */
public abstract class AsvabButtonInternalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * The view parameters follow alphabetical field order; subTitle and title share a type, so
   * passing them swapped would compile yet bind each text view to the other's field.
   */
  protected AsvabButtonInternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, MaterialTextView subTitle, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static AsvabButtonInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot flag pass straight through, so with attachToRoot true the
    // inflated views are added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AsvabButtonInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AsvabButtonInternalBinding>inflateInternal(inflater, R.layout.asvab_button_internal, root, attachToRoot, component);
  }

  @NonNull
  public static AsvabButtonInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AsvabButtonInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the XML root's layout parameters unapplied; use
    // the three-argument overload to inflate into a parent.
    return ViewDataBinding.<AsvabButtonInternalBinding>inflateInternal(inflater, R.layout.asvab_button_internal, null, false, component);
  }

  public static AsvabButtonInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AsvabButtonInternalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the cast holds only for a view that is the root of an
    // asvab_button_internal hierarchy.
    return (AsvabButtonInternalBinding)bind(component, view, R.layout.asvab_button_internal);
  }
}
