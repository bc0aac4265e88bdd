/*
 * Reverses the Lottie view's speed each time an animation ends, so the next playAnimation runs the
 * play/pause morph backwards.
 */
package com.tv5.android.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

class PlayPauseAnimatorListener(
    private val view: LottieAnimationView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.speed = view.speed * -1
    }
}
