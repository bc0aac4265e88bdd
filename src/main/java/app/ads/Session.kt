package app.ads

import app.ads.attach.DataProvider
import we.ButtonModel

/**
 * The ads page shown when no interstitial could be shown: its poster and banner images, and what
 * closing it does.
 */
interface Session : DataProvider {
    val posterState: ButtonModel
    val bannerState: ButtonModel

    fun onAdsClosed()
}
