/*
 * Shows a channel page as a Leanback browse screen. The slug from the fragment arguments builds
 * the view model, whose content rows fill the adapter and release the entrance transition prepared
 * in onCreate. Header and list rows are both shown by fragments from ChannelPageFragmentFactory.
 * While the fragment is started, the first item's image, sized to the display, is loaded by
 * Picasso into the background manager, and onStop drops those observers and cancels the request.
 * Selecting rows fades the scale frame background between the header row and the other rows, and
 * the headers-shown state is published and saved across recreation.
 */
package channelpage

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Row
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ViewModelResumeObserver
import app.channelpage.ChannelPageViewModel
import app.channelpage.ChannelPageViewModelFactory
import app.channelpage.rows.ChannelHeaderRow
import app.navigation.ChannelPageNavigationInfo
import app.promo.ui.AlphaCardPresenter
import app.promo.ui.RowPresenterSelector
import app.tv.navigation.BackgroundManagerTarget
import app.tv.navigation.NavigationHandler
import app.tv.navigation.createRow
import binding.HeightSize
import binding.WidthSize
import ca.tv5.video.R
import com.squareup.picasso.Picasso
import deferred.Publishers
import deferred.toLiveData

class ChannelPageBrowseFragment : BrowseSupportFragment() {

    private lateinit var channelPageViewModel: ChannelPageViewModel

    /**
     * Built lazily on first use in onCreateView. A missing arguments bundle throws in
     * requireArguments, and a missing EXTRA_SLUG throws at the !!.
     */
    private val viewModelFactory: ChannelPageViewModelFactory by lazy {
        val slug = requireArguments().getString("EXTRA_SLUG")
        ChannelPageViewModelFactory(requireActivity().application, ChannelPageNavigationInfo(slug!!))
    }

    private val browseHelper: BackgroundManagerTarget by lazy {
        BackgroundManagerTarget(androidx.leanback.app.BackgroundManager.getInstance(requireActivity()))
    }

    /**
     * Read once from the default display; its pixel width and height size every background image
     * request.
     */
    private val displayMetrics: DisplayMetrics by lazy {
        DisplayMetrics().apply {
            requireActivity().windowManager.defaultDisplay.getMetrics(this)
        }
    }

    /**
     * Starts as true. onActivityCreated overwrites it with the saved value, which is null on a
     * first launch because the bundle is null, and then with the result of each finished headers
     * transition.
     */
    private val headersShown = Publishers.just<Boolean?>(true)
    /**
     * Holds the image LiveData for the current first item, so it can be unobserved when the item
     * changes or the fragment stops.
     */
    private var backgroundImage: LiveData<*>? = null

    private val rowsAdapter: androidx.leanback.widget.ArrayObjectAdapter by lazy {
        androidx.leanback.widget.ArrayObjectAdapter(
            RowPresenterSelector(requireContext())
        )
    }

    // Fades the background when moving onto or away from the header row; returns the new banner state.
    private fun updateTransition(
        view: View,
        isBannerRow: Boolean,
        viewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?, row: Row?
    ): Boolean {
        // Without a TransitionDrawable background, the banner state stays as it was. Example:
        // moving from the header row (isBannerRow true) to a ListRow starts the 500 ms fade and
        // returns false, and moving back reverses it and returns true. Moving between rows of the
        // same kind changes nothing.
        return (view.findViewById<View>(R.id.scale_frame).background as? TransitionDrawable)
            ?.let { transitionDrawable ->
                when (row) {
                    is ChannelHeaderRow -> {
                        if (!isBannerRow) {
                            transitionDrawable.reverseTransition(500)
                        }
                        true
                    }
                    else -> {
                        if (isBannerRow) {
                            transitionDrawable.startTransition(500)
                        }
                        false
                    }
                }
            } ?: isBannerRow
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        enableMainFragmentScaling(false)
        setAdapter(rowsAdapter)
        setHeaderPresenterSelector(ClassPresenterSelector().addClassPresenter(Row::class.java, AlphaCardPresenter(
            R.layout.item_home_header
        )))

        (ChannelPageFragmentFactory()).also {
            getMainFragmentRegistry().registerFragment(ChannelHeaderRow::class.java, it)
            getMainFragmentRegistry().registerFragment(ListRow::class.java, it)
        }

        headersShown.setValue(bundle?.getBoolean("IS_SHOWING_HEADERS_KEY"))
        setBrowseTransitionListener(object : BrowseSupportFragment.BrowseTransitionListener() {
            override fun onHeadersTransitionStop(z: Boolean) {
                super.onHeadersTransitionStop(z)
                headersShown.setValue(z)
            }
        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This is paired with startEntranceTransition in the contentData observer, so the entrance
        // animation waits until the first rows arrive.
        prepareEntranceTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View? = super.onCreateView(inflater, container, savedInstanceState)
        root?.findViewById<View>(R.id.scale_frame)?.setBackgroundResource(
            R.drawable.home_tv_background
        )
        // channelPageViewModel is lateinit and set here, so onStart and onViewCreated must run after onCreateView.
        channelPageViewModel = ViewModelProvider(this, viewModelFactory).get(ChannelPageViewModel::class.java)

        channelPageViewModel.component.screen.setDelegate(
            NavigationHandler(requireActivity()))

        channelPageViewModel.contentData.observe(viewLifecycleOwner) {
            // Each (title, item) pair is flipped to (item, title) for createRow, and pairs for
            // which createRow returns null are dropped. A null diff callback makes the adapter
            // replace all of its items.
            rowsAdapter.setItems(it.mapNotNull { (title, item) -> (item to title).createRow() }, null)
            startEntranceTransition()
        }

        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Same key onActivityCreated reads back on recreation.
        outState.putBoolean("IS_SHOWING_HEADERS_KEY", isShowingHeaders())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the content reloads each time the screen becomes visible again.
        channelPageViewModel.component.reload()
        channelPageViewModel.firstItem.observe(viewLifecycleOwner) { textStyles ->
            // Only the latest item's image is observed.
            backgroundImage?.removeObservers(viewLifecycleOwner)
            backgroundImage = textStyles.createFlow(
                    WidthSize(displayMetrics.widthPixels),
                    HeightSize(displayMetrics.heightPixels)
                ).toLiveData().apply {
                    observe(viewLifecycleOwner) { imageFlow ->
                        imageFlow.url?.let { url ->
                            Picasso
                                .get()
                                .load(url)
                                .into(browseHelper)
                        }
                    }
                }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes the observer added in onStart; without this, each restart would register one
        // more observer on the same viewLifecycleOwner.
        channelPageViewModel.firstItem.removeObservers(viewLifecycleOwner)
        backgroundImage?.removeObservers(viewLifecycleOwner)
        backgroundImage = null
        // Cancels any pending image load into browseHelper, so a late result cannot set the
        // background after the fragment has stopped.
        Picasso
            .get()
            .cancelRequest(browseHelper)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(channelPageViewModel.component))
        // Records whether the last selected row was the header row. Because it starts as true, the
        // first selection of any other row starts the fade.
        var isBannerRow = true
        setOnItemViewSelectedListener { viewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row? ->
            isBannerRow = updateTransition(view, isBannerRow, viewHolder, item, rowViewHolder, row)
        }
    }
}
