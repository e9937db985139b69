/*
 * Fills ActivityExplainationBinding's fields from an inflated activity_explaination hierarchy. A
 * static table gives eight view ids slots 2 through 9. mapBindings fills a ten-slot array from the
 * root, and the private constructor hands those slots to the base class. It also keeps the root
 * and the untagged-by-id slot-1 view privately. One synchronized dirty-flag long records whether a
 * rebind is pending, and rebinding only clears it because no variables or observed fields exist.
 */
package com.evvolin.usarec.asvab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.usarec.asvab.R;

public class ActivityExplainationBindingImpl extends ActivityExplainationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no id entries: 0 is the root and 1 is placed by mapBindings from its
        // binding tag. For example, R.id.question_text maps to 5, so that WebView lands in
        // bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.question_content, 3);
        sViewsWithIds.put(R.id.images, 4);
        sViewsWithIds.put(R.id.question_text, 5);
        sViewsWithIds.put(R.id.question_text_accessibility_overlay, 6);
        sViewsWithIds.put(R.id.explanation_header, 7);
        sViewsWithIds.put(R.id.explanation, 8);
        sViewsWithIds.put(R.id.explanation_accessibility_overlay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityExplainationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExplainationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot numbers. For example,
        // bindings[8], the explanation WebView, goes first, and bindings[2], the scroll view, goes
        // last; changing slot numbers means updating these casts.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout) bindings[3]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is held only here, with no public field, and its tag is cleared like the root's
        // so the marker used during mapping does not stay on the view.
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Storing this binding on the root lets a later bind(view) on the same root return this
        // instance instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
