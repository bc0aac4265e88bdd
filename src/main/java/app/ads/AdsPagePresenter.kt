/*
 * Exposes poster and banner image states that follow the observed settings. While settings data is
 * null, the poster shows a placeholder drawable and the banner is empty. Once data arrives, the
 * banner takes the mobile loading placeholder URL and the poster state becomes empty.
 */
package app.ads

import app.about.AboutBlock
import app.ads.attach.CountedAttachment
import app.mapping.toComponentModel
import app.poster.ImageAsset
import we.ButtonModel
import deferred.map
import deferred.filter
import app.product.similar.SettingsProvider as SettingsUseCase
import viewstate.ImageViewState

/**
 * Presenter exposing the poster and banner image states derived from the app settings.
 */
class AdsPagePresenter(
    adPresenter: AboutBlock,
    private val settingsUseCase: SettingsUseCase
):CountedAttachment(), Session {
     private val adState = adPresenter.closeAction.toComponentModel()
    override val posterState = ButtonModel { _, _ -> settingsUseCase.observeSettings().map { settings ->
        if (settings.data == null) ImageViewState(drawable = ImageAsset.POSTER_PLACEHOLDER) else ImageViewState() }}
    override val bannerState = ButtonModel{ _, _ ->
        settingsUseCase.observeSettings().map{ settings ->
            if (settings.data == null) ImageViewState() else ImageViewState(imageUrl = settings.data!!.mobileLoadingPlaceholderImage?.url) }}

    override fun  onAdsClosed(){

    }

}
