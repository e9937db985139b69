/*
 * Custom View that draws a stack of progress icons, one per level from 0 to 10, layering them on
 * the same padded area up to the current asvabLevel. The level comes from the level XML attribute
 * at inflation or from the property afterwards, and each change calls invalidate so draw runs
 * again. The icons are loaded once in init into levelDrawables, in level order.
 */
package com.evvolin.usarec.asvab.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.R

class ASVABLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Filled in init in level order, so a list index stands for a level as long as every resource
     * resolves.
     */
    private val levelDrawables = arrayListOf<Drawable>()
    var asvabLevel: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {

        // Read all the of XML attributes. If the value is set then use that instead
        // of the default.
        attrs?.let {
            // The level defaults to 0 when the attribute is absent, and recycle in finally returns
            // the TypedArray even when reading fails.
            context.theme.obtainStyledAttributes(it, R.styleable.ASVABLevelView, 0, 0).apply {
                try {
                    asvabLevel = getInteger(
                        R.styleable.ASVABLevelView_level,
                        0
                    )
                } catch (e: UnsupportedOperationException) {
                    Analytics.Problem.logError(e)
                } finally {
                    recycle()
                }
            }
        }

        ContextCompat.getDrawable(context, R.drawable.icon_progress_0)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_1)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_2)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_3)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_4)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_5)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_6)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_7)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_8)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_9)?.let { levelDrawables.add(it) }
        ContextCompat.getDrawable(context, R.drawable.icon_progress_10)?.let { levelDrawables.add(it) }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        if (canvas != null) {

            // Every icon gets the full padded bounds, so they overlap and combine; with asvabLevel
            // 3 the icons at indexes 0 through 3 are drawn and the rest skipped, and a negative
            // level draws nothing.
            levelDrawables.forEachIndexed { index, drawable ->
                drawable.setBounds(
                    paddingStart,
                    paddingTop,
                    width - paddingEnd,
                    height - paddingBottom
                )

                // Show up until that level :)
                if (index <= asvabLevel) {
                    drawable.draw(canvas)
                }
            }
        }
    }
}
