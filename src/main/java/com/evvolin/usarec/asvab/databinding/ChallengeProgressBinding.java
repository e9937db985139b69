/*
 * Declares the view references and the three bindable variables of the challenge_progress layout,
 * plus static factories that inflate or bind it. The subclass assigns every view field once
 * through the protected constructor, in the order its binding slots dictate. The number format,
 * percent format and progress data are set only through the abstract setters. The implementing
 * class stores each value and schedules a rebind, and the getters return the last value stored.
 * Factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the actual inflation or binding.
 */
package com.evvolin.usarec.asvab.databinding;

import android.icu.text.NumberFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.ui.ProgressBindingObject;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChallengeProgressBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialDesignPaddingLinearLayout buttons;

  @NonNull
  public final ConstraintLayout challengeModeContentRoot;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialDesignPaddingConstraintLayout mainContentPortrait;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final MaterialTextView percentCorrect;

  @NonNull
  public final MaterialTextView percentCorrectTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBackground;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final MaterialTextView score;

  @NonNull
  public final LinearLayout stats;

  /**
   * Formats the score number placed before the points-earned text.
   */
  @Bindable
  protected NumberFormat mNumberFormat;

  /**
   * Formats the correct-answer ratio shown in percentCorrect.
   */
  @Bindable
  protected NumberFormat mPercentFormat;

  /**
   * Supplies the icon id, answered-question count, score and correct-answer ratio read during a
   * binding pass.
   */
  @Bindable
  protected ProgressBindingObject mData;

  /**
   * The argument order must match the casts in the implementing class, where each view comes from
   * a fixed slot of the mapped bindings array.
   */
  protected ChallengeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialDesignPaddingLinearLayout buttons,
      ConstraintLayout challengeModeContentRoot, AppCompatImageView icon,
      MaterialDesignPaddingConstraintLayout mainContentPortrait, Guideline middleGuide,
      MaterialTextView percentCorrect, MaterialTextView percentCorrectTitle, ProgressBar progressBar,
      ProgressBar progressBarBackground, FrameLayout progressFrame, MaterialTextView score,
      LinearLayout stats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.buttons = buttons;
    this.challengeModeContentRoot = challengeModeContentRoot;
    this.icon = icon;
    this.mainContentPortrait = mainContentPortrait;
    this.middleGuide = middleGuide;
    this.percentCorrect = percentCorrect;
    this.percentCorrectTitle = percentCorrectTitle;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.progressFrame = progressFrame;
    this.score = score;
    this.stats = stats;
  }

  public abstract void setNumberFormat(@Nullable NumberFormat numberFormat);

  @Nullable
  public NumberFormat getNumberFormat() {
    return mNumberFormat;
  }

  public abstract void setPercentFormat(@Nullable NumberFormat percentFormat);

  @Nullable
  public NumberFormat getPercentFormat() {
    return mPercentFormat;
  }

  public abstract void setData(@Nullable ProgressBindingObject data);

  @Nullable
  public ProgressBindingObject getData() {
    return mData;
  }

  @NonNull
  public static ChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so any binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root also supplies the layout
    // params for the top-level view.
    return ViewDataBinding.<ChallengeProgressBinding>inflateInternal(inflater, R.layout.challenge_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the top-level view gets no layout params from a parent
    // until it is added somewhere.
    return ViewDataBinding.<ChallengeProgressBinding>inflateInternal(inflater, R.layout.challenge_progress, null, false, component);
  }

  @NonNull
  public static ChallengeProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the challenge_progress layout, because the result is cast to this
    // type.
    return (ChallengeProgressBinding)bind(component, view, R.layout.challenge_progress);
  }
}
