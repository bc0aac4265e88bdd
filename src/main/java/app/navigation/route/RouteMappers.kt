/*
 * Converts navigation states to parcelable Route objects and back. Going out, toRoute picks the
 * Route subclass from the concrete NavigationDefaults type and copies its fields property by
 * property. Coming in, toNavigationRoute reads the same properties from the wrapped Route and
 * builds a RouteNavigationAction with the matching navigation info. The list form drops any route
 * that cannot be mapped.
 */
package app.navigation.route

import android.util.Log
import app.navigation.ChannelPageNavigationInfo
import app.navigation.ErrorPageNavigationInfo
import app.navigation.NavigationDefaults
import app.navigation.ProductPageNavigationInfo
import app.navigation.RouteNavigationAction
import app.navigation.TermsController
import app.navigation.TermsDetails
import app.navigation.TermsHeaderBase
import app.navigation.TermsInfoBase
import app.navigation.TermsScreenBase
import app.navigation.VideoNavigationInfo
import com.tv5.android.deeplink.routes.AndroidNavigationRoute

/**
 * Wraps the controller's currentState as a Route for AndroidNavigationRoute.
 */
fun TermsController.toAndroidNavigationRoute() =
        AndroidNavigationRoute(currentState.toRoute())

fun TermsScreenBase.toChannelPageRoute() =
        ChannelPageRoute(title)

fun TermsHeaderBase.toErrorRoute() =
        ErrorRoute(subtitle)

fun TermsDetails.toVideoPageRoute() =
        VideoPageRoute(version, locale, url, versionCode)

/**
 * TermsInfoBase carries no flags, so a route rebuilt here always has showRecommendation and
 * fromDeeplink set to false.
 */
fun TermsInfoBase.toProductPageRoute() =
        ProductPageRoute(body, maxVersion, minVersion, false, false)

/**
 * This when has no else branch, so the compiler accepts it only if it covers every
 * NavigationDefaults subtype. The branches are checked top-down, so a value matching two of them
 * takes the first.
 */
fun NavigationDefaults.toRoute(): Route = when (this) {
    is TermsScreenBase -> toChannelPageRoute()
    is TermsDetails -> toVideoPageRoute()
    is TermsInfoBase -> toProductPageRoute()
    is TermsHeaderBase -> toErrorRoute()
}

/**
 * Each branch passes the route's values across in the same order, for example
 * ProductPageRoute("s", 2, 5) becomes ProductPageNavigationInfo("s", 2, 5).
 */
fun AndroidNavigationRoute.toNavigationRoute(): TermsController? = when (route) {
    is VideoPageRoute -> RouteNavigationAction(VideoNavigationInfo(
            (route as VideoPageRoute).version,
            (route as VideoPageRoute).locale,
            (route as VideoPageRoute).url,
            (route as VideoPageRoute).versionCode
    ))
    is ProductPageRoute -> RouteNavigationAction(ProductPageNavigationInfo(
            (route as ProductPageRoute).body,
            (route as ProductPageRoute).maxVersion,
            (route as ProductPageRoute).minVersion
    ))
    is ChannelPageRoute -> RouteNavigationAction(ChannelPageNavigationInfo(
            (route as ChannelPageRoute).title
    ))
    is ErrorRoute -> RouteNavigationAction(ErrorPageNavigationInfo(
            (route as ErrorRoute).subtitle
    ))
    else -> {
        // Any other Route type is logged and turned into null, which the list form then skips.
        Log.e("AndroidNavigationRoute", "Unsupported route $route")
        null
    }
}

/**
 * Works like mapNotNull: unsupported routes are dropped and order is kept, so three routes with
 * one unsupported type give two controllers.
 */
fun List<AndroidNavigationRoute>.toNavigationRoutes(): List<TermsController> =
        map { it.toNavigationRoute() }.filterNotNull()
