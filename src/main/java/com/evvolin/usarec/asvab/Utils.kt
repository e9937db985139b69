/*
 * Shared helpers for layout and lists, used by data binding and screen code. getMaterialGridMargin
 * sizes a side margin from resource values and the current screen width. setImageViewResource and
 * setConstraintPercent are binding adapters that XML layouts reach through their attribute names.
 */
package com.evvolin.usarec.asvab

import android.content.res.Resources
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

fun getMaterialGridMargin(resources: Resources): Int {
    val columns = resources.getInteger(R.integer.material_design_column_count)
    val gutter = resources.getDimension(R.dimen.material_design_gutter_size)
    val offset = resources.getDimension(R.dimen.material_design_margin_size)
    val screenWidth = resources.displayMetrics.widthPixels

    // Worked example with width 1080, offset 48, gutter 24 and 8 columns: (1080 - 48 - 7*24) / 8 =
    // 108. The 8-column case then gives 24 + 108 = 132, and toInt truncates any fraction.
    val columnWidth = (screenWidth - offset - ((columns - 1) * gutter))/columns

    // Only the 8- and 12-column counts produce a margin. Any other count yields 0.
    val calculatedMargin = when (columns) {
        8 -> gutter + columnWidth
        12 -> gutter + 3 * columnWidth
        else -> 0
    }

    return calculatedMargin.toInt()
}

fun dpToPx(dp: Int): Int {
    // Uses the system display density, not a Context's. A result like 10dp at density 2.625 =
    // 26.25 truncates to 26.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

@BindingAdapter("android:setResourceID")
fun ImageView.setImageViewResource(resId: Int) {
    setImageResource(resId)
}

@BindingAdapter("android:constraintPercent")
fun Guideline.setConstraintPercent(percent: Float) {
    // Throws ClassCastException if the guideline is not a direct child of a ConstraintLayout.
    val parentHandle = parent as ConstraintLayout
    val constraintSet = ConstraintSet()

    // Cloning first keeps every other constraint in the parent. Only this guideline's percent
    // changes before the set is reapplied.
    constraintSet.clone(parentHandle)
    constraintSet.setGuidelinePercent(this.id, percent)
    parentHandle.setConstraintSet(constraintSet)
}

/**
 * Both branches return a subList view backed by this list, never a copy. A negative count makes
 * subList throw.
 */
fun <T> List<T>.prefix(count: Int): List<T> = if(count < size) {subList(0, count)} else {this.subList(0, size)}

//region: Booleans
val Boolean.int: Int
    get() {
        return if (this) {1} else {0}
    }

val Boolean.long: Long
    get() {
        return if (this) {1L} else {0L}
    }
//endregion
