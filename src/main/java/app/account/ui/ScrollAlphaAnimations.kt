/*
 * Fades a view out while a ScrollView is at the top, and fades it in once scrolling moves away
 * from the top.
 */
package app.account.ui

import android.view.View
import android.widget.ScrollView

object ScrollAlphaAnimations {
    fun ScrollView.animateAlphaWhenScrolled(view: View) {
        getViewTreeObserver().addOnScrollChangedListener {
            updateAlpha(this, view)
        }
    }

    private fun updateAlpha(scrollView: ScrollView, view: View) {
        // The check starts a fade-in only while the view is fully transparent, so further
        // scrolling does not restart it.
        if (scrollView.scrollY == 0 || view.alpha == 0.0f) {
            view.animate().alpha(if (scrollView.scrollY > 0) 1.0f else 0.0f)
        }
    }
}
