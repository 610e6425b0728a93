/*
 * View extensions that switch a view between VISIBLE and GONE, either at once or by sliding it in
 * or out for 200 ms. The slide runs along X for Gravity.RIGHT and along Y for any other gravity,
 * and the final visibility is set when the animation ends.
 */
package com.lornera.wadiz.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View

fun View.setVisibleOrGone(show: Boolean) {
	visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGoneSlideTransition(show: Boolean, gravity: Int = Gravity.RIGHT) {
	// Runs only when the requested state differs from the current one, so repeated calls don't
	// start another slide.
	if ((visibility == View.VISIBLE) != show) {
		val animate = when (gravity) {
			// For a 300 px wide view, showing animates translationX from 300 to 0, and hiding
			// animates it from 0 to 300.
			Gravity.RIGHT -> ObjectAnimator.ofFloat(this, "translationX", if (show) width.toFloat() else 0F,
					if (show) 0F else width.toFloat())
			else -> ObjectAnimator.ofFloat(this, "translationY", if (show) height.toFloat() else 0F,
					if (show) 0F else height.toFloat())
		}
		animate.duration = 200L
		animate.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationStart(animation: Animator) {
				super.onAnimationStart(animation)
				// The view has to be visible while it slides out as well, or the slide couldn't be
				// seen; onAnimationEnd then applies the final state.
				visibility = View.VISIBLE
			}

			override fun onAnimationEnd(animation: Animator) {
				visibility = if (show) View.VISIBLE else View.GONE
			}
		})
		animate.start()
	}
}
