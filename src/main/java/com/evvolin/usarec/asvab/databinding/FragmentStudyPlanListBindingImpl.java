/*
 * Concrete binding for the study plan list screen; it owns the nested binding of the included
 * study_plan_take_challenges layout. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on both this binding and emptyLayout, so the nested one stays in step.
 * Changes in emptyLayout arrive through onFieldChange at local field 0 and set bit 0. Bit 1 marks
 * a full invalidation.
 */
package com.evvolin.usarec.asvab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.BR;
import com.evvolin.usarec.asvab.R;

public class FragmentStudyPlanListBindingImpl extends FragmentStudyPlanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root CoordinatorLayout in slot 0, the include inside it in slot 1 as a
        // binding object, and the list in slot 2 by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"study_plan_take_challenges"},
            new int[] {1},
            new int[] {R.layout.study_plan_take_challenges});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentStudyPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStudyPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used to watch emptyLayout so that changes inside it reach this binding.
        super(bindingComponent, root, 1
            , (com.evvolin.usarec.asvab.databinding.StudyPlanTakeChallengesBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the included binding as a contained child of this one.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 1 alone stands for a full refresh and any
                // pending bit 0 is dropped.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so a full rebind of this screen also refreshes
        // the included view.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the nested binding has any, even if this one is clean.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same owner, so both bindings observe under one lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.evvolin.usarec.asvab.databinding.StudyPlanTakeChallengesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.evvolin.usarec.asvab.databinding.StudyPlanTakeChallengesBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0 and returns true; any other field id from the nested binding
            // returns false and changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the nested binding runs, so a change recorded during that run
        // stays pending.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
