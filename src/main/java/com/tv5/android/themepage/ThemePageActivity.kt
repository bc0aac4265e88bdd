/*
 * Shows a theme page for the slug carried in the launching intent. onCreate gets the shared
 * AppViewModel and a ThemePageViewModel built from that slug and an optional channel slug. It
 * points both the router's navigators and the repository's scope at one AppNavigator. It then
 * inflates the data-bound layout, hands it both view models, and sets up the list with a
 * BlockAdapter and item spacing. The tracker is registered with the router in onResumeFragments
 * and unregistered in onPause, so it is active only while the activity is in the foreground.
 */
package com.tv5.android.themepage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ViewModelResumeObserver
import binding.LifecycleOwnerWrapper
import app.blocks2.BlockAdapter
import ca.tv5.video.R
import app.core.AppNavigator
import app.core.AppViewModel
import app.layout.Direction
import app.layout.LayoutConfiguration
import app.layout.OffsetItemDecoration
import app.layout.OffsetStrategy
import app.navigation.ThemePageNavigationInfo
import themepage.ThemePageViewModel
import themepage.ThemePageViewModelFactory
import common.AppLifecycleObserver as Tracker
import app.ui.binding2.BaseBannerBinding

class ThemePageActivity : AppCompatActivity() {
    private lateinit var appViewModel: AppViewModel
    private lateinit var themePageViewModel: ThemePageViewModel
    private lateinit var bindings: BaseBannerBinding
    private val slug by lazy { intent.getStringExtra("EXTRA_SLUG") }
    private val channelSlug by lazy { intent.getStringExtra("EXTRA_CHANNEL_SLUG") }
    /**
     * The launching intent must carry EXTRA_SLUG; otherwise slug!! throws when onCreate first
     * touches the factory.
     */
    private val viewModelFactory by lazy { ThemePageViewModelFactory(application, ThemePageNavigationInfo(slug!!, channelSlug)) }
    private val itemDecoration by lazy {
        // Null only when resources is null, and then onCreate adds no decoration.
        resources?.getDimensionPixelSize(R.dimen.strip_items_padding)?.let {
            OffsetItemDecoration(
                it,
                LayoutConfiguration(Direction.TOP_BOTTOM, OffsetStrategy.SKIP_FIRST_AND_LAST)
            )
        }
    }
    private val tracker = Tracker()

    override fun onResumeFragments() {
        super.onResumeFragments()
        tracker.register(this.appViewModel.router())
    }

    override fun onPause() {
        super.onPause()
        tracker.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)

        val navigator = AppNavigator(this, this)
        appViewModel.router()
            .navigators()
            .setDelegate(navigator)

        // The factory is lazy, so the intent extras are read only here, after the activity has its
        // intent.
        themePageViewModel = ViewModelProvider(this, viewModelFactory).get(ThemePageViewModel::class.java)
        themePageViewModel.repository
            .scope
            .setDelegate(navigator)

        // The cast throws if the binding generated for activity_theme_page is not a
        // BaseBannerBinding.
        bindings = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_theme_page) as BaseBannerBinding
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        bindings.setLifecycleOwner(this)
        bindings.setCallbacks(LifecycleOwnerWrapper(this))
        bindings.setThemePageViewModel(themePageViewModel)
        bindings.setAppViewModel(appViewModel)
        bindings.list.adapter = BlockAdapter(this)
        itemDecoration?.let {
            bindings.list.addItemDecoration(it)
        }

        // The observer is tied to this activity's lifecycle, so it follows each resume and pause
        // for the repository.
        lifecycle.addObserver(ViewModelResumeObserver(themePageViewModel.repository))
    }
}
