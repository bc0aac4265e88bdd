package channelpage

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.f_2
import androidx.leanback.widget.e1_2
import androidx.leanback.widget.i_2
import androidx.leanback.widget.k1_2
import androidx.leanback.widget.n0_2
import androidx.leanback.widget.n1_2
import androidx.lifecycle.v0_2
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
import com.squareup.picasso.t_2
import deferred.Publishers
import deferred.observeFlow

class ChannelPageBrowseFragment : f_2() {

    private lateinit var channelPageViewModel: ChannelPageViewModel

    private val viewModelFactory: ChannelPageViewModelFactory by lazy {
        // The bundle must carry EXTRA_SLUG; a missing value throws on slug!!.
        val slug = M1().getString("EXTRA_SLUG")
        ChannelPageViewModelFactory(L1().application, ChannelPageNavigationInfo(slug!!))
    }

    private val browseHelper: BackgroundManagerTarget by lazy {
        BackgroundManagerTarget(androidx.leanback.app.b_2.i(L1()))
    }

    /**
     * Read once; sizes the background image request to the full display.
     */
    private val displayMetrics: DisplayMetrics by lazy {
        DisplayMetrics().apply {
            L1().windowManager.defaultDisplay.getMetrics(this)
        }
    }

    private val headersShown = Publishers.just<Boolean?>(true)

    private val rowsAdapter: androidx.leanback.widget.d_2 by lazy {
        androidx.leanback.widget.d_2(
            RowPresenterSelector(N1())
        )
    }

    // Fades the background when moving onto or away from the header row; returns the new banner state.
    private fun updateTransition(
        view: View,
        isBannerRow: Boolean,
        viewHolder: e1_2.a_2?,
        item: Any?,
        rowViewHolder: n1_2.b_2?, row: k1_2?
    ): Boolean {
        // If the background is not a TransitionDrawable, the banner state is returned unchanged.
        return (view.findViewById<View>(R.id.scale_frame).background as? TransitionDrawable)
            ?.let { transitionDrawable ->
                when (row) {
                    is ChannelHeaderRow -> {
                        // Reverses only when arriving from a non-header row, so repeated header
                        // selections do not replay the 500 ms fade.
                        if (!isBannerRow) {
                            transitionDrawable.reverseTransition(500)
                        }
                        true
                    }
                    else -> {
                        // Starts the fade only when leaving the header row.
                        if (isBannerRow) {
                            transitionDrawable.startTransition(500)
                        }
                        false
                    }
                }
            } ?: isBannerRow
    }

    override fun C0(bundle: Bundle?) {
        super.C0(bundle)

        G2(false)
        U2(rowsAdapter)
        Y2(i_2().c(k1_2::class.java, AlphaCardPresenter(
            R.layout.item_home_header
        )))

        (ChannelPageFragmentFactory()).also {
            // One factory instance serves both row types.
            I2().b(ChannelHeaderRow::class.java, it)
            I2().b(n0_2::class.java, it)
        }

        // With no saved state this publishes null, replacing the initial true.
        headersShown.setValue(bundle?.getBoolean("IS_SHOWING_HEADERS_KEY"))
        V2(object : f_2.n_2() {
            override fun b(z: Boolean) {
                super.b(z)
                headersShown.setValue(z)
            }
        })
    }

    override fun I0(bundle: Bundle?) {
        super.I0(bundle)
        A2()
    }

    override fun M0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View? = super.M0(inflater, container, savedInstanceState)
        // updateTransition later reads this view's background.
        root?.findViewById<View>(R.id.scale_frame)?.setBackgroundResource(
            R.drawable.home_tv_background
        )
        // channelPageViewModel is lateinit and set here, so f1 and h1 must run after M0.
        channelPageViewModel = v0_2(this, viewModelFactory).a(ChannelPageViewModel::class.java)

        channelPageViewModel.component.navigator().delegate =
            NavigationHandler(L1())

        channelPageViewModel.contentData.f(m0()) {
            // Items that RowMapper cannot map to a row are dropped.
            rowsAdapter.y(it.mapNotNull { item -> item.createRow() }, null)
            C2()
        }

        return root
    }

    override fun e1(outState: Bundle) {
        // Same key C0 reads back on recreation.
        outState.putBoolean("IS_SHOWING_HEADERS_KEY", N2())
        super.e1(outState)
    }

    override fun f1() {
        super.f1()
        channelPageViewModel.component.start()
        // With no URL for the first item, no image is loaded.
        channelPageViewModel.firstItem.f(m0()) { textStyles ->
            textStyles.imageFlow(
                    WidthSize(displayMetrics.widthPixels),
                    HeightSize(displayMetrics.heightPixels)
                ).observeFlow(m0()) { imageFlow ->
                    imageFlow.getUrl()?.let { url ->
                        t_2
                            .h()
                            .l(url)
                            .e(browseHelper)
                    }
                }
        }
    }

    override fun g1() {
        super.g1()
        t_2
            .h()
            .c(browseHelper)
    }

    override fun h1(view: View, bundle: Bundle?) {
        super.h1(view, bundle)
        m0().C().a(ViewModelResumeObserver(channelPageViewModel.component))
        // Starts true to match the untransitioned background; the listener keeps it between
        // selections.
        var isBannerRow = true
        e3 { viewHolder: e1_2.a_2?, item: Any?, rowViewHolder: n1_2.b_2?, row: k1_2? ->
            isBannerRow = updateTransition(view, isBannerRow, viewHolder, item, rowViewHolder, row)
        }
    }
}
