/*
 * Tooltip container that fades itself out when touched and tells the view model once the fade
 * ends.
 */
package com.tv5.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import ui.TileTooltipViewModel

class TileTooltipView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var viewModel: TileTooltipViewModel? = null

    private fun fadeOutAndHide() {
        animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewModel?.onTooltipFadedOut()
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each down event restarts a 500 ms fade to alpha 0, and the view model, if set, is told
        // when it ends. Normal touch handling still runs afterwards.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            fadeOutAndHide()
        }
        return super.onTouchEvent(event)
    }
}
