/*
 * Binds a Section to two AsvabButton views and sets each button's subtitle to a plural-aware
 * string. The quick button shows its question count. The timed button shows its question count
 * plus whole minutes. setVariable or setSection stores the section, marks dirty bit 0x1 and
 * requests a rebind. invalidateAll marks bit 0x2 instead. executeBindings later takes and clears
 * the flags under the object lock, builds both strings and applies them, so a subtitle changes
 * only after a binding pass has run.
 */
package com.evvolin.usarec.asvab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;

public class ChallengeModeButtonsBindingImpl extends ChallengeModeButtonsBinding  {

    /**
     * Neither table is needed because no layouts are included and no views are looked up by id;
     * mapBindings finds the two buttons by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The layout has several root views, so mapping scans every root into a two-slot array: slot 0
     * is the quick button and slot 1 is the timed button.
     */
    public ChallengeModeButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ChallengeModeButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (com.evvolin.usarec.asvab.view.AsvabButton) bindings[0]
            , (com.evvolin.usarec.asvab.view.AsvabButton) bindings[1]
            );
        // The tags used for mapping are cleared once the buttons are held in fields; setRootTag
        // then ties this binding to each root.
        this.quickChallenge.setTag(null);
        this.timedChallenge.setTag(null);
        setRootTag(roots);
        // Ensures the first pass computes both subtitles even when no section has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits; 0x2 falls inside the 0x3 mask
            // checked in executeBindings, so it forces a full recompute.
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
        // Only variable id 5 (the section) is accepted; any other id returns false so the caller
        // knows nothing was stored.
        if (5 == variableId) {
            setSection((com.evvolin.usarec.asvab.data.unmanaged.Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a pass triggered by requestRebind reads
     * the new section.
     */
    public void setSection(@Nullable com.evvolin.usarec.asvab.data.unmanaged.Section Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags inside the lock means a setter that runs during the
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvolin.usarec.asvab.data.unmanaged.Section mSection = this.mSection;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxQuickChallenge1 = null;
        int mSectionQuestionsPerTimedChallenge = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTimedChallenge1 = null;
        int mSectionQuestionsPerQuickChallenge = 0;
        int javaLangIntegerMinutes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null section all three counts stay 0, so both subtitles are built from
                // the zero quantity.
                if (mSection != null) {
                    // read section.questionsPerQuickChallenge
                    mSectionQuestionsPerQuickChallenge = mSection.getQuestionsPerQuickChallenge();
                    // read section.questionsPerTimedChallenge
                    mSectionQuestionsPerTimedChallenge = mSection.getQuestionsPerTimedChallenge();
                    // read section.secondsPerTimedChallenge
                    int sectionSecondsPerTimedChallenge = mSection.getSecondsPerTimedChallenge();
                    // Integer division truncates: 600 seconds gives 10 minutes, 90 gives 1, and 59
                    // gives 0.
                    javaLangIntegerMinutes = sectionSecondsPerTimedChallenge/ 60;
                }


                quickChallenge.getResources().getQuantityString(R.plurals.button_choose_challenge_quick, mSectionQuestionsPerQuickChallenge, mSectionQuestionsPerQuickChallenge);
                androidxDatabindingViewDataBindingSafeUnboxQuickChallenge1 = quickChallenge.getResources().getQuantityString(R.plurals.button_choose_challenge_quick, mSectionQuestionsPerQuickChallenge, mSectionQuestionsPerQuickChallenge);
                java.lang.Integer javaLangIntegerMinutesJavaLangObjectNull = javaLangIntegerMinutes;
                timedChallenge.getResources().getQuantityString(R.plurals.button_choose_challenge_timed_part_2, javaLangIntegerMinutes, javaLangIntegerMinutesJavaLangObjectNull);
                // The minutes phrase is built first and becomes the second format argument of the
                // part-1 plural, which is chosen by question count; e.g. 20 questions and 600
                // seconds select the 20-question form with the 10-minute phrase inside it.
                java.lang.String timedChallengeMinutesText = timedChallenge.getResources().getQuantityString(R.plurals.button_choose_challenge_timed_part_2, javaLangIntegerMinutes, javaLangIntegerMinutesJavaLangObjectNull);
                timedChallenge.getResources().getQuantityString(R.plurals.button_choose_challenge_timed_part_1, mSectionQuestionsPerTimedChallenge, mSectionQuestionsPerTimedChallenge, timedChallengeMinutesText);
                androidxDatabindingViewDataBindingSafeUnboxTimedChallenge1 = timedChallenge.getResources().getQuantityString(R.plurals.button_choose_challenge_timed_part_1, mSectionQuestionsPerTimedChallenge, mSectionQuestionsPerTimedChallenge, timedChallengeMinutesText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.quickChallenge.setSubtitle(androidxDatabindingViewDataBindingSafeUnboxQuickChallenge1);
            this.timedChallenge.setSubtitle(androidxDatabindingViewDataBindingSafeUnboxTimedChallenge1);
        }
    }

    /**
     * The binding observes no fields, so change notifications never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
}
