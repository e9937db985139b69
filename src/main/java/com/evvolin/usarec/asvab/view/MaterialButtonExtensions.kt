/*
 * Extension functions that restyle an AppCompatTextView used as a button by swapping its
 * background tint and text color in pairs: neutral styles put text_primary on background_group,
 * while accent, finish, correct and incorrect put background_primary on a colored fill.
 */
package com.evvolin.usarec.asvab.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evvolin.usarec.asvab.R

/**
 * Besides colors, nextStyle and finishStyle also replace the text with an onboarding label, so one
 * button can switch between them; the question styles leave the text as it is.
 */
fun AppCompatTextView.nextStyle() {
    setText(R.string.button_onboarding_next)

    // Only tints the background the view already has, so a view without a background shows no
    // fill.
    backgroundTintList = ContextCompat.getColorStateList(
        context,
        R.color.background_group
    )

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.text_primary
        )
    )
}

fun AppCompatTextView.finishStyle() {
    setText(R.string.button_onboarding_finish)

    backgroundTintList = ContextCompat.getColorStateList(
        context,
        R.color.action_enabled
    )

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.background_primary
        )
    )
}

fun AppCompatTextView.questionStyle() {
    backgroundTintList = ContextCompat.getColorStateList(
        context,
        R.color.background_group
    )

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.text_primary
        )
    )
}

fun AppCompatTextView.questionAccentStyle() {
    backgroundTintList = ContextCompat.getColorStateList(
        context,
        R.color.action_enabled
    )

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.background_primary
        )
    )
}

fun AppCompatTextView.correctStyle() {
    backgroundTintList = ContextCompat.getColorStateList(
        context,
        R.color.question_correct
    )

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.background_primary
        )
    )
}

fun AppCompatTextView.incorrectStyle() {
    backgroundTintList = ContextCompat.getColorStateList(
        context,
        R.color.question_incorrect
    )

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.background_primary
        )
    )
}
