/*
 * Declares the abstract binding for the list_cell_question_study_guide layout. It holds final
 * references to seventeen views of one study-guide row and two bindable inputs: a Question and a
 * boxed is-challenge flag. Callers get an instance from an inflate or bind overload, each of which
 * hands the layout id to the ViewDataBinding base. They then push values through setData and
 * setIsChallenge, and the concrete subclass turns those values into text, progress and visibility.
 * The getters only read the protected fields that the subclass setters write.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
import com.evvolin.usarec.asvab.data.unmanaged.Question;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses must implement both setters. The view fields are assigned once in the constructor and
 * cannot be reassigned.
 */
public abstract class ListCellQuestionStudyGuideBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView answered;

    @NonNull
    public final MaterialTextView answeredRatio;

    @NonNull
    public final FrameLayout background;

    @NonNull
    public final MaterialTextView correct;

    @NonNull
    public final AppCompatImageView correctIcon;

    @NonNull
    public final FrameLayout coversWebview;

    @NonNull
    public final FrameLayout divider;

    @NonNull
    public final Barrier iconBarrier;

    @NonNull
    public final AppCompatImageView incorrectIcon;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ConstraintLayout lowerContent;

    @NonNull
    public final MaterialTextView percentCorrect;

    @NonNull
    public final ProgressBar progressBackground;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Guideline progressGuide;

    /**
     * The row body is a WebView rather than a text view, so its content is loaded as web content
     * instead of being set as text.
     */
    @NonNull
    public final WebView text;

    @NonNull
    public final FrameLayout touchTarget;

    /**
     * Boxed and nullable; the subclass unboxes it with safeUnbox, so null behaves as false.
     */
    @Bindable
    protected Boolean mIsChallenge;

    /**
     * May be null; the subclass then treats the row as having zero answers.
     */
    @Bindable
    protected Question mData;

    /**
     * The parameter order must match the casts the subclass makes from its bindings array.
     * _localFieldCount is forwarded to the base, which sizes its observable-field tracking from
     * it.
     */
    protected ListCellQuestionStudyGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView answered, MaterialTextView answeredRatio, FrameLayout background,
        MaterialTextView correct, AppCompatImageView correctIcon, FrameLayout coversWebview,
        FrameLayout divider, Barrier iconBarrier, AppCompatImageView incorrectIcon,
        ConstraintLayout innerLayout, ConstraintLayout lowerContent,
        MaterialTextView percentCorrect, ProgressBar progressBackground, ProgressBar progressBar,
        Guideline progressGuide, WebView text, FrameLayout touchTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answered = answered;
        this.answeredRatio = answeredRatio;
        this.background = background;
        this.correct = correct;
        this.correctIcon = correctIcon;
        this.coversWebview = coversWebview;
        this.divider = divider;
        this.iconBarrier = iconBarrier;
        this.incorrectIcon = incorrectIcon;
        this.innerLayout = innerLayout;
        this.lowerContent = lowerContent;
        this.percentCorrect = percentCorrect;
        this.progressBackground = progressBackground;
        this.progressBar = progressBar;
        this.progressGuide = progressGuide;
        this.text = text;
        this.touchTarget = touchTarget;
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind, so views change on
     * the next binding pass, not immediately.
     */
    public abstract void setIsChallenge(@Nullable Boolean isChallenge);

    @Nullable
    public Boolean getIsChallenge() {
        return mIsChallenge;
    }

    public abstract void setData(@Nullable Question data);

    @Nullable
    public Question getData() {
        return mData;
    }

    /**
     * Uses the default component from DataBindingUtil; when attachToRoot is true the inflated row
     * is added to root, as with LayoutInflater.
     */
    @NonNull
    public static ListCellQuestionStudyGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above but with an explicit binding component, and marked deprecated.
     */
    @NonNull
    @Deprecated
    public static ListCellQuestionStudyGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCellQuestionStudyGuideBinding>inflateInternal(inflater, R.layout.list_cell_question_study_guide, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is not attached and no parent layout params are applied.
     */
    @NonNull
    public static ListCellQuestionStudyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListCellQuestionStudyGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListCellQuestionStudyGuideBinding>inflateInternal(inflater, R.layout.list_cell_question_study_guide, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ListCellQuestionStudyGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListCellQuestionStudyGuideBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base looks up the binding by layout id; the cast assumes the view really came from
        // list_cell_question_study_guide.
        return (ListCellQuestionStudyGuideBinding)bind(component, view, R.layout.list_cell_question_study_guide);
    }
}
