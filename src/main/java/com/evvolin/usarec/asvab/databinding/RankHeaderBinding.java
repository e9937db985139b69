/*
 * Typed view holder for the rank_header layout. It exposes eight child views as final fields and
 * one bindable Content variable, mData. Callers get an instance through the inflate or bind
 * factories, which all route into the ViewDataBinding inflation or bind helpers with
 * R.layout.rank_header and either the default or a given binding component. The concrete subclass
 * implements setData and does the actual view updates.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.data.unmanaged.Content;
import com.evvolin.usarec.asvab.view.ASVABLevelView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RankHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ASVABLevelView icon;

  @NonNull
  public final MaterialTextView level;

  @NonNull
  public final MaterialTextView levelLabel;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final ProgressBar rankBar;

  @NonNull
  public final ConstraintLayout rankContainer;

  @NonNull
  public final MaterialTextView score;

  @NonNull
  public final MaterialTextView scoreLabel;

  /**
   * Holds the Content last passed to setData and is returned by getData; it is null until setData
   * is called and may be set back to null.
   */
  @Bindable
  protected Content mData;

  /**
   * The subclass passes in views it has already resolved; _localFieldCount goes straight to
   * ViewDataBinding and is 0 in the implementation, which observes no fields.
   */
  protected RankHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ASVABLevelView icon, MaterialTextView level, MaterialTextView levelLabel,
      MaterialTextView progressText, ProgressBar rankBar, ConstraintLayout rankContainer,
      MaterialTextView score, MaterialTextView scoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.level = level;
    this.levelLabel = levelLabel;
    this.progressText = progressText;
    this.rankBar = rankBar;
    this.rankContainer = rankContainer;
    this.score = score;
    this.scoreLabel = scoreLabel;
  }

  /**
   * Abstract so that the implementation can both store the value and mark the binding dirty for
   * the next rebind.
   */
  public abstract void setData(@Nullable Content data);

  @Nullable
  public Content getData() {
    return mData;
  }

  @NonNull
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorter overloads pass DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankHeaderBinding>inflateInternal(inflater, R.layout.rank_header, root, attachToRoot, component);
  }

  @NonNull
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that carries no parent layout
    // params.
    return ViewDataBinding.<RankHeaderBinding>inflateInternal(inflater, R.layout.rank_header, null, false, component);
  }

  public static RankHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast only holds when that view was inflated from
    // rank_header.
    return (RankHeaderBinding)bind(component, view, R.layout.rank_header);
  }
}
