/*
 * Builds the partner-channels line of a product's additional information: a translated title and a
 * list of items. Each active partner channel's identity is mapped through ChannelModelTypes. A
 * special channel adds three fixed PartnerChannels items, and a tou channel adds a link item with
 * translated text.
 */
package app.product.blocks

import app.channels.ChannelModelTypes
import app.content.model.ContentModel
import app.model.content.PartnerChannels
import app.model.content.toItem
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import com.tv5.common.models.Channel
import com.tv5.common.models.products.Product
import app.i18n.Translator

class PartnerChannelsPresenter constructor(
  product: Product?,
  i18N: Translator
) {

  private val strings: Translator = i18N

  /**
   * A colon with a non-breaking space on each side is appended, so the line cannot wrap at the
   * colon.
   */
  val title: StyledLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_PARTNER_CHANNELS_TITLE)
      .plus(other = "\u00A0:\u00A0"),
    style = TextKeys.none
  )

  private val channels: Array<Channel> = product?.activePartnerChannels() ?: arrayOf()

  private val hasChannels: Boolean = this.channels.isNotEmpty()

  private val hasTouLink: Boolean =
    this.channels.any { ChannelModelTypes.toModel(it.identity) == ChannelModelTypes.tou }

  private val hasSpecialChannel: Boolean =
    this.channels.any { ChannelModelTypes.toModel(it.identity) == ChannelModelTypes.special }

  /**
   * The special items always come before the link. Each kind is added at most once, however many
   * matching channels exist. With no product or no active channels, the array is empty.
   */
  val items: Array<TypedContentModel> = buildList {

    if (this@PartnerChannelsPresenter.hasSpecialChannel) {
      add(element = PartnerChannels.first.toItem())
      add(element = PartnerChannels.second.toItem())
      add(element = PartnerChannels.third.toItem())
    }

    if (this@PartnerChannelsPresenter.hasTouLink) {
      add(
        element = PartnerChannels.touLink.toItem(
          this@PartnerChannelsPresenter.strings.translate(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_PARTNER_CHANNEL_TOU_TV_LINK)
        )
      )
    }
  }.toTypedArray()
}
