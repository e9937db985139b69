package com.evvolin.usarec.asvab

/**
 * Theming values
 */
const val HTML_QUESTION_FONT_SIZE = "22px"

/**
 * Pixel sizes for HTML text, with list text smaller than questions.
 */
const val HTML_LIST_FONT_SIZE = "18px"
