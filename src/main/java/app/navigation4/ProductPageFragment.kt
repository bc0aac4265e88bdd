/*
 * Shows a leanback details page for one product: the arguments feed a ProductInfoViewModel, whose
 * titled block sections become the rows of one shared ArrayObjectAdapter. Row 0 is taken as the
 * DetailsOverviewRow, and its poster comes from the logo flow, either through PosterTarget or as a
 * placeholder. Both paths end in startEntranceTransition, which onCreate prepared. Only after that
 * transition ends are the background banner and the title badge loaded. Selection changes fade the
 * root background and refresh the playable strip row, whose index is recorded while the rows are
 * built.
 */
package app.navigation4

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.Row
import androidx.lifecycle.ViewModelProvider

import app.analytics2.ViewModelResumeObserver
import app.channelpage.rows.ExtraListRow
import app.channelpage.rows.ProductsDescriptionRow
import app.content.model.ProductContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.navigation.ProductPageNavigationInfo
import app.productpage.NavigationViewModelFactory
import app.productpage.ProductInfoViewModel
import app.promo.ui.RowPresenterSelector
import app.tv.navigation.NavigationHandler
import app.tv.navigation.createRow
import app.tv.navigation.TransitionBackgroundTarget

import binding.toDrawable

import ca.tv5.video.R

import com.squareup.picasso.Picasso

import deferred.observeFlow
import deferred.skipDuplicates
import deferred.subscribeCancellable

import kotlin.math.max

import ui.ArtworkModel

class ProductPageFragment : DetailsSupportFragment() {

    private lateinit var productPageViewModel: ProductInfoViewModel

    /**
     * -1 means no playable strip row was added, and the selection listener checks for it before
     * replacing that row.
     */
    private var playableStripIndex: Int = -1

    /**
     * Needs a context, so it must first be read after attach; it is filled by the section observer
     * and set as the adapter in onActivityCreated.
     */
    private val rowAdapterProvider by lazy {
        ArrayObjectAdapter(RowPresenterSelector(requireContext()))
    }

    private val detailsArgs by lazy {
        val slug = arguments?.getString("EXTRA_SLUG").orEmpty()
        // Bundle.getInt returns 0 for a missing key, so only a stored negative value (or absent
        // arguments) gives null. For example, season -1 becomes null, while no season key gives 0.
        val season = arguments?.getInt("EXTRA_SEASON")?.takeIf { it >= 0 }
        val episode = arguments?.getInt("EXTRA_EPISODE")?.takeIf { it >= 0 }
        ProductPageNavigationInfo(slug, season, episode)
    }

    /**
     * Pixel sizes for the title badge request; the logo sizes below bound the overview poster
     * request.
     */
    private val titleIconMaxWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.lb_browse_title_icon_max_width) }
    private val titleIconHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.lb_browse_title_icon_height) }

    private val logoMaxWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.lb_details_v2_logo_max_width) }
    private val logoMaxHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.lb_details_v2_logo_max_height) }

    /**
     * Null until the first section emission; Picasso holds targets weakly, so this field keeps the
     * current one alive.
     */
    private var posterTarget: PosterTarget? = null

    /**
     * Lazy because it calls requireView; it is first read in onEntranceTransitionEnd or
     * onDestroyView, while the view exists.
     */
    private val backgroundView by lazy {
        TransitionBackgroundTarget(
            requireView().findViewById(R.id.details_background_view),
            requireContext(),
            R.color.lb_details_overview_bg_color,
            R.color.product_page_tv_background_layer
        )
    }

    /**
     * When there is no activity, the metrics stay unfilled but are still passed to
     * screenBannerFlow.
     */
    private val displayMetrics by lazy {
        DisplayMetrics().apply {
            activity?.windowManager?.defaultDisplay?.getMetrics(this)
        }
    }

    /**
     * Read from the activity intent, not the fragment arguments; an absent extra gives false.
     */
    private val showRecommendation by lazy {
        activity?.intent?.extras?.getBoolean(
            "EXTRA_SHOW_RECOMMENDATION"
        ) ?: false
    }

    /**
     * Casts the first item to ArtworkModel and records the index it lands at. For example, with 3
     * rows already in the list the index becomes 3. Empty items add nothing and leave the index as
     * it was.
     */
    private fun addPlayableStripRow(
        productContent: ProductContent,
        list: MutableList<Row>
    ) {
        if (productContent.items.isNotEmpty()) {
            val playableModel = productContent.items[0] as ArtworkModel
            playableStripIndex = list.size
            list.add(ProductsDescriptionRow(playableModel))
        }
    }

    /**
     * Posted to the grid so the replace runs after the current pass, and skipped while
     * RecyclerView is computing layout, since adapter changes then are rejected. A null grid does
     * nothing.
     */
    private fun scrollToPlayableStrip(playableModel: ArtworkModel) {
        rowsSupportFragment.verticalGridView?.apply {
            post {
                if (!isComputingLayout()) {
                    rowAdapterProvider.replace(playableStripIndex, ProductsDescriptionRow(playableModel))
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = rowAdapterProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productPageViewModel = ViewModelProvider(
            this,
            NavigationViewModelFactory(requireActivity().application, detailsArgs, null)
        ).get(ProductInfoViewModel::class.java)
        productPageViewModel.getProductViewModel().pageState.setDelegate(NavigationHandler(requireActivity()))
        // Holds the entrance transition until startEntranceTransition is called from the poster
        // path.
        prepareEntranceTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val detailsFrame = super.onCreateView(inflater, container, savedInstanceState)

        detailsFrame?.setBackgroundResource(R.drawable.tv_product_page_background)
        // This background is the one the selection listener casts to TransitionDrawable.
        detailsFrame?.findViewById<View>(R.id.details_fragment_root)
            ?.setBackgroundResource(R.drawable.product_page_dim_background)

        // Duplicate emissions are skipped; every other emission rebuilds all the rows and a new
        // poster subscription bound to that emission's scope.
        observeFlow(productPageViewModel.getProductViewModel().titledBlockSections
            .skipDuplicates(),
            viewLifecycleOwner) { (scope, items) ->
            val rows = ArrayList<Row>()
            for (item in items) {
                // The pair is swapped before createRow, and blocks that yield no row are dropped.
                val row = (item.second to item.first).createRow()
                if (row != null) {
                    rows.add(row)
                }
                // The playable strip row is inserted right after its block's own row.
                if (item.second.contentType == BlockContentTypes.productPlayableProductsStripContent) {
                    val blockItem = item.second
                    if (blockItem is ProductContent) {
                        addPlayableStripRow(blockItem, rows)
                    }
                }
            }

            rowAdapterProvider.setItems(rows, null)
            // Assumes row 0 is a DetailsOverviewRow; otherwise the cast throws.
            val detailsOverviewRow =
                rowAdapterProvider.get(0) as DetailsOverviewRow
            posterTarget = PosterTarget(this, detailsOverviewRow)
            // UI work is moved to the main thread with runOnUiThread; if there is no activity, the
            // URL is ignored.
            productPageViewModel.logoFlowForSize(logoMaxWidth, logoMaxHeight)
                .subscribeCancellable(scope) { url ->
                    activity?.runOnUiThread {
                        // A blank URL never reaches PosterTarget, so the placeholder is set and
                        // startEntranceTransition is called here directly.
                        if (url.isBlank()) {
                            detailsOverviewRow.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.detail_poster_placeholder
                                )
                            )
                            startEntranceTransition()
                        } else {
                            posterTarget?.let { Picasso.get().load(url).into(it) }
                        }
                    }
                }
        }

        progressBarManager.setRootView(detailsFrame as ViewGroup)
        return detailsFrame
    }

    override fun onDestroyView() {
        // Cancels pending background and poster loads before the view goes away.
        Picasso.get().cancelRequest(backgroundView)
        posterTarget?.let { Picasso.get().cancelRequest(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remembers whether the previous selection was the details row; it starts true because
        // that row is first.
        var isDetailRow = true
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(productPageViewModel.getProductViewModel()))
        // Refreshes the playable strip row and fades the dim background when leaving or returning to the details row
        setOnItemViewSelectedListener { _, item, _, row ->
            if (row is ExtraListRow && item is ArtworkModel && row.headerItem.contentDescription == "products_playable_strip" && playableStripIndex != -1) {
                scrollToPlayableStrip(item)
            }

            // Fades over 500 ms only on a change. Leaving the details row for a list row starts
            // the fade, returning reverses it, and moving between two list rows does nothing.
            view.findViewById<View>(R.id.details_fragment_root).background.also {
                (it as? TransitionDrawable)?.also {
                    when (row) {
                        is DetailsOverviewRow -> if (!isDetailRow) it.reverseTransition(500)
                        else -> if (isDetailRow) it.startTransition(500)
                    }
                }
            }

            isDetailRow = row is DetailsOverviewRow
        }
    }

    override fun onEntranceTransitionEnd() {
        // When isAdded() is false, nothing below runs, including the superclass call.
        if (!isAdded()) return

        super.onEntranceTransitionEnd()

        // Background banner loads start only after the entrance transition; blank URLs are
        // ignored.
        observeFlow(productPageViewModel.screenBannerFlow(displayMetrics),
            viewLifecycleOwner) { url ->
            url.takeIf { it.isNotBlank() }?.let {
                Picasso.get().load(it).into(backgroundView)
            }
        }
        observeFlow(
            productPageViewModel.bannerFlowForSize(
                titleIconMaxWidth,
                titleIconHeight
            ), viewLifecycleOwner
        ) {
            // A null banner leaves the current badge unchanged.
            it?.let {
                setBadgeDrawable(it.toDrawable(requireContext()))
            }
        }

        if (showRecommendation) {
            // After 1000 ms, selects the last row without smooth scrolling; max keeps an empty
            // adapter at 0. For example, size 5 gives position 4 and size 0 gives 0.
            view?.postDelayed(
                {
                    rowsSupportFragment.setSelectedPosition(
                        max(
                            0,
                            rowAdapterProvider.size() - 1
                        ), false
                    )
                },
                1000L
            )
        }
    }
}
