/*
 * Fills the challenge_progress views from a ProgressBindingObject and two NumberFormats. It sets
 * the icon, a progress bar, the score line and the percent-correct text. Each setter ORs its own
 * dirty bit (number format 0x1, data 0x2, percent format 0x4) and requests a rebind, while
 * invalidateAll sets 0x8 to mean everything. executeBindings takes and clears the flags under the
 * lock. It then recomputes only the groups whose inputs changed: icon and progress bar under mask
 * 0xa, score under 0xb, and percent text under 0xe. The new values are written to the views only
 * after all computing is done.
 */
package com.evvolin.usarec.asvab.databinding;

import android.content.res.Resources;
import android.icu.text.NumberFormat;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.UtilsKt;

public class ChallengeProgressBindingImpl extends ChallengeProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 5–12; slots 0–4
        // hold the bound views, which are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_portrait, 5);
        sViewsWithIds.put(R.id.middle_guide, 6);
        sViewsWithIds.put(R.id.progress_frame, 7);
        sViewsWithIds.put(R.id.progress_bar_background, 8);
        sViewsWithIds.put(R.id.percent_correct_title, 9);
        sViewsWithIds.put(R.id.stats, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.buttons, 12);
    }

    public ChallengeProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the five tagged views and the eight id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChallengeProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.evvolin.usarec.asvab.view.MaterialDesignPaddingLinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Only the five bound views carry mapping tags, so only their tags are cleared.
        this.challengeModeContentRoot.setTag(null);
        this.icon.setTag(null);
        this.percentCorrect.setTag(null);
        this.progressBar.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of all three group masks (0xa, 0xb, 0xe), so one invalidation recomputes
            // every group.
            mDirtyFlags = 0x8L;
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
        // Ids 3, 1 and 4 select the number format, data and percent format; any other id returns
        // false.
        if (3 == variableId) {
            setNumberFormat((NumberFormat) variable);
        }
        else if (1 == variableId) {
            setData((com.evvolin.usarec.asvab.ui.ProgressBindingObject) variable);
        }
        else if (4 == variableId) {
            setPercentFormat((NumberFormat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its own bit and notifies observers under its id before
     * scheduling a rebind, so a burst of setter calls is merged into one pass.
     */
    public void setNumberFormat(@Nullable NumberFormat numberFormat) {
        this.mNumberFormat = numberFormat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(@Nullable com.evvolin.usarec.asvab.ui.ProgressBindingObject data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPercentFormat(@Nullable NumberFormat percentFormat) {
        this.mPercentFormat = percentFormat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NumberFormat numberFormat = mNumberFormat;
        com.evvolin.usarec.asvab.ui.ProgressBindingObject data = mData;
        NumberFormat percentFormat = mPercentFormat;
        int dataIconID = 0;
        float dataCorrectAnswersRatio = 0;
        java.lang.String scoreText = null;
        int secondaryProgress = 0;
        int progress = 0;
        int dataNumberOfAnsweredQuestions = 0;
        int dataScore = 0;
        java.lang.String dataScoreString1 = null;
        java.lang.String percentCorrectText = null;

        // 0xf is the union of all four input bits, so any change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {



                // The icon and progress bar depend only on data (0x2) or a full invalidation
                // (0x8).
                if ((dirtyFlags & 0xaL) != 0) {
                        // Null data leaves icon id 0 and count 0, so the secondary progress
                        // becomes 0.
                        if (data != null) {
                            // read data.numberOfAnsweredQuestions
                            dataNumberOfAnsweredQuestions = data.getNumberOfAnsweredQuestions();
                            // read data.iconID
                            dataIconID = data.getIconID();
                        }


                        // read data.numberOfAnsweredQuestions == 0
                        boolean noQuestionsAnswered = (dataNumberOfAnsweredQuestions) == (0);
                        if((dirtyFlags & 0xaL) != 0) {
                            if(noQuestionsAnswered) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // the secondary progress fills the whole bar once any question was answered
                        secondaryProgress = ((noQuestionsAnswered) ? (0) : (100));
                }
                // The score text depends on the number format (0x1), the data (0x2) or a full
                // invalidation.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (data != null) {
                            // read data.score
                            dataScore = data.getScore();
                        }


                        if (numberFormat != null) {
                            // read numberFormat.format(data.score)
                            dataScoreString1 = numberFormat.format(dataScore);
                        }
                        else {
                            dataScoreString1 = null;
                        }
                        // read data.score == 1
                        boolean singlePoint = (dataScore) == (1);
                        if((dirtyFlags & 0xbL) != 0) {
                            if(singlePoint) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        Resources scoreResources = this.score.getResources();
                        // The singular resource is used only when the score is exactly 1; scores 0
                        // and 2 both use the plural resource.
                        int pointsEarnedTextId = singlePoint ? R.string.text_challenge_point_earned : R.string.text_challenge_points_earned;
                        // The formatted number and the resource text are joined with nothing added
                        // between them, so any spacing has to come from the string resource.
                        scoreText = java.lang.String.format("%s%s", dataScoreString1, scoreResources.getString(pointsEarnedTextId));
                }
                // The ratio is read when data, the percent format or everything changed.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (data != null) {
                            // read data.correctAnswersRatio
                            dataCorrectAnswersRatio = data.getCorrectAnswersRatio();
                        }


                        if ((dirtyFlags & 0xaL) != 0) {
                            // The bar takes a whole-number percentage that is cut off, not
                            // rounded: a ratio of 0.756 gives 75; a change to the percent format
                            // alone leaves the bar untouched.
                            progress = (int) (100.0F * dataCorrectAnswersRatio);
                        }
                }
        }
        // The ratio is passed unscaled (0.75, not 75); with no percent format, the text stays
        // null.
        if ((dirtyFlags & 0xeL) != 0 && percentFormat != null) {
            percentCorrectText = percentFormat.format(dataCorrectAnswersRatio);
        }
        // View writes come last, each guarded by its group's mask, so views whose inputs did not
        // change are not touched.
        if ((dirtyFlags & 0xaL) != 0) {

            UtilsKt.setImageViewResource(this.icon, dataIconID);
            this.progressBar.setProgress(progress);
            this.progressBar.setSecondaryProgress(secondaryProgress);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.percentCorrect, percentCorrectText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.score, scoreText);
        }
    }

    /**
     * No observable fields are bound, so field notifications never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numberFormat
        flag 1 (0x2L): data
        flag 2 (0x4L): percentFormat
        flag 3 (0x8L): null
        flag 4 (0x10L): data.score == 1 is false
        flag 5 (0x20L): data.score == 1 is true
        flag 6 (0x40L): data.numberOfAnsweredQuestions == 0 is false
        flag 7 (0x80L): data.numberOfAnsweredQuestions == 0 is true
    flag mapping end*/
}
