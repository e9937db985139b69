/*
 * Typed holder for the study_plan_take_challenges layout, with three final view fields and no
 * bindable variables. Each inflate and bind factory routes to the ViewDataBinding helpers with
 * R.layout.study_plan_take_challenges, and the shorter overloads supply DataBindingUtil's default
 * component. The subclass wires the views and has no values to bind.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;

public abstract class StudyPlanTakeChallengesBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * A plain TextView, while the title is an AppCompatTextView, so code that touches them must use
   * the matching types.
   */
  @NonNull
  public final TextView studyPlanNoDataText;

  @NonNull
  public final AppCompatTextView studyPlanNoDataTitle;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing here observes fields.
   */
  protected StudyPlanTakeChallengesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, TextView studyPlanNoDataText,
      AppCompatTextView studyPlanNoDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.studyPlanNoDataText = studyPlanNoDataText;
    this.studyPlanNoDataTitle = studyPlanNoDataTitle;
  }

  @NonNull
  public static StudyPlanTakeChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlanTakeChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is only used to
    // build layout params.
    return ViewDataBinding.<StudyPlanTakeChallengesBinding>inflateInternal(inflater, R.layout.study_plan_take_challenges, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlanTakeChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlanTakeChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root has no parent layout params until it is added somewhere.
    return ViewDataBinding.<StudyPlanTakeChallengesBinding>inflateInternal(inflater, R.layout.study_plan_take_challenges, null, false, component);
  }

  public static StudyPlanTakeChallengesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlanTakeChallengesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from study_plan_take_challenges.
    return (StudyPlanTakeChallengesBinding)bind(component, view, R.layout.study_plan_take_challenges);
  }
}
