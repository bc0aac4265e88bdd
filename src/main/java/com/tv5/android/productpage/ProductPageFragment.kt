/*
 * Shows one product page as a list of blocks. Navigation arguments give the slug, season, episode,
 * recommendation flag and routes, which feed a factory that builds the shared
 * ProductInfoViewModel. On create it sets a navigator for the page state. On view creation it
 * refreshes the data, may scroll toward the recommendations, and waits on the app rating use case
 * to show an appreciation dialog. On destroy the navigator is swapped for a no-op one.
 */
package com.tv5.android.productpage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.navigation.ProductPageNavigationInfo
import app.navigation.ThemePageNavigationInfo
import com.tv5.android.MainActivity
import app.navigation.route.toNavigationRoutes
import com.tv5.android.deeplink.routes.AndroidNavigationRoute
import app.core.AppNavigator
import app.core.NoOpNavigationListener
import app.analytics2.ViewModelResumeObserver
import binding.LifecycleOwnerWrapper
import app.blocks2.BlockAdapter
import app.layout.LayoutConfiguration
import app.layout.OffsetItemDecoration
import app.layout.OffsetStrategy
import app.layout.Direction
import app.productpage.ProductInfoViewModel
import app.productpage.ProductPageFragmentArgs
import app.productpage.NavigationViewModelFactory
import app.ui.binding2.ProductPageBinding
import ca.tv5.video.R
import app.core.AppComponentHolder
import app.taldenix.TaldeNixCoordinator
import deferred.filter
import deferred.observeFlow
import deferred.takeFirst

class ProductPageFragment : Fragment() {

    private val pageViewModel by navArgs<ProductPageFragmentArgs>()
    private var binding: ProductPageBinding? = null
    private val slug by lazy { pageViewModel.slug }
    /**
     * buildArguments stores -1 when the intent has no episode, so any negative value becomes null
     * here; season works the same way.
     */
    private val episode by lazy { pageViewModel.episode.takeUnless { it < 0 } }
    private val season by lazy { pageViewModel.season.takeUnless { it < 0 } }
    private val recommendationEnabled by lazy { pageViewModel.showRecommendation }
    /**
     * Stays null when no routes were passed.
     */
    private val routes by lazy { pageViewModel.routes?.toList()?.toNavigationRoutes() }

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val productViewModel by lazy {
        NavigationViewModelFactory(
                requireActivity().application,
                ProductPageNavigationInfo(collectionSlug = slug, season = season, episode = episode),
                routes
        )
    }

    /**
     * viewModels uses the factory only when no ProductInfoViewModel exists yet for this fragment.
     */
    private val sharedViewModel: ProductInfoViewModel by viewModels {
        productViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page state navigation goes through this delegate until onDestroy replaces it.
        sharedViewModel.getProductViewModel().pageState.setDelegate(object : AppNavigator(requireActivity(), this) {
            // A tag opens the search screen on that tag: MainActivity takes request code 1 to its
            // search_tag action, with the extras as the search's arguments.
            override fun onDataLoaded(themePageNavigationInfo: ThemePageNavigationInfo, source: Any?) {
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the back stack,
                // removing the activities above it, instead of starting a new instance.
                startActivity(Intent(requireContext(), MainActivity::class.java)
                    .putExtra("EXTRA_REQUEST_CODE", 1)
                    .putExtra("EXTRA_KEYWORDS", themePageNavigationInfo.slug)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ProductPageBinding.inflate(layoutInflater, container, false).apply {
            // Uses the view lifecycle rather than the fragment's, so bindings stop when the view
            // is destroyed.
            lifecycleOwner = this@ProductPageFragment.viewLifecycleOwner
            setItemHandler(LifecycleOwnerWrapper(this@ProductPageFragment.viewLifecycleOwner))
            setProductHandler(sharedViewModel)
            recyclerView.also { recyclerView ->
                recyclerView.adapter = BlockAdapter(viewLifecycleOwner)
                val offset = this@ProductPageFragment.resources.getDimensionPixelSize(R.dimen.default_padding)
                // Offsets go between items from top to bottom, with none applied to the first and
                // last item.
                val configuration = LayoutConfiguration(Direction.TOP_BOTTOM, OffsetStrategy.SKIP_FIRST_AND_LAST)
                recyclerView.addItemDecoration(OffsetItemDecoration(offset, configuration))
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        // Replaces the navigator set in onCreate, so the view model no longer holds this fragment.
        sharedViewModel.getProductViewModel().pageState.setDelegate(NoOpNavigationListener)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After recreation this flag stops the delayed scroll from running again.
        outState.putBoolean("STATE_RECOMMENDATION_ANIM", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(sharedViewModel.getProductViewModel()))
        // The first creation has no saved state, so animEnabled is false.
        val animEnabled = savedInstanceState?.getBoolean("STATE_RECOMMENDATION_ANIM") ?: false
        if (recommendationEnabled && !animEnabled) {
            // Example: with recommendations on and no saved state, one scroll runs after 1000 ms;
            // after a rotation the saved flag is true and no scroll runs.
            view.postDelayed({ this.relayoutRecycler() }, 1000L)
        }
        sharedViewModel.getProductViewModel().onRefresh()
        // From the fourth video viewed, the app-rating prompt opens over the product page.
        val rating = AppComponentHolder.component.appRatingUseCase
        val pageState = sharedViewModel.getProductViewModel().pageState
        // Only true values pass the filter, and takeFirst limits the dialog to the first of them
        // for this view.
        rating.shouldDisplay.filter { it }.takeFirst().observeFlow(viewLifecycleOwner) {
            pageState.onErrorShown(TaldeNixCoordinator(rating, AppComponentHolder.component.presenterFactory.createSubscriptionState(), pageState).createAppreciationDialog())
        }
    }

    // Smoothly scrolls the list towards its last item
    private fun relayoutRecycler() {
        // Any missing piece ends the method silently, for example when the view is already gone by
        // the time the delayed call runs.
        val binder = binding ?: return
        val recycler = binder.recyclerView ?: return
        val adapter = recycler.adapter ?: return
        val layout = recycler.layoutManager ?: return
        layout.smoothScrollToPosition(recycler, null, adapter.itemCount)
    }

    companion object {

        /**
         * Copies the launch intent's extras into the graph arguments, using -1 for a missing
         * episode or season and false for a missing recommendation flag. Routes become an array,
         * or null when absent.
         */
        fun buildArguments(intent: Intent): Bundle {
            return Bundle().apply {
                putString("EXTRA_SLUG", intent.getStringExtra("EXTRA_SLUG"))
                putInt("EXTRA_EPISODE", intent.getIntExtra("EXTRA_EPISODE", -1))
                putInt("EXTRA_SEASON", intent.getIntExtra("EXTRA_SEASON", -1))
                putBoolean("EXTRA_SHOW_RECOMMENDATION", intent.getBooleanExtra("EXTRA_SHOW_RECOMMENDATION", false))
                putParcelableArray("EXTRA_ROUTES", intent.getParcelableArrayListExtra<AndroidNavigationRoute>("EXTRA_ROUTES")?.toTypedArray())
            }
        }
    }
}
