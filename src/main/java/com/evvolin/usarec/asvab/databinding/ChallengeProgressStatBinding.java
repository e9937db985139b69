/*
 * Holds the title and text views of the challenge_progress_stat layout and provides static
 * factories to inflate or bind it. There are no bindable variables, so this binding carries only
 * view references. Inflate overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which call inflateInternal with the layout id.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChallengeProgressStatBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView title;

  /**
   * Both view references are set once here and never reassigned.
   */
  protected ChallengeProgressStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView text, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static ChallengeProgressStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeProgressStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ChallengeProgressStatBinding>inflateInternal(inflater, R.layout.challenge_progress_stat, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengeProgressStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeProgressStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChallengeProgressStatBinding>inflateInternal(inflater, R.layout.challenge_progress_stat, null, false, component);
  }

  @NonNull
  public static ChallengeProgressStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeProgressStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the challenge_progress_stat layout because the result is cast to
    // this type.
    return (ChallengeProgressStatBinding)bind(component, view, R.layout.challenge_progress_stat);
  }
}
