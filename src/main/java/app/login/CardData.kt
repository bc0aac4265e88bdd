package app.login

import app.analytics2.ResumableViewModel
import binding.BindingText
import binding.ImageViewModel
import com.tv5.common.models.DeviceAssociationToken
import flow.Flow

/**
 * The TV's sign-in screen: a short code to enter on the web site, then the association that
 * signs the TV in.
 */
interface CardData : ResumableViewModel {
    val header: ImageViewModel
    val title: BindingText
    val description: BindingText
    val deviceAssociation: Flow<DeviceAssociationToken>

    /** Gives the access token once the code has been entered on the web site. */
    fun requestDeviceAssociation(deviceAssociationToken: DeviceAssociationToken): Flow<String>
}
