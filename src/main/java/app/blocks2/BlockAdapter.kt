/*
 * Shows a list of block view models in a RecyclerView and picks each item's layout from its block
 * content type. The adapter passes ItemDiffCallback, the lifecycle owner and LayoutResolver to
 * BindingListAdapter. LayoutResolver maps a view model to a layout resource id. An unknown type
 * gets an unsupported-item layout and an error log.
 */
package app.blocks2

import android.util.Log
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import app.content.model.BlockItemViewModel
import app.content.model.PlaylistModel
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.recycler.BindingListAdapter
import app.recycler.ItemDiffCallback

import ca.tv5.video.R

/**
 * Adapter for lists of [BlockItemViewModel].
 */
class BlockAdapter(lifecycleOwner: LifecycleOwner):
    BindingListAdapter<BlockItemViewModel>(10, 11, lifecycleOwner, ItemDiffCallback(), LayoutResolver) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    companion object

    /**
     * This is the layout function handed to the base adapter. It takes one view model and returns
     * a layout resource id.
     */
    private object LayoutResolver: Function1<BlockItemViewModel,Int> {
        override fun invoke(viewModel: BlockItemViewModel): Int {
            // Most branches match on contentType alone. Only the strip-like group also checks the
            // view model's runtime class.
            return when(viewModel.contentType) {
                BlockContentTypes.channelsStripContent -> R.layout.item_channels_strip_content
                // products and sets
                BlockContentTypes.channelBannerContent -> R.layout.item_channel_page_header
                BlockContentTypes.productBannerContent -> R.layout.item_product_header
                BlockContentTypes.productSetBannerContent -> R.layout.item_theme_page_header
                BlockContentTypes.promotionalBannerContent -> R.layout.item_promotional_banners_content
                BlockContentTypes.promotionalBannerStrip -> R.layout.item_promotional_banner_content
                BlockContentTypes.productSetGridContent -> R.layout.item_product_set_grid_content
                // All strip-like and grouped types share one branch. A PlaylistModel gets the
                // promotional strip layout and any other view model gets the plain strip layout.
                // For example, a stripContent item that is a PlaylistModel gets
                // item_strip_promotional_content, and a plain one gets item_strip_content.
                BlockContentTypes.stripContent,
                BlockContentTypes.biographyGroup,
                BlockContentTypes.searchEpisodesResultsContent,
                BlockContentTypes.searchProductSetsResultsContent,
                BlockContentTypes.searchRootProductsResultsContent,
                BlockContentTypes.extrasGroup,
                BlockContentTypes.productSetListContent -> {
                    if (viewModel is PlaylistModel) {
                        R.layout.item_strip_promotional_content
                    } else {
                        R.layout.item_strip_content
                    }
                }
                BlockContentTypes.productTagsContent -> R.layout.item_tags_content
                BlockContentTypes.productPlayableProductsStripContent -> R.layout.item_playable_products_strip_content
                BlockContentTypes.productAdditionalInformationContent -> R.layout.item_additional_information_content
                BlockContentTypes.productFinancialPartnersSponsorsContent -> R.layout.item_financial_partners_sponsors_content

                // search
                BlockContentTypes.searchOtherResultsContent -> R.layout.item_other_search_result

                BlockContentTypes.productLearningActivitiesContent -> R.layout.item_learning_activities_content
                BlockContentTypes.createAccountTeaserStripContent -> R.layout.item_create_account_teaser_content
                BlockContentTypes.adsContent -> R.layout.item_ads_content

                else -> {
                    // An unknown type is logged with its name and drawn with item_unsupported
                    // rather than throwing. A new block type therefore shows as unsupported until
                    // it gets its own branch.
                    Log.e("BlockItemViewModelAdapter", "Unsupported block type : ${viewModel.contentType.name}")
                    R.layout.item_unsupported
                }
            }
        }
    }
}
