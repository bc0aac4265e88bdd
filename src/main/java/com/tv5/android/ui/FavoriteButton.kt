package com.tv5.android.ui

import android.content.Context
import android.util.AttributeSet
import ca.tv5.video.R
import com.airbnb.lottie.LottieAnimationView

class FavoriteButton(context: Context, attrs: AttributeSet) : LottieAnimationView(context, attrs) {
    init {
        setupAnimation()
    }

    private fun setupAnimation() {
        setAnimation(R.raw.like_unline)
    }

    private var clickedPending = false

    /**
     * Marks the next selection change as user-driven, so setSelected animates instead of jumping.
     */
    override fun performClick(): Boolean {
        clickedPending = true
        val ret = super.performClick()
        return ret
    }

    override fun setSelected(selected: Boolean) {
        if (selected == isSelected) {
            return
        }

        super.setSelected(selected)

        if (clickedPending) {
            cancelAnimation()
            // Frames 0-30 play the selecting animation, 30-60 the deselecting one.
            setMinFrame(if (selected) 0 else 30)
            setMaxFrame(if (selected) 30 else 60)
            playAnimation()

            clickedPending = false
        } else {
            // A change without a click jumps straight to the resting frame.
            // A click's animation (paused while detached, resumed on return) and its range go first.
            cancelAnimation()
            setMinAndMaxProgress(0f, 1f)
            progress = if (selected) 0.5f else 0f
        }
    }
}
