/*
 * Gives typed access to the views of the fixed_app_bar_layout_portrait_tablet layout: an app bar
 * that holds a collapsing toolbar, a toolbar and a detail text view. The static inflate overloads
 * either inflate that layout or, through bind, wrap a view that is already inflated. Both paths
 * return a concrete subclass whose constructor fills the four final view fields once. Overloads
 * without a component argument pass DataBindingUtil's default component to the variant that takes
 * one, so every entry point reaches inflateInternal or bind with the same layout id.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract so callers can hold this type while the concrete subclass maps the views to fields; no
 * variable setters are declared, so callers only read views from it.
 */
public abstract class FixedAppBarLayoutPortraitTabletBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final Toolbar toolbar;

    public final AppCompatTextView toolbarDetailText;

    /**
     * Receives view references the subclass has already resolved; _localFieldCount goes on to
     * ViewDataBinding, and the subclass passes zero because nothing is observed.
     */
    protected FixedAppBarLayoutPortraitTabletBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
                                                     Toolbar toolbar, AppCompatTextView toolbarDetailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.toolbarDetailText = toolbarDetailText;
    }

    /**
     * The root and attachToRoot arguments pass straight through, so the caller decides whether the
     * inflated app bar is added to root at once.
     */
    @NonNull
    public static FixedAppBarLayoutPortraitTabletBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FixedAppBarLayoutPortraitTabletBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FixedAppBarLayoutPortraitTabletBinding>inflateInternal(inflater, R.layout.fixed_app_bar_layout_portrait_tablet, root, attachToRoot, component);
    }

    @NonNull
    public static FixedAppBarLayoutPortraitTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FixedAppBarLayoutPortraitTabletBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Passes a null parent and false, so the returned root view has no parent and the caller
        // must add it to a hierarchy itself.
        return ViewDataBinding.<FixedAppBarLayoutPortraitTabletBinding>inflateInternal(inflater, R.layout.fixed_app_bar_layout_portrait_tablet, null, false, component);
    }

    public static FixedAppBarLayoutPortraitTabletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FixedAppBarLayoutPortraitTabletBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // The cast holds only when view is the root of this same layout, because bind resolves the
        // binding class by layout id.
        return (FixedAppBarLayoutPortraitTabletBinding)bind(component, view, R.layout.fixed_app_bar_layout_portrait_tablet);
    }
}
