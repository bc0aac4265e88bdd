package app.promo.model

/**
 * A page block that spans the whole width of the page: the page headers and banners.
 */
abstract class BlockItem : ContentBlock(true)
