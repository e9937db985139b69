/*
 * Fills one challenge row from a Section. setData stores the section, sets bit 0 and requests a
 * rebind; executeBindings later reads the section and writes the title, about text, icon,
 * answered-count text, percent text, progress bar and answered-ratio guideline. Bit 1 marks a full
 * invalidation and is what the constructor sets; either bit leads to the same full refresh,
 * because every bound view depends only on data. Flags are read and cleared under the instance
 * lock, and the view updates run after the lock is released.
 */
package com.evvolin.usarec.asvab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.R;
import com.evvolin.usarec.asvab.data.unmanaged.Section;

public class ListCellChallengesBindingImpl extends ListCellChallengesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression go into slots 8 to 12; slots 1 to 7 hold the
        // bound views and slot 0 the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.inner_layout, 9);
        sViewsWithIds.put(R.id.progress_background, 10);
        sViewsWithIds.put(R.id.correct, 11);
        sViewsWithIds.put(R.id.answered, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListCellChallengesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, numbered 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListCellChallengesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.evvolin.usarec.asvab.view.MaterialDesignPaddingConstraintLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Tags are cleared on the seven bound views and the root; the views mapped only by id are
        // left as they are.
        this.about.setTag(null);
        this.answeredRatio.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentCorrect.setTag(null);
        this.progressBar.setTag(null);
        this.progressGuide.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and drops any pending bit 0; executeBindings tests both bits
                // together, so the result is the same full refresh.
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
        // Id 1 is the data variable, the same id setData passes to notifyPropertyChanged; any
        // other id returns false and changes nothing, and a non-Section value fails on the cast.
        if (1 == variableId) {
            setData((Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Section Data) {
        // The field is written before the flag is set, so a rebind that sees bit 0 reads the new
        // section.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules executeBindings instead of updating the
        // views at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means that a setData arriving during the view
        // updates sets the bit again and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when data is null: the texts receive null, the progress becomes 0,
        // and the icon id and guideline ratio are 0.
        java.lang.String dataAbout = null;
        int dataGetNumberOfAnsweredQuestions = 0;
        java.lang.String answeredRatioText = null;
        java.util.List<com.evvolin.usarec.asvab.data.unmanaged.Question> dataQuestions = null;
        com.evvolin.usarec.asvab.data.unmanaged.Section data = mData;
        int dataQuestionsSize = 0;
        int dataGetIconIDGetRootGetContext = 0;
        float dataAnsweredRatio = 0;
        float dataCorrectRatio = 0;
        int dataCorrectRatioPercent = 0;
        java.lang.String dataCorrectRatioAsString = null;
        java.lang.String dataName0 = null;

        // The mask 0x3 covers both the data bit and the full-invalidation bit, so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // Every value is read from the section only when it is non-null; the icon id is
                // resolved with the root view's context.
                if (data != null) {
                    // read data.questions
                    dataQuestions = data.getQuestions();
                    // read data.about
                    dataAbout = data.getAbout();
                    // read data.numberOfAnsweredQuestions
                    dataGetNumberOfAnsweredQuestions = data.getNumberOfAnsweredQuestions();
                    // read data.getIconID(getRoot().getContext())
                    dataGetIconIDGetRootGetContext = data.getIconID(getRoot().getContext());
                    // read data.answeredQuestionsRatio
                    dataAnsweredRatio = data.getAnsweredQuestionsRatio();
                    // read data.correctAnswersRatio
                    dataCorrectRatio = data.getCorrectAnswersRatio();
                    // read data.correctAnswersRatioAsString
                    dataCorrectRatioAsString = data.getCorrectAnswersRatioAsString();
                    // read data.name
                    dataName0 = data.getName();
                }

                // A null question list counts as zero questions, so the answered text is still
                // formatted, with a total of 0.
                if (dataQuestions != null) {
                    // read data.questions.size()
                    dataQuestionsSize = dataQuestions.size();
                }
                else {
                    dataQuestionsSize = 0;
                }

                // answered count out of the total number of questions
                answeredRatioText = java.lang.String.format(answeredRatio.getResources().getString(R.string.text_challenge_number_of_number), java.lang.Integer.valueOf(dataGetNumberOfAnsweredQuestions), java.lang.Integer.valueOf(dataQuestionsSize));
                // correct answers ratio as a whole percentage
                dataCorrectRatioPercent = (int) (dataCorrectRatio * 100.0f);
        }

        // Uses the same mask test as above, so views are written only in a pass that computed
        // fresh values.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.about, dataAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answeredRatio, answeredRatioText);
            // The icon id comes from getIconID; it is 0 when the section is null.
            com.evvolin.usarec.asvab.UtilsKt.setImageViewResource(this.icon, dataGetIconIDGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentCorrect, dataCorrectRatioAsString);
            // Progress is the correct ratio times 100, truncated toward zero: 0.456 gives 45, and
            // 0.999 gives 99, not 100.
            this.progressBar.setProgress(dataCorrectRatioPercent);
            // The guideline receives the raw answered ratio as a float, not the whole-number
            // percent used for the progress bar.
            com.evvolin.usarec.asvab.UtilsKt.setConstraintPercent(this.progressGuide, dataAnsweredRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
