/*
 * Exposes a financial partner's URL as name and its image, when present, as ImageDetails.
 */
package app.product.blocks

import com.tv5.common.models.products.FinancialPartner
import app.model.ImageDetails

class FinancialPartnerModel(financialPartner: FinancialPartner) {
    val name = financialPartner.getUrl()
    val logo: ImageDetails? = financialPartner.getImage()?.let(::ImageDetails)
}
