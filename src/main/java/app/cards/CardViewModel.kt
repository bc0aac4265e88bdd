package app.cards

import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.di.viewFactory
import app.login.CardData
import com.tv5.common.models.DeviceAssociationToken
import deferred.share
import flow.Flow

/**
 * The TV sign-in screen's model: the code card, and one device token shared by the screen's text
 * and its polling, so both show and poll the same code.
 */
class CardViewModel : ViewModel() {
    val card: CardData = AppComponentHolder.component.viewFactory.createPinPage()

    private val deviceToken = card.deviceAssociation.share()

    fun deviceToken(): Flow<DeviceAssociationToken> = deviceToken

    fun loginRepository(): CardData = card
}
