/*
 * Builds button models for partner links, each with the partner's label, a right-pointing
 * long-arrow icon pair and an optional caller hook, and maps image resources to their light
 * variants.
 */
package app.collection.ui

import app.mapping.applyLabel
import app.poster.ImageAsset
import app.product.blocks.ProductAdditionalInfoBlock.PartnerItem
import app.resource.Resource
import ui.style.Alignment
import actions.BannerAction
import we.ButtonModel

fun createLinkButton(
    partner: PartnerItem,
    onClick: ((ButtonModel) -> Unit)?
): ButtonModel =
    ButtonModel().apply {
        applyLabel(partner.nameLabel)
        arrowDirection = deferred.emptyDeferred(Alignment.RIGHT)
        arrowIcon = deferred.emptyDeferred(BannerAction(ImageAsset.LONG_ARROW_RIGHT, ImageAsset.LONG_ARROW_RIGHT_HIGHLIGHTED))
        // The hook runs last, on the fully set-up button, so callers can read or override any
        // field, as click wiring does.
        onClick?.let { it(this) }
    }

// Swaps an image asset for its "_LIGHT" counterpart; other resources are returned unchanged
fun Resource.lightVariantOf(): Resource =
    if (this is ImageAsset) ImageAsset.valueOf(this.name + "_LIGHT") else this
