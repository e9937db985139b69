/*
 * Maps the question screen's inflated tree into the base fields. mapBindings fills seven slots,
 * with the NestedScrollView root in slot 0 and the views found by id in slots 1 to 6. setData
 * stores the Question in mData, and executeBindings only clears the dirty flags because no view
 * here is driven by an expression.
 */
package com.evvolin.usarec.asvab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.data.unmanaged.Question;
import com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout;

public class QuestionLayoutBindingImpl extends QuestionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_layout, 1);
        sViewsWithIds.put(R.id.top_content, 2);
        sViewsWithIds.put(R.id.images, 3);
        sViewsWithIds.put(R.id.question_text, 4);
        sViewsWithIds.put(R.id.question_accessibility_overlay, 5);
        sViewsWithIds.put(R.id.answers, 6);
    }

    public QuestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the array size, one slot each for indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[5]
            , (WebView) bindings[4]
            , (NestedScrollView) bindings[0]
            , (MaterialDesignPaddingConstraintLayout) bindings[2]
            );
        // scrollView is the root, so its tag is cleared and then replaced with this binding by
        // setRootTag.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies above the data bit 0x1 and stands for a full invalidate.
                mDirtyFlags = 0x2L;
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
        // 1: data
        if (1 == variableId) {
            setData((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference that getData returns; no view in this binding reads it.
     */
    public void setData(@Nullable Question Data) {
        this.mData = Data;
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
     * The constructor's invalidateAll replaces this start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
