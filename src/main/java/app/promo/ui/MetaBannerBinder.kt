/*
 * Binds a banner's button and schedules the banner's text and icon views to fade out once the
 * banner has shown for one strip interval. Each view found by id is first made fully visible, then
 * fades to transparent. Any of these ids missing from the layout is skipped.
 */
@file:JvmName("MetaBannerBinder")

package app.promo.ui

import android.view.View
import app.collection.ui.PromotionalBannersStripViewModel
import app.content.model.CardModel
import binding.ButtonBinder
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import kotlin.time.Duration.Companion.milliseconds

fun View.bindMetaBanner(
    metaBanner: CardModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    // The button is bound with the caller's lifecycle wrapper and is not faded.
    ButtonBinder.bind(this, metaBanner.buttonViewModel, lifecycleOwnerWrapper)

    findViewById<View>(R.id.title)?.let {
        fadeOut(it)
    }

    findViewById<View>(R.id.description)?.let {
        fadeOut(it)
    }

    findViewById<View>(R.id.more)?.let {
        fadeOut(it)
    }

    findViewById<View>(R.id.title)?.let {
        fadeOut(it)
    }

    findViewById<View>(R.id.channel_icon)?.let {
        fadeOut(it)
    }
}

private fun fadeOut(view: View) {
    // Resetting to 1 first lets a reused view show again before its new fade; with an interval of
    // 5000 ms, the fade starts at 5300 ms and ends at 5700 ms.
    view.alpha = 1f
    view.animate()
        .alpha(0f)
        .setStartDelay(
            (PromotionalBannersStripViewModel.getIntervalMillis() + 300.milliseconds).inWholeMilliseconds
        )
        .setDuration(400L)
        .start()
}
