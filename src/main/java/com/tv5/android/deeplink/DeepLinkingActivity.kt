/*
 * Receives VIEW intents and asks the deep link view model whether the link's scheme, host and path
 * pass. It then turns each load callback into a launch of the main screen. Every path ends in
 * launchRoute, which builds a route list, picks the TV or phone entry point and finishes this
 * activity.
 */
package com.tv5.android.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.caldenia.hasLeanback
import app.caldenia.isFireTv
import app.navigation.TermsController as NavigationRoute
import app.navigation.TermsPresenterEvents
import app.navigation.route.toAndroidNavigationRoute
import app.core.startMainActivityWithRoutes
import app.tv.navigation.launchMainWithRoutes
import deeplink.DeepLinkViewModel
import com.tv5.android.deeplink.routes.AndroidNavigationRoute

/**
 * Handles intents received through deep links.
 */
class DeepLinkingActivity : AppCompatActivity(), TermsPresenterEvents {

  /**
   * False when restored from saved state, so a recreated activity does not handle the same link
   * again; the value also stays in force for onNewIntent.
   */
  private var shouldHandleIntent: Boolean = true

  private val viewModel: DeepLinkViewModel by ViewModelLazy(
    viewModelClass = DeepLinkViewModel::class,
    storeProducer = DeepLinkingViewModelStore(this),
    factoryProducer = DeepLinkingDefaultFactory(this),
    extrasProducer = DeepLinkingCreationExtras(null, this)
  )

  /**
   * Checks an incoming deep link; a link that is not allowed opens the main screen.
   */
  private fun handleIntent(intent: Intent) {
    if (Intent.ACTION_VIEW == intent.action && shouldHandleIntent) {
      intent.data?.let { uri ->
        if (!viewModel.navigation.checkCredentials(
            uri.scheme,
            uri.host,
            uri.path
          )
        ) {
          dismiss(null)
        }
      }
    }
  }

  /**
   * The cause goes first when it is itself a route: onLoadError(a, b) with b a route yields [b,
   * a], while dismiss(null) yields an empty list.
   */
  private fun launchRoute(navigationRoute: NavigationRoute?, error: Any?) {
    val routes = ArrayList<AndroidNavigationRoute>()
    if (error is NavigationRoute) {
      routes.add(error.toAndroidNavigationRoute())
    }
    if (navigationRoute != null) {
      routes.add(navigationRoute.toAndroidNavigationRoute())
    }
    // Leanback or Fire TV devices use the TV launcher; all others use the phone one.
    if (hasLeanback || isFireTv) {
      launchMainWithRoutes(routes)
    } else {
      startMainActivityWithRoutes(routes)
    }
    finish()
  }

  override fun onLoadStart(navigationRoute: NavigationRoute, cause: Any?) {
    launchRoute(navigationRoute, cause)
  }

  override fun onLoadSuccess(navigationRoute: NavigationRoute, cause: Any?) {
    launchRoute(navigationRoute, cause)
  }

  override fun onLoadError(navigationRoute: NavigationRoute, cause: Any?) {
    launchRoute(navigationRoute, cause)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    shouldHandleIntent = savedInstanceState == null
    // Registers this activity for the load callbacks before the intent is checked, so a result
    // from the check reaches it.
    viewModel.navigation.getSettings().setListener(this)
    intent?.let { handleIntent(it) }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    viewModel.navigation.getSettings().setListener(this)
    intent?.let { handleIntent(it) }
  }

  fun dismiss(cause: Any?) {
    launchRoute(null, cause)
  }

  override fun onLoadCancel(navigationRoute: NavigationRoute, cause: Any?) = launchRoute(
    navigationRoute,
    cause
  )
}
