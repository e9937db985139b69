/*
 * Declares the abstract binding for the question_layout layout. It holds seven views of a question
 * screen and one bindable Question. Instances come from the inflate or bind overloads, which pass
 * R.layout.question_layout to the ViewDataBinding base. The concrete subclass supplies the views
 * and implements setData, and getData reads back the stored field.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.data.unmanaged.Question;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout;

public abstract class QuestionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout answers;

    @NonNull
    public final LinearLayout images;

    @NonNull
    public final ConstraintLayout outerLayout;

    /**
     * Typed only as a plain View, so any view class in the layout fits here.
     */
    @NonNull
    public final View questionAccessibilityOverlay;

    /**
     * The question body is a WebView, so it is loaded as web content rather than set as text.
     */
    @NonNull
    public final WebView questionText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialDesignPaddingConstraintLayout topContent;

    /**
     * May be null before setData is called.
     */
    @Bindable
    protected Question mData;

    /**
     * The parameter order must match the casts the subclass makes from its bindings array.
     */
    protected QuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout answers, LinearLayout images, ConstraintLayout outerLayout,
        View questionAccessibilityOverlay, WebView questionText, NestedScrollView scrollView,
        MaterialDesignPaddingConstraintLayout topContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answers = answers;
        this.images = images;
        this.outerLayout = outerLayout;
        this.questionAccessibilityOverlay = questionAccessibilityOverlay;
        this.questionText = questionText;
        this.scrollView = scrollView;
        this.topContent = topContent;
    }

    /**
     * Implemented by the subclass, which stores the value in mData.
     */
    public abstract void setData(@Nullable Question data);

    @Nullable
    public Question getData() {
        return mData;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated layout is added to
     * root.
     */
    @NonNull
    public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QuestionLayoutBinding>inflateInternal(inflater, R.layout.question_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params are applied.
     */
    @NonNull
    public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<QuestionLayoutBinding>inflateInternal(inflater, R.layout.question_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from question_layout; the cast in the overload below assumes
     * that layout.
     */
    @NonNull
    public static QuestionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (QuestionLayoutBinding)bind(component, view, R.layout.question_layout);
    }
}
