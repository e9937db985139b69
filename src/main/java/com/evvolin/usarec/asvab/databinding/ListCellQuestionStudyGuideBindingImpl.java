/*
 * Maps the inflated row into the base class fields and turns a Question plus an is-challenge flag
 * into what the row shows. Setters record each change as a bit in mDirtyFlags (0x1 for
 * isChallenge, 0x2 for data) and request a rebind. executeBindings later snapshots and clears
 * those bits under the instance lock, then updates only the views that depend on changed inputs.
 * From data it derives the attempts text, the raw counts, a percent-correct progress value and
 * which of two progress bars shows; isChallenge shows or hides the lower content. invalidateAll
 * sets 0x4, which makes both groups run.
 */
package com.evvolin.usarec.asvab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.data.unmanaged.Question;
import com.google.android.material.textview.MaterialTextView;

public class ListCellQuestionStudyGuideBindingImpl extends ListCellQuestionStudyGuideBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indices 7 to 16 of the bindings array. Indices 0 to 6 hold the views that
     * the constructor untags and that executeBindings updates, apart from the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.correct_icon, 8);
        sViewsWithIds.put(R.id.incorrect_icon, 9);
        sViewsWithIds.put(R.id.icon_barrier, 10);
        sViewsWithIds.put(R.id.inner_layout, 11);
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.covers_webview, 13);
        sViewsWithIds.put(R.id.progress_guide, 14);
        sViewsWithIds.put(R.id.correct, 15);
        sViewsWithIds.put(R.id.touch_target, 16);
    }

    /**
     * 17 is the size of the bindings array, one slot for each index 0 through 16.
     */
    public ListCellQuestionStudyGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with sViewsWithIds and the layout; a mismatch fails with
     * ClassCastException at construction.
     */
    private ListCellQuestionStudyGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[6]
            , (FrameLayout) bindings[0]
            , (MaterialTextView) bindings[15]
            , (AppCompatImageView) bindings[8]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[7]
            , (Barrier) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (MaterialTextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[2]
            , (Guideline) bindings[14]
            , (WebView) bindings[12]
            , (FrameLayout) bindings[16]
            );
        // The seven views in slots 0 to 6 have their tags cleared once captured. setRootTag then
        // tags the root with this binding, so bind on the same root can find it.
        this.answered.setTag(null);
        this.answeredRatio.setTag(null);
        this.background.setTag(null);
        this.lowerContent.setTag(null);
        this.percentCorrect.setTag(null);
        this.progressBackground.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply both inputs even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable's own bit but falls inside both masks 0x5 and 0x6, so
                // every view update in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-invalidate bit 0x4, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: isChallenge, 1: data
        if (2 == variableId) {
            setIsChallenge((Boolean) variable);
        }
        else if (1 == variableId) {
            setData((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the next executeBindings reads the new value.
     * notifyPropertyChanged(2) tells property-change listeners on this binding.
     */
    public void setIsChallenge(@Nullable Boolean IsChallenge) {
        this.mIsChallenge = IsChallenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same pattern as setIsChallenge, using bit 0x2 and property id 1.
     */
    public void setData(@Nullable Question Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The bits are copied and cleared together under the lock. A setter that runs during this
        // pass sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChallenge = mIsChallenge;
        Question data = mData;
        int numberOfAnswers_1 = 0;
        java.lang.Integer dataNumberOfCorrectAnswers = null;
        java.lang.String dataNumberOfCorrectAnswersJavaLangStringJavaLangIntegerString = null;
        java.lang.String dataNumberOfAnswersJavaLangStringJavaLangIntegerString = null;
        java.lang.String dataNumberOfAnswersQuantityString = null;
        int isChallengeViewGONEViewVISIBLE = 0;
        int dataHasAnswersViewVISIBLEViewINVISIBLE = 0;
        int dataHasAnswersViewINVISIBLEViewVISIBLE = 0;
        int percentCorrect_1 = 0;
        int progress = 0;
        boolean dataHasAnswers = false;
        boolean dataNoAnswers = false;

        // 0x5 covers an isChallenge change or a full invalidate. A null isChallenge unboxes to
        // false, which leaves the lower content visible.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean isChallengeUnboxed = safeUnbox(isChallenge);
                if (isChallengeUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read isChallenge ? View.GONE : View.VISIBLE
                isChallengeViewGONEViewVISIBLE = isChallengeUnboxed
                    ? View.GONE
                    : View.VISIBLE;
        }
        // 0x6 covers a data change or a full invalidate. With null data the answer count stays 0
        // and the correct count stays null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.getNumberOfAnswers()
                    numberOfAnswers_1 = data.getNumberOfAnswers();
                    // read data.getNumberOfCorrectAnswers()
                    dataNumberOfCorrectAnswers = data.getNumberOfCorrectAnswers();
                }

                // read data.getNumberOfAnswers() == 0
                dataNoAnswers = (numberOfAnswers_1) == (0);
                // read String.format("%d", data.getNumberOfAnswers())
                dataNumberOfAnswersJavaLangStringJavaLangIntegerString = java.lang.String.format("%d", numberOfAnswers_1);
                // read data.getNumberOfAnswers() > 0
                dataHasAnswers = (numberOfAnswers_1) > (0);
                // read answered.getResources().getQuantityString(R.plurals.text_study_guide_attempts, data.getNumberOfAnswers())
                dataNumberOfAnswersQuantityString = (answered.getResources().getQuantityString(R.plurals.text_study_guide_attempts, numberOfAnswers_1));
                // read String.format("%d", data.getNumberOfCorrectAnswers())
                dataNumberOfCorrectAnswersJavaLangStringJavaLangIntegerString = java.lang.String.format("%d", dataNumberOfCorrectAnswers);
                // 0x8 means a percentage can be computed. When the count is 0 only 0x10 is set, so
                // the division below is skipped.
                if(dataNoAnswers) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(dataHasAnswers) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                // read data.getNumberOfAnswers() > 0 ? View.INVISIBLE : View.VISIBLE
                dataHasAnswersViewINVISIBLEViewVISIBLE = dataHasAnswers ? View.INVISIBLE : View.VISIBLE;
                // read data.getNumberOfAnswers() > 0 ? View.VISIBLE : View.INVISIBLE
                dataHasAnswersViewVISIBLEViewINVISIBLE = dataHasAnswers ? View.VISIBLE : View.INVISIBLE;
            }
        // Runs only when data changed and the answer count is nonzero, so it never divides by
        // zero. Example: 3 correct of 4 gives 3f / 4 * 100 = 75.0, cast to 75. 2 of 3 gives 66.66,
        // truncated to 66. A null correct count unboxes to 0.
        if ((dirtyFlags & 0x8L) != 0) {
                // read (((float)data.getNumberOfCorrectAnswers()) / data.getNumberOfAnswers()) * 100
                percentCorrect_1 = (int) (((float) safeUnbox(dataNumberOfCorrectAnswers)) / numberOfAnswers_1 * 100.0F);
            }

        // !dataNoAnswers is true in the same cases as bit 0x8, so progress is the percentage just
        // computed; with no answers it stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if(!dataNoAnswers) {
                    progress = percentCorrect_1;
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {
            // Every data-driven view is refreshed together. TextViewBindingAdapter.setText skips
            // the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.answered, dataNumberOfAnswersQuantityString);
            TextViewBindingAdapter.setText(this.answeredRatio, dataNumberOfAnswersJavaLangStringJavaLangIntegerString);
            TextViewBindingAdapter.setText(this.percentCorrect, dataNumberOfCorrectAnswersJavaLangStringJavaLangIntegerString);
            this.progressBackground.setVisibility(dataHasAnswersViewINVISIBLEViewVISIBLE);
            this.progressBar.setProgress(progress);
            this.progressBar.setVisibility(dataHasAnswersViewVISIBLEViewINVISIBLE);
        }
        // When isChallenge is true, GONE removes the lower content from layout entirely instead of
        // leaving a blank space.
        if ((dirtyFlags & 0x5L) != 0) {
            this.lowerContent.setVisibility(isChallengeViewGONEViewVISIBLE);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
