/*
 * Binds the shared page pipeline to the homepage repository, using the home page type as the
 * context for every created block.
 */
package app.account3

import app.blocks.BlockFactory
import app.data.ShareRepositoryContract
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.product.similar.HomepageContract

class HomepageUseCase(
    homepageRepository: ShareRepositoryContract,
    presenterFactory: BlockFactory
) : PageUseCase(homepageRepository, presenterFactory, PageTypes.homePage), HomepageContract
