package app.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The ads block's slot: a banner of the block's ad unit, asked for as the block is bound. A block
 * with no ad unit asks for nothing.
 */
object AdBindings {

    @JvmStatic
    fun bindBanner(slot: FrameLayout, adUnitId: String?) {
        slot.removeAllViews()
        adUnitId ?: return
        val banner = AdView(slot.context)
        banner.setAdSize(AdSize.BANNER)
        banner.setAdUnitId(adUnitId)
        slot.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }
}
