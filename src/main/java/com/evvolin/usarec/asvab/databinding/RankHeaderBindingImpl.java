/*
 * Concrete binding for rank_header that turns a nullable Content into the header's texts, level
 * icon and accessibility description. A dirty-flag word, guarded by synchronizing on the instance,
 * records pending work. setData and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the flags, then recomputes every displayed value from mData when either bit is
 * set. The constructor resolves the nine views once through mapBindings, so every later update
 * reuses the same references.
 */
package com.evvolin.usarec.asvab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;

public class RankHeaderBindingImpl extends RankHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id and no binding expression are found by id and placed at slots
        // 6 to 8 of the bindings array, after the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_label, 6);
        sViewsWithIds.put(R.id.score_label, 7);
        sViewsWithIds.put(R.id.rank_bar, 8);
    }
    /**
     * Root layout, kept only so its tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout mboundView0;

    public RankHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array and must cover the highest slot index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RankHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, for example levelLabel comes from slot 6 and
        // score from slot 4, so any layout change means rechecking each cast.
        super(bindingComponent, root, 0
            , (com.evvolin.usarec.asvab.view.ASVABLevelView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.icon.setTag(null);
        this.level.setTag(null);
        this.mboundView0 = (com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressText.setTag(null);
        this.rankContainer.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views show the null-data defaults even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits; 0x2 alone still passes
                // the 0x3 mask in executeBindings and triggers the full recompute.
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
        // Only variable id 1, the data variable, is accepted; any other id leaves the binding
        // unchanged and returns false.
        if (1 == variableId) {
            setData((com.evvolin.usarec.asvab.data.unmanaged.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evvolin.usarec.asvab.data.unmanaged.Content Data) {
        // Only the flag update is locked. notifyPropertyChanged(1) tells observers of this binding
        // that data changed, and requestRebind schedules the pass that refreshes the views.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int asvabLevelIconLevelJavaLangString = 0;
        java.lang.String textChallengeScoreAccessibilityRankContainerResourcesGetString = null;
        java.lang.String levelsNextLevelMessageRootContextData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataScoreInt0 = null;
        java.lang.String levelJavaLangStringFormatDJavaLangObjectLevelsLevelAndroidxDatabindingViewDataBindingSafeUnboxDataScore = null;
        // All values below come from this one snapshot of mData, even if setData runs in the
        // meantime.
        com.evvolin.usarec.asvab.data.unmanaged.Content data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            levelsNextLevelMessageRootContextData = com.evvolin.usarec.asvab.data.Levels.nextLevelMessage(getRoot().getContext(), data);
            // A null Content counts as score 0, so the score text becomes "0" and the level is
            // whatever Levels.level returns for 0; nextLevelMessage still receives the null data
            // itself.
            int androidxDatabindingViewDataBindingSafeUnboxDataScore = data != null ? data.getScore() : 0;
            // Example: a score of 1250 gives the text "1250", formatted with %d in the default
            // locale.
            androidxDatabindingViewDataBindingSafeUnboxDataScoreInt0 = String.format("%d", androidxDatabindingViewDataBindingSafeUnboxDataScore);
            asvabLevelIconLevelJavaLangString = com.evvolin.usarec.asvab.data.Levels.level(androidxDatabindingViewDataBindingSafeUnboxDataScore);
            levelJavaLangStringFormatDJavaLangObjectLevelsLevelAndroidxDatabindingViewDataBindingSafeUnboxDataScore = String.format("%d", asvabLevelIconLevelJavaLangString);
            // The accessibility string gets two format arguments, the computed level and the raw
            // score.
            textChallengeScoreAccessibilityRankContainerResourcesGetString = rankContainer.getResources().getString(R.string.text_challenge_score_accessibility, asvabLevelIconLevelJavaLangString, androidxDatabindingViewDataBindingSafeUnboxDataScore);
        }
        // Uses the same mask as the block above, so views are written only in passes where the
        // values were recomputed; otherwise the local defaults would overwrite them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setAsvabLevel(asvabLevelIconLevelJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.level, levelJavaLangStringFormatDJavaLangObjectLevelsLevelAndroidxDatabindingViewDataBindingSafeUnboxDataScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, levelsNextLevelMessageRootContextData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, androidxDatabindingViewDataBindingSafeUnboxDataScoreInt0);
            // The content description is written only when the binding's build SDK value is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.rankContainer.setContentDescription(textChallengeScoreAccessibilityRankContainerResourcesGetString);
            }
        }
    }
    // 0x1L: data changed, 0x2L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
