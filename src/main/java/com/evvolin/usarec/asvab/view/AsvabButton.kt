/*
 * Compound button built on ConstraintLayout that inflates an internal layout holding an icon, a
 * title and a subtitle, and colors it as either a primary or a secondary variant. Attribute values
 * are read into fields first, because the setters only push text to the views once binding exists;
 * init then inflates the binding, copies those fields across and applies the style. Later changes
 * to title and subtitle update the views directly, while the icon and primary flag are taken only
 * at inflation.
 */
package com.evvolin.usarec.asvab.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.evvolin.usarec.asvab.Analytics
import com.evvolin.usarec.asvab.R
import com.evvolin.usarec.asvab.dpToPx
import com.evvolin.usarec.asvab.databinding.AsvabButtonInternalBinding

class AsvabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so the style can be applied once the binding and background exist; only setPrimary
     * changes it.
     */
    private var isPrimary: Boolean = false
    var title: String? = null
        set(value) {
            field = value
            if (this::binding.isInitialized) {
                binding.title.text = value
            }
        }

    var subtitle: String? = null
        set(value) {
            field = value
            if (this::binding.isInitialized) {
                binding.subTitle.text = value
            }
        }

    /**
     * Resource ID for the icon, -1 when the attribute is missing; it is only read in init, so
     * setting it later does not change the shown icon.
     */
    var iconRes: Int = -1

    lateinit var binding: AsvabButtonInternalBinding

    /**
     * In init this only records the flag, since binding is not yet inflated; the style is applied
     * there after the background is set.
     */
    private fun setPrimary(value: Boolean) {
        isPrimary = value
        if (this::binding.isInitialized) {
            setStyle(value, binding)
        }
    }

    private fun setStyle(
        isPrimary: Boolean,
        binding: AsvabButtonInternalBinding
    ) {
        if (this::binding.isInitialized) {
            // Primary fills the background with background_group and uses action_enabled for title
            // and icon, while the other variant reverses this with an action_enabled fill and
            // background_primary content.
            if (isPrimary) {
                // This needs a background drawable, otherwise background is null here. It is
                // mutated first, so the tint stays with this button and not the shared resource.
                background.mutate().setTint(ContextCompat.getColor(context, R.color.background_group))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.action_enabled))
                binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                ImageViewCompat.setImageTintList(
                    binding.icon,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.action_enabled))
                )
            } else {
                background.mutate().setTint(ContextCompat.getColor(context, R.color.action_enabled))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.background_primary))
                binding.subTitle.setTextColor(ContextCompat.getColor(context, R.color.background_primary))
                ImageViewCompat.setImageTintList(
                    binding.icon,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_primary))
                )
            }
        }
    }

    init {
        // The view is only built when it is inflated from XML with attributes
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.AsvabButton, 0, 0).apply {
                try {
                    title = getString(R.styleable.AsvabButton_asvabButtonTitle)
                    subtitle = getString(R.styleable.AsvabButton_asvabButtonSubtitle)
                    iconRes = getResourceId(R.styleable.AsvabButton_asvabButtonIcon, -1)
                    setPrimary(
                        getBoolean(R.styleable.AsvabButton_asvabPrimary, false)
                    )
                } catch (e: UnsupportedOperationException) {
                    Analytics.Problem.logError(e)
                } finally {
                    recycle()
                }
            }

            // Attached with this view as parent, so the inner layout becomes this button's child
            // content.
            binding = AsvabButtonInternalBinding.inflate(LayoutInflater.from(context), this, true)

            binding.icon.setImageResource(iconRes)
            binding.title.text = title
            binding.subTitle.text = subtitle

            foreground = ContextCompat.getDrawable(context, R.drawable.asvab_button_foreground)

            // Must come before setStyle, which tints this background.
            setBackgroundResource(R.drawable.asvab_button_background)
            setStyle(isPrimary, binding)

            setPadding(
                0,
                dpToPx(8),
                0,
                dpToPx(8)
            )

            isClickable = true
        }
    }
}
