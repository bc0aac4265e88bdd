package app.product.similar

/**
 * The home page's blocks.
 */
interface HomepageContract : FetchPageBlocksUseCase
