/*
 * Shows a theme page as a leanback vertical grid under a custom title view. The fragment-scoped
 * ThemePageViewModel feeds everything: its blocks build the grid adapter, and its title,
 * description, header, summary and grid-content values are bound to the title view. An entrance
 * transition is prepared in onCreate, started when blocks first arrive, and only after it ends is
 * the background image loaded. The title view's layout sets the grid's top padding.
 */
package tv.themepage

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ViewModelResumeObserver
import app.navigation.ThemePageNavigationInfo
import app.productset.ProductSetContent
import app.promo.ui.StripPresenterSelector
import app.tv.navigation.NavigationHandler
import app.tv.navigation.TransitionBackgroundTarget
import binding.HeightSize
import binding.WidthSize
import ca.tv5.video.R
import com.squareup.picasso.Picasso
import com.tv5.android.tv.themepage.CustomTitleView
import deferred.map
import deferred.observeFlow
import deferred.skipDuplicates
import themepage.ThemePageViewModel
import themepage.ThemePageViewModelFactory

class ThemePageFragment : VerticalGridSupportFragment() {

    private lateinit var themePageViewModel: ThemePageViewModel

    /**
     * Keys match the extras written by navigateToThemePage.
     */
    private val slug by lazy { requireArguments().getString("EXTRA_SLUG") }
    private val channelSlug by lazy { requireArguments().getString("EXTRA_CHANNEL_SLUG") }

    /**
     * slug!! throws if the slug extra is missing; channelSlug may stay null.
     */
    private val viewModelFactory by lazy { ThemePageViewModelFactory(requireActivity().application, ThemePageNavigationInfo(slug!!, channelSlug)) }

    /**
     * Screen size is read once and later used to resolve the background image.
     */
    private val displayMetrics by lazy { DisplayMetrics().also(requireActivity().windowManager.defaultDisplay::getMetrics) }
    private var backgroundTarget: TransitionBackgroundTarget? = null
    /**
     * Created on first use from the current view and cached; onDestroyView clears the cache so a
     * later view gets a new target.
     */
    private val backgroundHelper: TransitionBackgroundTarget
        get() = backgroundTarget ?: TransitionBackgroundTarget(requireView().findViewById<View>(R.id.browse_grid_dock),
            requireContext(), R.color.theme_page_tv_background, R.drawable.theme_page_dim_background).also { backgroundTarget = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model outlives view re-creation.
        val themePageViewModel = ViewModelProvider(this, viewModelFactory).get(ThemePageViewModel::class.java)
        this.themePageViewModel = themePageViewModel
        themePageViewModel.repository.apply {
            scope.setDelegate(NavigationHandler(requireActivity()))
        }
        // Four columns; a ThemeVerticalGridPresenter is needed because onGridLayoutChange casts to
        // it.
        gridPresenter = ThemeVerticalGridPresenter(4, false).apply {
            numberOfColumns = 4 }
        // Held until startEntranceTransition is called from the blocks observer.
        prepareEntranceTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.setBackgroundResource(R.drawable.tv_theme_page_background)

        themePageViewModel.repository.blocks.skipDuplicates().observeFlow(viewLifecycleOwner) { (_, pageItems) ->
            val productsItem = pageItems.filterIsInstance<ProductSetContent>().firstOrNull() ?: return@observeFlow startEntranceTransition()
            val pageAdapter = ArrayObjectAdapter(StripPresenterSelector(productsItem.metadata))
            adapter = pageAdapter
            startEntranceTransition()
            // Each blocks emission creates a new adapter and a new inner observer; the identity
            // check stops observers from earlier emissions writing into the current adapter.
            productsItem.productItems.skipDuplicates().observeFlow(viewLifecycleOwner) { (_, productItems) ->
                (adapter as? ArrayObjectAdapter)?.takeIf { it === pageAdapter }?.let { arrayObjectAdapter ->
                    arrayObjectAdapter.setItems(productItems, null)
                }
            }
        }
        // Cast throws if the title view is not a CustomTitleView.
        val titleView = getTitleView() as CustomTitleView

        // Text goes to the fragment title; visibility is inverted into the hidden flag.
        themePageViewModel.title.observe(viewLifecycleOwner, FunctionObserver { title ->
            title.textFlow.observeFlow(viewLifecycleOwner, this::setTitle)
            title.isVisible().map { !it }.observeFlow(viewLifecycleOwner, titleView::setTitleHidden)
        })

        themePageViewModel.description.observe(viewLifecycleOwner, FunctionObserver { description ->
            description.textFlow.observeFlow(viewLifecycleOwner) {
                titleView.setDescription(it)
            }
        })

        // Throws on a null header item; the same holds for gridContent below.
        themePageViewModel.headerItem.observe(viewLifecycleOwner, FunctionObserver { headerItem ->
            titleView.bindLogo(headerItem!!, viewLifecycleOwner)
        })

        themePageViewModel.summary.observe(viewLifecycleOwner, FunctionObserver { (link, asLink) ->
            titleView.bindLinkImage(link, asLink, viewLifecycleOwner)
        })

        themePageViewModel.gridContent.observe(viewLifecycleOwner, FunctionObserver { gridContent ->
            titleView.bindFilterButton(gridContent!!, viewLifecycleOwner)
        })

        // Whenever the title view lays out, the grid is pushed down to start at the title view's
        // bottom edge.
        titleView.addOnLayoutChangeListener(this::onGridLayoutChange)

        progressBarManager.setRootView(view as ViewGroup)
        return view
    }

    /**
     * b is the title view's new bottom coordinate; other bounds are ignored.
     */
    private fun onGridLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, old_l: Int, old_t: Int, old_r: Int, old_b: Int) {
        (gridPresenter as? ThemeVerticalGridPresenter)?.apply { setTopPadding(b) }
    }

    override fun onDestroyView() {
        // The view still exists here, so the getter can build a target if none was made.
        Picasso.get().cancelRequest(backgroundHelper)
        backgroundTarget = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(themePageViewModel.repository))
    }

    override fun onEntranceTransitionEnd() {
        super.onEntranceTransitionEnd()
        // Links are resolved against the full screen pixel size; an emission with a null URL is
        // skipped.
        themePageViewModel.links.observe(viewLifecycleOwner, FunctionObserver { styles ->
            styles.resolve(WidthSize(displayMetrics.widthPixels), HeightSize(displayMetrics.heightPixels))
                .observeFlow(viewLifecycleOwner) { imageFlow ->
                    imageFlow.url?.let {
                        Picasso.get().load(it).into(backgroundHelper)
                    }
                }
        })
    }
}
