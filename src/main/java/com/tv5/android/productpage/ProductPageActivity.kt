/*
 * Hosts the product page: it binds a shared AppViewModel to the layout, routes navigation through
 * an AppNavigator, and loads the product page navigation graph with arguments built from the
 * launching intent. A new intent rebuilds the graph with fresh arguments, so the same activity can
 * show another product. The page tracker is registered when fragments resume and unregistered on
 * pause.
 */
package com.tv5.android.productpage

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.activity.viewModels
import app.core.AppViewModel
import app.core.AppNavigator
import binding.LifecycleOwnerWrapper
import common.AppLifecycleObserver as PageTracker
import ca.tv5.video.R
import app.ui.binding2.MetaBannerBinding

class ProductPageActivity : AppCompatActivity() {

    lateinit var bindings : MetaBannerBinding

    private lateinit var navController: NavController

    /**
     * Activity-scoped, so it survives configuration changes along with its router.
     */
    private val viewModel by viewModels<AppViewModel>()

    private val pageTracker = PageTracker()

    override fun onResumeFragments() {
        super.onResumeFragments()
        pageTracker.register(viewModel.router())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.router().navigators().setDelegate(AppNavigator(this, this))

        bindings = DataBindingUtil.setContentView(this, R.layout.activity_product_page)
        bindings.lifecycleOwner = this
        // The lifecycle wrapper goes in as the viewModel variable, while the AppViewModel goes in
        // as metaInfo.
        bindings.setViewModel(LifecycleOwnerWrapper(this))
        bindings.setMetaInfo(viewModel)

        navController = this.findNavController(R.id.nav_host_fragment)
        // buildArguments copies the intent extras into the graph's start arguments.
        navController.setGraph(R.navigation.product_page_navigation_graph, ProductPageFragment.buildArguments(intent))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent leaves the current page as it is.
        if (intent != null) {
            navController = this.findNavController(R.id.nav_host_fragment)
            navController.setGraph(R.navigation.product_page_navigation_graph, ProductPageFragment.buildArguments(intent))
        }
    }

    override fun onPause() {
        super.onPause()
        pageTracker.unregister(this)
    }
}
