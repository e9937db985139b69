/*
 * Typed view access for the list_cell_challenges layout: the text views, icon, two progress bars,
 * guideline and containers of one challenge row, plus a bindable Section held in mData. Callers
 * pass the row's Section to setData. The concrete subclass implements it to schedule a rebind that
 * copies the section's values into these views. getData returns the last section set, or null
 * before any. The static inflate and bind methods forward to variants that take a component, using
 * DataBindingUtil's default when none is given, and every path uses the same layout id.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.data.unmanaged.Section;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListCellChallengesBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView about;

    @NonNull
    public final MaterialTextView answered;

    @NonNull
    public final MaterialTextView answeredRatio;

    @NonNull
    public final MaterialTextView correct;

    /**
     * divider, innerLayout, progressBackground, correct and answered are located only by view id;
     * no bound expression in the subclass writes to them.
     */
    @NonNull
    public final FrameLayout divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialDesignPaddingConstraintLayout innerLayout;

    @NonNull
    public final MaterialTextView percentCorrect;

    @NonNull
    public final ProgressBar progressBackground;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The subclass sets this guideline's position through setConstraintPercent, using the
     * section's answered ratio.
     */
    @NonNull
    public final Guideline progressGuide;

    @NonNull
    public final MaterialTextView title;

    /**
     * Holds the last value given to setData; the subclass calls notifyPropertyChanged for it, so
     * observers of this binding learn of each change.
     */
    @Bindable
    protected Section mData;

    /**
     * Views arrive in field order; the subclass takes each one from a specific slot of its
     * bindings array, so any change to the parameter order must be matched there.
     */
    protected ListCellChallengesBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView about, MaterialTextView answered,
                                        MaterialTextView answeredRatio, MaterialTextView correct, FrameLayout divider, AppCompatImageView icon,
                                        MaterialDesignPaddingConstraintLayout innerLayout, MaterialTextView percentCorrect,
                                        ProgressBar progressBackground, ProgressBar progressBar, Guideline progressGuide, MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.answered = answered;
        this.answeredRatio = answeredRatio;
        this.correct = correct;
        this.divider = divider;
        this.icon = icon;
        this.innerLayout = innerLayout;
        this.percentCorrect = percentCorrect;
        this.progressBackground = progressBackground;
        this.progressBar = progressBar;
        this.progressGuide = progressGuide;
        this.title = title;
    }

    /**
     * Abstract so that storing the section, setting the dirty flag and requesting the rebind all
     * stay in the concrete class, which owns the flags.
     */
    public abstract void setData(@Nullable Section data);

    @Nullable
    public Section getData() {
        return mData;
    }

    @NonNull
    public static ListCellChallengesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListCellChallengesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCellChallengesBinding>inflateInternal(inflater, R.layout.list_cell_challenges, root, attachToRoot, component);
    }

    @NonNull
    public static ListCellChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListCellChallengesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent, so the row's root view must be attached by the caller, for
        // example an adapter.
        return ViewDataBinding.<ListCellChallengesBinding>inflateInternal(inflater, R.layout.list_cell_challenges, null, false, component);
    }

    public static ListCellChallengesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListCellChallengesBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // The cast holds only when view is the root of list_cell_challenges.
        return (ListCellChallengesBinding)bind(component, view, R.layout.list_cell_challenges);
    }
}
