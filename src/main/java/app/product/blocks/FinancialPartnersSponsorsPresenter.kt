/*
 * Maps a financial-partners-and-sponsors block into two lists, partner models and sponsor
 * presenters. Each list has its own translated title, and both titles use the same sponsors-title
 * style. hasPartners and hasSponsors let each list be shown or hidden on its own.
 */
package app.product.blocks

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksProductFinancialPartnersSponsorsContent
import app.i18n.Translator

internal class FinancialPartnersSponsorsPresenter constructor(
  block: ArtisanBlocksProductFinancialPartnersSponsorsContent,
  i18N: Translator
) : ContentBlock() {

  private val strings: Translator = i18N

  /**
   * A null partner list from the product becomes an empty array, which makes hasPartners false.
   */
  val partners: Array<FinancialPartnerModel> =
    block.financialPartnersSponsorsProduct.financialPartners()?.map {
      FinancialPartnerModel(
        financialPartner = it
      )
    }?.toTypedArray() ?: arrayOf<FinancialPartnerModel>()

  val partnersTitle: StyledLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_FINANCIALPARTNERS_TITLE),
    style = TextKeys.productSponsorsTitle
  )

  /**
   * Sponsors follow the same rule: a null list becomes empty, and each sponsor becomes a
   * SponsorPresenter.
   */
  val sponsors: Array<SponsorPresenter> =
    block.financialPartnersSponsorsProduct.sponsors()?.map {
      SponsorPresenter(sponsor = it)
    }?.toTypedArray() ?: arrayOf<SponsorPresenter>()

  val sponsorsTitle: StyledLabel = StyledLabel(
    text = i18N.translateText(TranslationKeys.PRODUCT_SPONSORS_TITLE),
    style = TextKeys.productSponsorsTitle
  )

  val hasPartners: Boolean = partners.isNotEmpty()
  val hasSponsors: Boolean = sponsors.isNotEmpty()

  override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)
}
