/*
 * Dispatches navigation callbacks from several interfaces to nav-graph destinations, activities,
 * dialogs, popup menus and system intents, all hosted by one FragmentActivity. The object
 * registers itself as a lifecycle observer when built: onStart records the current cast session
 * and subscribes to session events, onStop unsubscribes and clears it, and the session callbacks
 * keep currentSession up to date in between. onScreenChanged reads that state, sending the video
 * to the remote media client when a session is live and starting the player activity otherwise.
 * Dialog callbacks first store a holder ViewModel in the activity under the model's id, then show
 * a dialog given that same id.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import auth2.AuthenticationInfo
import ca.tv5.video.R
import cancellation.CancellableScope
import app.channelpage.launch as launchChannelPage
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.tv5.android.player.PlayerActivity
import com.tv5.android.player.PlayerBindings
import com.tv5.android.ui.FavoriteButton
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppServices
import app.caldenia.ConfirmationViewModelHolder
import ui.contextmenu.ContextualMenuViewModel
import deferred.distinctUntilChanged
import deferred.filter
import deferred.subscribeCancellable
import deferred.toLiveData
import app.ui.model.ConfirmationDialogViewModel
import app.ui.model.DialogViewModel
import app.errorpage2.startErrorPage
import app.di.viewFactory
import app.loader.LoaderHolder
import com.google.android.gms.cast.MediaLoadOptions
import app.caldenia.ConfirmationViewModelFactory
import app.caldenia.DialogViewModelFactory
import app.caldenia.CaldeNiaFragment
import app.caldenia.show
import app.caldenia.showCaldeNia
import app.model.IdentityUtils
import androidx.navigation.Navigation as NavHostLookup
import app.navigation.TermsActionListener
import app.navigation.ChannelPageNavigationInfo
import app.navigation.EmailNavigationInfo
import app.navigation.ErrorPageNavigationInfo
import app.navigation.TermsViewCallbacks
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsCallback
import app.navigation.TermsStateListener
import app.navigation.TermsController
import app.navigation.ThemePageNavigationInfo
import app.navigation.VideoNavigationInfo
import com.google.android.gms.common.GoogleApiAvailability
import app.productpage.launch as launchProductPage
import app.productpage.ProductSummaryDialogFragment
import app.productpage.ProductViewModelFactory
import app.productpage.ViewModelHolder
import app.navigation.route.toAndroidNavigationRoute
import app.productpage2.ExtendedSummaryViewModel
import themepage.navigate as navigateToThemePage

/**
 * Routes navigation requests to Android screens, dialogs and intents,
 * and plays videos on the active cast session when there is one.
 */
open class AppNavigator(
    private val activity: FragmentActivity,
    val lifecycleOwner: LifecycleOwner
) : TermsViewCallbacks,
    TermsStateListener,
    TermsCallback,
    TermsActionListener,
    DefaultLifecycleObserver,
    SessionManagerListener<Session> {

    /**
     * Holds the Cast SessionManager, or null when Play services are unavailable or obtaining it
     * failed; every use goes through ?. so casting is skipped in that case.
     */
    private val castContext: SessionManager?
    private var currentSession: CastSession? = null
    /**
     * Scope of the latest cast load subscription; onScreenChanged cancels the previous scope
     * before creating a new one, so only the newest video's configuration reaches the remote
     * client.
     */
    private var castScope: CancellableScope? = null

    /**
     * Only a FavoriteButton is watched. The first session with a non-blank token clicks it again,
     * once (the session is given again each time the screen comes back). The observer is tied to lifecycleOwner.
     */
    private fun observeFavoriteClicks(button: Any?) {
        // Null or any other type returns without observing anything.
        if (button is FavoriteButton) {
            // Each call adds a new observer with its own FavoriteClickAction, so calling this
            // twice for the same button can click it twice.
            AppServices.instance.authenticationInfo
                .state
                .filter { !it.token.isBlank() }
                .toLiveData()
                .observe(lifecycleOwner, FavoriteClickAction(button))
        }
    }

    // A status of 0 means the services are available.
    private val castAvailable: Boolean by lazy {
        // Computed once, on first use in init; later changes in Play services status are not seen.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0
    }

    private fun isCastAvailable(): Boolean = castAvailable

    /**
     * The clicked flag belongs to one instance, so each observer clicks its button at most once.
     */
    private class FavoriteClickAction(
        private val button: FavoriteButton
    ) : (AuthenticationInfo) -> Unit {
        private var clicked = false

        override fun invoke(auth: AuthenticationInfo) {
            // clicked is set only after performClick returns, and every later emission does
            // nothing.
            if (!clicked) button.performClick().also { clicked = true }
        }
    }

    /**
     * castContext is a val and is assigned exactly once on each branch; the observer is added
     * last, after castContext is set, because addObserver can deliver onStart at once when the
     * owner is already started.
     */
    init {
        if (isCastAvailable()) {
            // Any exception while obtaining the shared instance leaves castContext null rather
            // than failing construction.
            castContext = try {
                CastContext.getSharedInstance(activity.getApplicationContext()).sessionManager
            } catch (e: Exception) {
                null
            }
        } else {
            castContext = null
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Navigates to the about page; a non-null button is turned into the arguments bundle by
     * favoriteOriginBundle, while a null button means no arguments.
     */
    override fun onLoading(button: Any?) {
        NavHostLookup.findNavController(activity, R.id.nav_host_fragment)
            .navigate(
                R.id.action_about_page,
                button?.let { favoriteOriginBundle(it) }
            )
    }

    // Plays on the connected cast session when there is one, otherwise opens the player.
    override fun onScreenChanged(videoNavigationInfo: VideoNavigationInfo, source: Any?) {
        // A session counts as usable only when it is neither disconnected nor disconnecting;
        // without one, the elvis branch starts the local player activity.
        currentSession
            ?.takeIf { !it.isDisconnected() && !it.isDisconnecting() }
            ?.let { session ->
                castScope?.cancel()
                // The new scope replaces castScope, so the next onScreenChanged can cancel this
                // subscription.
                val cancellableManager = CancellableScope()
                castScope = cancellableManager
                val videoPage = AppComponentHolder.component
                    .viewFactory
                    .createVideoPage(videoNavigationInfo)

                // distinctUntilChanged stops an equal configuration emitted again from reloading
                // the same media.
                videoPage.playerConfiguration
                    .distinctUntilChanged()
                    .subscribeCancellable(cancellableManager) { videoInfo ->
                        activity.runOnUiThread {
                            // The load runs inside runOnUiThread whatever thread the configuration
                            // arrives on; with a null remoteMediaClient nothing is loaded, and
                            // autoplay starts playback once loading finishes.
                            val client = session.remoteMediaClient
                            client?.load(
                                videoInfo.toMediaInfo(),
                                MediaLoadOptions.Builder().setAutoplay(true).build()
                            )
                        }
                    }
                // Returning Unit gives the let block a non-null result, so the elvis fallback runs
                // only when there is no usable session.
                Unit
            }
            ?: with(PlayerBindings) { activity.startPlayerActivity(videoNavigationInfo) }

        // Runs after either branch, so a PlayerActivity host is closed whether the video goes to
        // the cast device or to a new player.
        if (activity is PlayerActivity) {
            activity.finish()
        }
    }

    /**
     * Navigates to the subscription destination, then watches the button for sign-in as
     * observeFavoriteClicks describes.
     */
    override fun onLoaded(button: Any?) {
        NavHostLookup.findNavController(activity, R.id.nav_host_fragment)
            .navigate(
                R.id.action_subscription,
                button?.let { favoriteOriginBundle(it) }
            )
        observeFavoriteClicks(button)
    }

    override fun onDataLoaded(themePageNavigationInfo: ThemePageNavigationInfo, source: Any?) {
        activity.navigateToThemePage(themePageNavigationInfo)
    }

    override fun onRetry() {
        val dialog = activity.supportFragmentManager
            .findFragmentByTag("TAG_META_DIALOG") as? CaldeNiaFragment
        // Does nothing when no fragment has that tag or it is not a CaldeNiaFragment.
        dialog?.dismiss()
    }

    /**
     * Reads the session already active at start, because the listener only reports changes made
     * after it is registered.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        currentSession = castContext?.currentCastSession
        // Registered for the general Session type; each callback narrows it to CastSession.
        castContext?.addSessionManagerListener(this, Session::class.java)
    }

    override fun onStatusChanged(
        extendedSummaryViewModel: ExtendedSummaryViewModel,
        source: Any?
    ) {
        // ViewModelProvider creates the holder through the factory only when no holder is stored
        // under this id; otherwise it returns the existing one and the new model is not used.
        val factory = ProductViewModelFactory(activity.application, extendedSummaryViewModel)
        ViewModelProvider(activity, factory)
            .get(extendedSummaryViewModel.id, ViewModelHolder::class.java)

        val dialog = ProductSummaryDialogFragment()
        // The dialog receives the same id under PRODUCT_ID, matching the key the holder was stored
        // with.
        dialog.setArguments(Bundle().apply {
            putString("PRODUCT_ID", extendedSummaryViewModel.id)
        })
        dialog.show(activity.supportFragmentManager, "TAG_PRODUCT_EXTENDED_SUMMARY_DIALOG")
    }

    override fun onAction(emailNavigationInfo: EmailNavigationInfo, origin: Any?) {
        // Uri.fromParts encodes the address into a mailto URI, so special characters in it are not
        // read as URI syntax.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", emailNavigationInfo.email, null)
        )
        // NEW_TASK is required because the intent is started from the application context, not
        // from the activity.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailNavigationInfo.subject)
        // When no app handles mailto, the ActivityNotFoundException is caught and nothing happens.
        try {
            ContextCompat.startActivity(activity.getApplicationContext(), emailIntent, null)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onErrorShown(confirmationDialogViewModel: ConfirmationDialogViewModel) {
        val factory = ConfirmationViewModelFactory(activity.application, confirmationDialogViewModel)
        ViewModelProvider(activity, factory)
            .get(confirmationDialogViewModel.id, ConfirmationViewModelHolder::class.java)
        // The dialog is shown with the id under which the holder was just stored.
        show(activity, confirmationDialogViewModel.id)
    }

    /**
     * Accepting needs no navigation here.
     */
    override fun onAcceptClicked(source: Any?) = Unit

    override fun onLinkClicked(url: String, label: String?, button: Any?) {
        // A blank URL opens nothing.
        if (url.isBlank()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // When no installed app resolves the intent, nothing is started and no exception is
        // raised.
        if (intent.resolveActivity(activity.packageManager) != null) {
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    override fun onSectionChanged(errorPageNavigationInfo: ErrorPageNavigationInfo, source: Any?) {
        activity.startErrorPage(errorPageNavigationInfo)
    }

    /**
     * Removing the listener and clearing currentSession means onScreenChanged uses the local
     * player until the next onStart.
     */
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        castContext?.removeSessionManagerListener(this, Session::class.java)
        currentSession = null
    }

    override fun onOptionSelected(channelPageNavigationInfo: ChannelPageNavigationInfo, view: Any?) {
        activity.launchChannelPage(channelPageNavigationInfo)
    }

    /**
     * Each Session callback narrows to CastSession and forwards to the matching public session
     * method below.
     */
    override fun onSessionEnded(session: Session, error: Int) {
        sessionEnded(session as CastSession, error)
    }

    override fun onSessionEnding(session: Session) {
        sessionEnding(session as CastSession)
    }

    override fun onSessionResumeFailed(session: Session, error: Int) {
        sessionResumeFailed(session as CastSession, error)
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        sessionResumed(session as CastSession, wasSuspended)
    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        sessionResuming(session as CastSession, sessionId)
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        sessionStartFailed(session as CastSession, error)
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        sessionStarted(session as CastSession, sessionId)
    }

    override fun onSessionStarting(session: Session) {
        sessionStarting(session as CastSession)
    }

    override fun onSessionSuspended(session: Session, reason: Int) {
        sessionSuspended(session as CastSession, reason)
    }

    override fun onItemSelected(
        dialogViewModel: DialogViewModel,
        id: Any?
    ) {
        // Same store-then-show order as onErrorShown: the holder is stored under the dialog
        // model's id, then showCaldeNia receives that id.
        val factory = DialogViewModelFactory(activity.application, dialogViewModel)

        ViewModelProvider(activity, factory)
            .get(dialogViewModel.id, DialogViewModelHolder::class.java)

        showCaldeNia(activity, dialogViewModel.id)
    }

    /**
     * Navigates to the forgot-password profile destination with the same optional origin bundle.
     */
    override fun onError(button: Any?) {
        NavHostLookup
            .findNavController(activity, R.id.nav_host_fragment)
            .navigate(
                R.id.action_forgot_password_profile,
                button?.let { favoriteOriginBundle(it) }
            )
    }

    /**
     * onSuccess and onFailure navigate to the same edit-profile destination.
     */
    override fun onSuccess(button: Any?) {
        NavHostLookup
            .findNavController(activity, R.id.nav_host_fragment)
            .navigate(
                R.id.action_edit_profile,
                button?.let { favoriteOriginBundle(it) }
            )
    }

    /**
     * Tries the market: scheme first; if no app handles it, the catch block opens the web store
     * page for the same playStoreId.
     */
    override fun onRateApp(origin: Any?) {
        try {
            val storeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppConfig.environment.playStoreId)
            )
            storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(activity.getApplicationContext(), storeIntent, null)
        } catch (e: ActivityNotFoundException) {
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + AppConfig.environment.playStoreId)
            )
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(activity.getApplicationContext(), webIntent, null)
        }
    }

    /**
     * Opens a system chooser for sharing the URL as plain text; chooserTitle may be null.
     */
    override fun onTextChanged(url: String, chooserTitle: String?, button: Any?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        ContextCompat.startActivity(activity, Intent.createChooser(shareIntent, chooserTitle), null)
    }

    /**
     * Same pattern as onLoaded, but the destination is the profile page.
     */
    override fun onClosed(button: Any?) {
        NavHostLookup.findNavController(activity, R.id.nav_host_fragment)
            .navigate(
                R.id.action_profile,
                button?.let { favoriteOriginBundle(it) }
            )
        observeFavoriteClicks(button)
    }

    /**
     * dismissAllowingStateLoss does not throw when the activity has already saved its state, which
     * plain dismiss would.
     */
    override fun onPageChanged(productPageNavigationInfo: ProductPageNavigationInfo, view: Any?) {
        val dialog =
            activity.supportFragmentManager
                .findFragmentByTag("TAG_META_DIALOG")

        // The fragment tagged TAG_META_DIALOG gets dismissAllowingStateLoss() before launching, but only when it is a
        // DialogFragment.
        if (dialog != null) {
            (dialog as? DialogFragment)?.dismissAllowingStateLoss()
        }

        // Only when view is a List are its elements treated as TermsController and converted to
        // routes; for anything else null is passed as the routes.
        val navigationRoutes = (view as? List<*>)?.let { routes ->
            (IdentityUtils.identity(routes) as Iterable<TermsController>).map {
                it.toAndroidNavigationRoute()
            }
        }
        // The routes are copied into an ArrayList before being passed on.
        activity.launchProductPage(
            activity,
            productPageNavigationInfo,
            navigationRoutes?.let { ArrayList(it) }
        )

        if (activity is PlayerActivity) {
            activity.finish()
        }
    }

    override fun onFailure(button: Any?) {
        NavHostLookup.findNavController(activity, R.id.nav_host_fragment)
            .navigate(
                R.id.action_edit_profile,
                button?.let { favoriteOriginBundle(it) }
            )
    }

    /**
     * Nothing is shown unless view is a View, which becomes the popup's anchor.
     */
    override fun onDialogShown(contextualMenuViewModel: ContextualMenuViewModel, view: Any?) {
        (view as? View)?.let { anchor ->

            val popupMenu = PopupMenu(
                ContextThemeWrapper(
                    activity,
                    R.style.AppTheme_PopupMenu
                ),
                anchor
            )

            // setForceShowIcon exists only from API 29 (Q); on older versions icons may stay
            // hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popupMenu.setForceShowIcon(true)
            }

            // Each item's id and order equal its option index, e.g. the third option gets id 2,
            // and onContextMenuItemSelected uses that id to find options[2].
            contextualMenuViewModel.options.forEachIndexed { index, option ->
                val menuItem = popupMenu.menu.add(Menu.NONE, index, index, option.text)

                // The icon is set only when the loader resolves the path to a non-null value,
                // which is then used as a resource id.
                option.icon?.let { iconPath ->
                    LoaderHolder.loader
                        .resolve(iconPath, anchor.context)
                        ?.toInt()
                        ?.let(menuItem::setIcon)
                }
            }

            // The listener maps the clicked item back to its option through the item id.
            popupMenu.setOnMenuItemClickListener {
                onContextMenuItemSelected(contextualMenuViewModel, it)
            }

            popupMenu.show()
        }
    }

    private fun setSession(session: CastSession) {
        currentSession = session
    }

    private fun clearSession() {
        currentSession = null
    }

    /**
     * Ended and failed sessions clear currentSession, started and resumed ones set it, and the
     * transitional events leave it unchanged.
     */
    fun sessionEnded(session: CastSession, error: Int) = clearSession()
    fun sessionEnding(session: CastSession) = Unit
    fun sessionResumeFailed(session: CastSession, error: Int) = clearSession()
    fun sessionResumed(session: CastSession, wasSuspended: Boolean) = setSession(session)
    fun sessionResuming(session: CastSession, sessionId: String) = Unit
    fun sessionStartFailed(session: CastSession, error: Int) = clearSession()
    fun sessionStarted(session: CastSession, sessionId: String) = setSession(session)
    fun sessionStarting(session: CastSession) = Unit
    fun sessionSuspended(session: CastSession, reason: Int) = Unit

    private fun onContextMenuItemSelected(
        contextualMenuViewModel: ContextualMenuViewModel,
        item: MenuItem
    ): Boolean {
        // itemId is the option index assigned in onDialogShown; returning true marks the click as
        // handled.
        val option = contextualMenuViewModel.options[item.itemId]
        option.action.execute()
        return true
    }

}
