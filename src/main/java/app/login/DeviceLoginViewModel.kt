/*
 * Builds the content of the TV device-login card: a header style, a translated title, a three-part
 * description and a device association token. The token is requested through the use case when the
 * view model is constructed. requestDeviceAssociation hands a token back to the same use case and
 * exposes the association result as a flow of strings.
 */
package app.login

import analytics2.AnalyticsTracker
import app.mapping.toPlainText
import app.mapping.toRichText
import app.mapping.toTextStyleComponent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.poster.ImageAsset
import app.product.similar.DeviceAssociationUseCase
import app.translations.TranslationKeys
import app.user2.DeviceTokenHolder
import com.tv5.common.models.DeviceAssociationToken
import deferred.map
import i18n.StringResolvers
import flow.Flow

class DeviceLoginViewModel(
    imageLoader: DeviceAssociationUseCase
) : CardData {
    private val useCase = imageLoader

    override val header = ImageAsset.LOGIN_HEADER.toTextStyleComponent()

    override val title = StringResolvers.DefaultStrings.translate(TranslationKeys.LOGIN_FORM_TITLE).toPlainText()

    /**
     * The prefix, URL and suffix labels are kept in that order, each with its own text style, and
     * are merged into one rich-text value.
     */
    override val description = arrayOf(
        StyledLabel(
            StringResolvers.DefaultStrings.translate(TranslationKeys.LOGIN_FORM_LOGIN_SECTION_TV_DESCRIPTION_PREFIX),
            TextKeys.loginFormTvDescriptionPrefix
        ),
        StyledLabel(
            StringResolvers.DefaultStrings.translate(TranslationKeys.LOGIN_FORM_LOGIN_SECTION_TV_DESCRIPTION_URL),
            TextKeys.loginFormTvDescriptionUrl
        ),
        StyledLabel(
            StringResolvers.DefaultStrings.translate(TranslationKeys.LOGIN_FORM_LOGIN_SECTION_TV_DESCRIPTION_SUFFIX),
            TextKeys.loginFormTvDescriptionSuffix
        ),
    ).toRichText("")

    /**
     * The response data is cast to a nullable DeviceTokenHolder, and the !! makes a missing holder
     * or token throw inside the mapping instead of yielding null.
     */
    override val deviceAssociation = useCase.requestToken().map {
        (it.data as DeviceTokenHolder?)?.deviceAssociationToken!!
    }

    /**
     * The only work done on resume is reporting an analytics event.
     */
    override fun onResumed() {
        AnalyticsTracker.trackFavorites()
    }

    override fun requestDeviceAssociation(
        deviceAssociationToken: DeviceAssociationToken
    ): Flow<String> =
        useCase.observeAssociation(deviceAssociationToken)
}
