/*
 * Holds the eight views of the activity_explaination layout as public fields and provides static
 * factories that inflate that layout or attach to a view already inflated from it. The fields
 * cover a scroll view containing question content, an images container, two WebViews for question
 * and explanation text, each with its own overlay View, and a header text view. Every overload
 * without a component argument uses DataBindingUtil.getDefaultComponent() and forwards to one that
 * passes R.layout.activity_explaination to ViewDataBinding. A subclass supplies the views once,
 * through the protected constructor.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout;

/**
 * Abstract because matching the hierarchy to fields is left to a subclass; callers use only the
 * fields and the static factories below.
 */
public abstract class ActivityExplainationBinding extends ViewDataBinding {
  @NonNull
  public final WebView explanation;

  @NonNull
  public final View explanationAccessibilityOverlay;

  @NonNull
  public final AppCompatTextView explanationHeader;

  @NonNull
  public final LinearLayout images;

  /**
   * Typed as the project's MaterialDesignPaddingConstraintLayout rather than a plain
   * ConstraintLayout, so a layout change to that element must keep this class or the subclass's
   * cast fails.
   */
  @NonNull
  public final MaterialDesignPaddingConstraintLayout questionContent;

  @NonNull
  public final WebView questionText;

  @NonNull
  public final View questionTextAccessibilityOverlay;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The view parameters are in alphabetical order of field name, not layout order, so a subclass
   * must match this exact sequence; two WebViews and two plain Views sit next to each other, so a
   * swap would still compile.
   */
  protected ActivityExplainationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView explanation, View explanationAccessibilityOverlay, AppCompatTextView explanationHeader,
      LinearLayout images, MaterialDesignPaddingConstraintLayout questionContent, WebView questionText,
      View questionTextAccessibilityOverlay, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explanation = explanation;
    this.explanationAccessibilityOverlay = explanationAccessibilityOverlay;
    this.explanationHeader = explanationHeader;
    this.images = images;
    this.questionContent = questionContent;
    this.questionText = questionText;
    this.questionTextAccessibilityOverlay = questionTextAccessibilityOverlay;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityExplainationBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityExplainationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExplainationBinding>inflateInternal(inflater, R.layout.activity_explaination, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExplainationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityExplainationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the XML root's layout parameters are not applied;
    // prefer the three-argument overload when a parent exists.
    return ViewDataBinding.<ActivityExplainationBinding>inflateInternal(inflater, R.layout.activity_explaination, null, false, component);
  }

  public static ActivityExplainationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityExplainationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the cast only holds for a view that is the root of an
    // activity_explaination hierarchy.
    return (ActivityExplainationBinding)bind(component, view, R.layout.activity_explaination);
  }
}
