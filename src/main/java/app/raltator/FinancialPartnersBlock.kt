/*
 * Builds a content block from a financial partners and sponsors payload. Each partner and each
 * sponsor is wrapped in its own model, and each list gets a translated, styled section title.
 * Property initializers run in declaration order, so the presence flags must stay declared after
 * the arrays they test. The action is the content type resolved from the payload's type name.
 */
package app.raltator

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.blocks.FinancialPartnerModel
import app.product.blocks.SponsorPresenter
import app.promo.model.ContentBlock
import app.i18n.Translator
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent

class FinancialPartnersBlock(
    block: ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent,
    private val i18n: Translator
) : ContentBlock() {

    /**
     * A null list from the payload becomes an empty array, so hasPartners is then false instead of
     * construction failing.
     */
    private val partners = block.financialPartnersSponsorsProduct.financialPartners()?.map {
        FinancialPartnerModel(it)
    }?.toTypedArray().orEmpty()

    private val sponsors = block.financialPartnersSponsorsProduct.sponsors()?.map {
        SponsorPresenter(it)
    }?.toTypedArray().orEmpty()

    private val partnersTitle = StyledLabel(
        i18n.translateLabel(TranslationKeys.PRODUCT_FINANCIALPARTNERS_TITLE),
        TextKeys.productSponsorsTitle
    )
    private val sponsorsTitle = StyledLabel(
        i18n.translateLabel(TranslationKeys.PRODUCT_SPONSORS_TITLE),
        TextKeys.productSponsorsTitle
    )

    private val hasPartners = partners.isNotEmpty()

    private val hasSponsors = sponsors.isNotEmpty()

    private val meta = ContentTypeResolver.resolve(block.typeName)

    override val action: TypedContent
        get() = meta
}
