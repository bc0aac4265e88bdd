package app.promo.ui

import ca.tv5.video.R

/**
 * Card presenter of the TV home's promotional banner row (AdapterListRow): one banner per card.
 */
class PageIds : ThemedTilePresenter2(R.layout.item_promotional_banner_content)
