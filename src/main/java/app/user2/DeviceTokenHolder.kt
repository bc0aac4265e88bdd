package app.user2

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import com.tv5.common.models.DeviceAssociationToken

/**
 * Holds a [DeviceAssociationToken] together with the label showing its short code.
 */
class DeviceTokenHolder(val deviceAssociationToken: DeviceAssociationToken) {

    /**
     * Pairs the token's short code with the TV short-code text key for display.
     */
    private val tokenStore = StyledLabel(deviceAssociationToken.shortCode, TextKeys.loginFormTvShortCode)
}
