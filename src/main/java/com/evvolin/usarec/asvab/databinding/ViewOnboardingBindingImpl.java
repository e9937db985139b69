/*
 * Concrete binding for view_onboarding, a layout with no variables or expressions. The constructor
 * maps the root and four id-only views into a five-slot array, passes them to the superclass,
 * clears the root's tag and invalidates once. executeBindings then has nothing to apply beyond
 * clearing the pending flag.
 */
package com.evvolin.usarec.asvab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;

public class ViewOnboardingBindingImpl extends ViewOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views fill slots 1 to 4; the ScrollView root always takes slot 0.
        sViewsWithIds.put(R.id.onboarding_container, 1);
        sViewsWithIds.put(R.id.onboarding_icon, 2);
        sViewsWithIds.put(R.id.onboarding_title, 3);
        sViewsWithIds.put(R.id.onboarding_text, 4);
    }

    public ViewOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 5 matches slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text comes from slot 4 and the title from slot 3, which is swapped relative to the
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root has its tag cleared here; the other four views are reached by id.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag in use; hasPendingBindings stays true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
