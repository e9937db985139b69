/*
 * Declares the abstract binding for the main_activity layout. It exposes a bottom navigation view
 * and four FrameLayout containers and has no bindable variables. The inflate and bind overloads
 * resolve R.layout.main_activity through the ViewDataBinding base, and the concrete subclass
 * supplies the views to the constructor.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * With no variables, this binding only gives typed access to the layout's views.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout challengeContainer;

    @NonNull
    public final FrameLayout disclaimerContainer;

    @NonNull
    public final FrameLayout guideContainer;

    @NonNull
    public final FrameLayout studyPlanContainer;

    /**
     * The parameter order must match the casts the subclass makes from its bindings array.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView bottomNavigation, FrameLayout challengeContainer,
        FrameLayout disclaimerContainer, FrameLayout guideContainer,
        FrameLayout studyPlanContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.challengeContainer = challengeContainer;
        this.disclaimerContainer = disclaimerContainer;
        this.guideContainer = guideContainer;
        this.studyPlanContainer = studyPlanContainer;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated layout is added to
     * root.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above with an explicit component, and marked deprecated.
     */
    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params are applied.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from main_activity instead of inflating a new one.
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from main_activity.
        return (MainActivityBinding)bind(component, view, R.layout.main_activity);
    }
}
