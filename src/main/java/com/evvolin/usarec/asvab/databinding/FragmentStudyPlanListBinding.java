/*
 * Typed view access for the fragment_study_plan_list layout: a RecyclerView named list, plus an
 * included layout exposed as its own StudyPlanTakeChallengesBinding through emptyLayout. The
 * static inflate and bind entry points forward to overloads that take a component, using
 * DataBindingUtil's default when none is given, and all of them reach the same layout id. The
 * concrete subclass resolves the views and passes them to the protected constructor, which stores
 * them in final fields.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.usarec.asvab.R;

public abstract class FragmentStudyPlanListBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view; callers reach the included layout's views through it,
     * and the subclass keeps it in step with this binding.
     */
    @NonNull
    public final StudyPlanTakeChallengesBinding emptyLayout;

    @NonNull
    public final RecyclerView list;

    /**
     * The subclass passes one as _localFieldCount, the slot it uses to observe emptyLayout.
     */
    protected FragmentStudyPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount, StudyPlanTakeChallengesBinding emptyLayout, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.list = list;
    }

    @NonNull
    public static FragmentStudyPlanListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStudyPlanListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStudyPlanListBinding>inflateInternal(inflater, R.layout.fragment_study_plan_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStudyPlanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStudyPlanListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With a null parent and no attachment, the caller decides where the returned root view
        // goes.
        return ViewDataBinding.<FragmentStudyPlanListBinding>inflateInternal(inflater, R.layout.fragment_study_plan_list, null, false, component);
    }

    public static FragmentStudyPlanListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStudyPlanListBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // The cast holds only when view is the root of fragment_study_plan_list.
        return (FragmentStudyPlanListBinding)bind(component, view, R.layout.fragment_study_plan_list);
    }
}
