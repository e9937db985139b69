/*
 * Provides two spring-based entry effects for any View, both using androidx SpringAnimation: a
 * bounce that springs scale X and Y toward 1 after a starting kick, and a delayed fade-and-slide
 * that brings a view from a vertical offset to its laid-out position.
 */
package com.evvolin.usarec.asvab.ui

import android.util.TypedValue
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

object Animations {

    fun startSpringBounceAnimation(view: View, dampingRatio: Float = 0.25f, initialVelocity: Float = 2.3f) {

        val scaleXAnim = SpringAnimation(view, DynamicAnimation.SCALE_X, 1f)
        scaleXAnim.spring.dampingRatio = dampingRatio
        scaleXAnim.spring.stiffness = 500f

        val scaleYAnim = SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f)
        scaleYAnim.spring.dampingRatio = dampingRatio
        scaleYAnim.spring.stiffness = 500f

        // The velocity is given in dp and scaled by screen density, so the default 2.3 on a
        // density-3 screen starts both scale springs at 6.9 units per second; a damping ratio
        // below 1 makes them overshoot 1 and bounce back.
        val realInitialVelocity = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, initialVelocity, view.context.resources.displayMetrics
        )

        scaleXAnim.setStartVelocity(realInitialVelocity)
        scaleXAnim.start()

        scaleYAnim.setStartVelocity(realInitialVelocity)
        scaleYAnim.start()
    }

    fun startSlideUpAnimation(view: View, startOffset: Float, startDelay: Long) {

        // Hidden at once so the view does not show in place during startDelay; the alpha spring
        // later brings it back to 1.
        view.alpha = 0f

        view.postDelayed({

            val translateAnimationRound = SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0f)
            translateAnimationRound.spring.dampingRatio = 0.7f
            translateAnimationRound.spring.stiffness = 300f

            val alphaAnimationRound = SpringAnimation(view, DynamicAnimation.ALPHA, 1f)
            alphaAnimationRound.spring.dampingRatio = 0.7f
            alphaAnimationRound.spring.stiffness = 300f

            translateAnimationRound.setStartValue(startOffset)
            translateAnimationRound.start()
            alphaAnimationRound.start()

        }, startDelay)
    }
}
