/*
 * Renders question HTML in a WebView with the app's colours and turns HTML into plain text.
 * setupHTMLText resolves colour resources, paints the WebView background, installs a client whose
 * flag lets onLoaded run at most once, and wraps the HTML in a page whose body CSS sets colour,
 * background, font size and zero margin.
 */
package com.evvolin.usarec.asvab

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Theming values
 */
const val HTML_QUESTION_FONT_SIZE = "22px"

/**
 * Both sizes are CSS lengths inserted verbatim into the font-size rule.
 */
const val HTML_LIST_FONT_SIZE = "18px"

object Theming {

    /**
     * Shows the HTML in the web view in the given colours and font size. onLoaded is called once,
     * when the page has loaded.
     */
    fun setupHTMLText(
        webView: WebView,
        html: String,
        @ColorRes textColor: Int,
        @ColorRes backgroundColor: Int,
        fontSize: String = HTML_QUESTION_FONT_SIZE,
        onLoaded: () -> Unit
    ) {
        val text = cssColor(ContextCompat.getColor(webView.context, textColor))
        // Kept as an int because it is used both for setBackgroundColor and the CSS.
        val background = ContextCompat.getColor(webView.context, backgroundColor)
        webView.setBackgroundColor(background)
        webView.webViewClient = object : WebViewClient() {
            // Per-client flag; later onPageFinished calls are ignored.
            private var hasLoaded = false

            override fun onPageFinished(view: WebView, url: String?) {
                if (hasLoaded) return
                hasLoaded = true
                onLoaded()
            }
        }
        val page = "<html><head><style>body { color: $text; background-color: ${cssColor(background)}; " +
            "font-size: $fontSize; margin: 0; }</style></head><body>$html</body></html>"
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
    }

    /**
     * The plain text of the HTML, for accessibility.
     */
    fun textFromHtmlFormattedText(html: String): String =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /**
     * Masks off alpha and prints six uppercase hex digits, e.g. 0xFF3366CC gives "#3366CC", so
     * translucent colours render opaque.
     */
    private fun cssColor(@ColorInt color: Int) = String.format("#%06X", 0xFFFFFF and color)
}
