/*
 * Builds a one-entry context menu for a viewed product whose translated hide option, when
 * triggered, asks the use case to dismiss that product.
 */
package ui.contextmenu

import actions.ActionHandler
import app.poster.ImageAsset
import app.product.similar.DismissViewedProductUseCase
import app.translations.TranslationKeys
import app.strings.StringResolver2

class DismissViewedProductMenu(
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    productId: String
) : ContextualMenuViewModel {

    /**
     * The label is translated once, when the menu is built; the action lambda captures the use
     * case and productId for when it runs.
     */
    override val options: List<ContextualMenuOption> = listOf(
        ContextualMenuOption(
            text = StringResolver2.translator.translate(
                TranslationKeys.USER_VIEWED_PRODUCT_DISMISS_BUTTON
            ),
            icon = ImageAsset.HIDE_ICON,
            action = ActionHandler { dismissViewedProductUseCase.dismiss(productId) }
        )
    )
}
