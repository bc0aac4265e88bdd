/*
 * Maps one block view model, paired with an optional header title, to a Leanback Row chosen by the
 * model's runtime type, and maps a list of such pairs to rows in input order. Content and
 * product-set blocks get an ArrayObjectAdapter filled with their items; program data becomes a
 * details row with button actions; channel, page and detail models are wrapped with a header or a
 * one-card adapter. The when checks types in order, so a model matching several branches takes the
 * first.
 */
package app.tv.navigation

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import app.channel.ChannelBanner as ChannelItem
import app.channelpage.rows.AdapterListRow
import app.channelpage.rows.CardListRow
import app.channelpage.rows.ChannelHeaderRow
import app.channelpage.rows.ContentListRow
import app.channelpage.rows.ExtraListRow
import app.channelpage.rows.PromotionHeaderRow
import app.channelpage.rows.ViewModelListRow
import app.content.model.BlockItemViewModel
import app.content.model.ContentDetails
import app.content.model.ContentItem
import app.content.model.DetailModel
import app.content.model.PageContent
import app.content.model.PlaylistModel
import app.content.model.ProductContent
import app.content.model.ProductSetModel
import app.content.model.ProgramData
import app.navigation4.ButtonPresenterSelector
import app.navigation4.ButtonType
import app.navigation4.ButtonViewModelAction
import app.promo.ui.ThemedTilePresenter
import app.promo.ui.ThemedTilePresenter2
import app.strip.StripThemes
import strings.StringResolver
import app.translations.TranslationKeys
import ca.tv5.video.R

// Returns null for blocks that have nothing to show as a TV row.
fun Pair<BlockItemViewModel, String?>.createRow(): Row? =
    when (val viewModel = first) {
        is ChannelItem -> {
            // The pair's second value becomes the header name as given, null included.
            ChannelHeaderRow(HeaderItem(second), viewModel)
        }

        is ContentItem -> {
            // Product-set themed content and empty item lists give no row; a ContentItem with zero
            // items returns null and createRows drops it.
            if (viewModel.metadata != StripThemes.productSet && viewModel.items.isNotEmpty()) {
                val presenter = ThemedTilePresenter(viewModel.metadata)
                val adapter = ArrayObjectAdapter(
                    presenter
                )
                for (item in (viewModel.items)) {
                    adapter.add(item)
                }
                // Subtypes are tested in order, so a model that is both ProductContent and
                // PlaylistModel becomes an ExtraListRow.
                when (viewModel) {
                    is ContentDetails -> {
                        // The header text comes from a translation key, not from the pair's title;
                        // the PageContent branch does the same with another key.
                        PromotionHeaderRow(
                            HeaderItem(
                                StringResolver.DefaultStrings.resolve(
                                    TranslationKeys.MENU_HOME_CHANNELS
                                )
                            ),
                            viewModel
                        )
                    }

                    is ProductContent -> {
                        val header = HeaderItem(second)
                        header.contentDescription = "products_playable_strip"
                        val actionModel = viewModel.action
                        // Only this branch passes the model's action on to the row.
                        ExtraListRow(header, adapter, viewModel, actionModel)
                    }

                    is PlaylistModel -> {
                        ViewModelListRow(HeaderItem(second), adapter, viewModel)
                    }

                    else -> {
                        ExtraListRow(HeaderItem(second), adapter, viewModel)
                    }
                }
            } else {
                null
            }
        }

        is PageContent -> {
            AdapterListRow(
                HeaderItem(
                    StringResolver.DefaultStrings.resolve(
                        TranslationKeys.MENU_HOME_LABEL
                    )
                ),
                viewModel
            )
        }

        is ProgramData -> {
            // Each button appears only when the model has its action. Button order is PLAY,
            // SEASONS, FAVORITE.
            val row = DetailsOverviewRow(first)
            val adapter = ArrayObjectAdapter(
                ButtonPresenterSelector()
            )
            val playAction = viewModel.leftButton
            // With only leftButton and favoriteAction set, the row shows PLAY then FAVORITE; with
            // none set, its actions adapter stays empty.
            playAction?.let { adapter.add(ButtonViewModelAction(ButtonType.PLAY, it)) }
            val seasonsAction = viewModel.seasonsAction
            seasonsAction?.let { adapter.add(ButtonViewModelAction(ButtonType.SEASONS, it)) }
            viewModel.favoriteAction?.let { adapter.add(ButtonViewModelAction(ButtonType.FAVORITE, it)) }
            row.setActionsAdapter(adapter)
            row
        }

        is DetailModel -> {
            // The model itself is the single card, drawn with the additional-info layout.
            val presenter = ThemedTilePresenter2(R.layout.item_tv_additional_info)
            val adapter = ArrayObjectAdapter(presenter)
            adapter.add(viewModel)
            CardListRow(viewModel, adapter)
        }

        is ProductSetModel -> {
            if (viewModel.items.isNotEmpty()) {
                val presenter = ThemedTilePresenter2(R.layout.item_meta_image)
                val adapter = ArrayObjectAdapter(presenter)
                // Inserting at index 0 of a new adapter keeps the items in list order.
                adapter.addAll(
                    0,
                    viewModel.items
                )
                ContentListRow(viewModel, adapter)
            } else {
                null
            }
        }

        else -> null
    }

/**
 * Null rows are dropped, so the result can be shorter than the input: three pairs, one an empty
 * ContentItem, give two rows in their original order.
 */
fun List<Pair<BlockItemViewModel, String?>>.createRows(): List<Row> =
    mapNotNull { it.createRow() }
