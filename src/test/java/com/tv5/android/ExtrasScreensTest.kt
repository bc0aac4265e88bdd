/*
 * Drives five screens under Robolectric with native graphics and checks what they show and where
 * their buttons lead: the about page, the environment dialog, the rating prompt, the killswitch
 * dialog and the terms popup. Each test writes a PNG through Screenshots. A StandInBackend is
 * started before each test and kept in backend so that expected links can be built from its url.
 * The backend and FirebaseAuth answer off the main thread, so the tests poll through waitFor.
 * window lays out a dialog's decor view at a fixed size before find walks it for an exact text,
 * and dialogs reaches the fragment manager where dialogs opened through navigation live.
 */
package com.tv5.android

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.di.viewFactory
import app.caldenia.CaldeNiaFragment
import app.caldenia.ConfirmationDialogFragment
import app.core.AppComponentHolder
import app.core.AppNavigator
import app.core.SharedPrefsKeyValueStore
import app.account.ui.TermsDialogFragment
import app.ui.binding2.ActionButtonsBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import androidx.core.graphics.ColorUtils
import com.google.firebase.auth.FirebaseAuth
import app.ui.binding2.LoginBaseBinding
import com.tv5.android.login.LoginDialogFragment
import app.ui.binding2.BannerListBinding2
import ca.tv5.video.R
import cancellation.CancellableScope
import com.tv5.android.about.AboutPageDialogFragment
import com.tv5.android.productpage.ProductPageActivity
import com.tv5.mobile.AppConfig
import deferred.subscribeCancellable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowProcess
import standin.KillswitchStandIn
import standin.StandInBackend
import testing.registerPicasso

/**
 * The about page, the environment dialog, the app-rating prompt, the killswitch and the terms popup,
 * each reached from the screen that opens it; each saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtrasScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in start before every test and read by the about test to build the privacy link's
     * expected URL.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.start()
    }

    /**
     * Picasso is registered before the activity is built; setup runs MainActivity through create,
     * start, resume and visible, and only the instance is returned, so no test here tears it down.
     */
    private fun mainScreen(): MainActivity = registerPicasso()
        .let { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** Moves the main looper on until [found] gives a value, for up to 30 s (the backend answers on its own threads). */
    private fun <T> waitFor(found: () -> T?): T {
        // Each round advances the main looper's clock by 100 ms and then sleeps 50 ms of real time
        // so the backend's threads can post their replies; the first non-null value returns at
        // once, so a value already present costs one round.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(50)
        }
        // Reached only when all 300 rounds gave null.
        throw AssertionError("not shown in time ")
    }

    /**
     * dialog!! throws when the fragment holds no Dialog yet, so callers first wait for the
     * fragment to exist.
     */
    private fun window(dialog: DialogFragment): View = window(dialog.dialog!!)

    /**
     * The decor view is measured and laid out at exactly 411 by 731 px on every call, so views
     * found or captured afterwards have real sizes and window positions.
     */
    private fun window(dialog: android.app.Dialog): View = dialog.window!!.decorView.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(731, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 411, 731)
    }

    /**
     * Depth-first, children in index order, first match wins; the whole text must be equal, and
     * TextView subclasses such as MaterialButton match too, which the cast in the about test
     * relies on.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shot(view: View, name: String) = Screenshots.writePng(Screenshots.capture(view), name)

    /**
     * Dialogs opened through the navigation graph are added to the NavHostFragment's child
     * fragment manager rather than the activity's; the cast fails for any activity other than
     * MainActivity.
     */
    private fun dialogs(activity: Activity) =
        ((activity as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager

    @Test
    fun theAboutPageOpensFromTheLoginDialogOpensItsLinksAndTenTapsOnTheVersionEnableTheSwitcher() {
        // A registered activity that accepts http VIEW intents gives the privacy link's click an
        // activity to resolve to, so the started intent can be read back.
        val browser = ComponentName("browser", "browser.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        // Signed out, the Profil tab leads to the login dialog rather than the profile.
        FirebaseAuth.getInstance().signOut()
        val main = mainScreen()
        // signed out, the Profil tab opens the login dialog: a focused field's label is readable on
        // its box, and the info button at its top opens About
        main.findViewById<BottomNavigationView>(R.id.navigation_bar).selectedItemId = R.id.action_profile
        // singleOrNull stays null while there are zero or several login dialogs, so waiting ends
        // only when exactly one is present.
        val login = waitFor { dialogs(main).fragments.filterIsInstance<LoginDialogFragment>().singleOrNull() }
        val form = DataBindingUtil.getBinding<LoginBaseBinding>(login.requireView())!!
        val field = form.emailEditText.parent.parent as TextInputLayout
        form.emailEditText.requestFocus()
        // calculateContrast gives a ratio from 1 (same colour) to 21 (black on white), taken here
        // for the focused label's hint colour over the box fill.
        assertTrue(ColorUtils.calculateContrast(field.hintTextColor!!.defaultColor, field.boxBackgroundColor) >= 4.5)
        form.backButton.performClick()
        val about = waitFor { dialogs(main).fragments.filterIsInstance<AboutPageDialogFragment>().firstOrNull() }
        // Waiting for the link's text also waits for the about page's content to arrive from the
        // backend.
        val link = waitFor { find(window(about), "Politique de confidentialité") }
        shot(window(about), "about.png")
        // a filled button's text stands out from its fill
        val button = find(window(about), "Conditions d'utilisation") as MaterialButton
        // getColorForState with the button's current drawable state picks the fill actually drawn;
        // 0 is only the fallback when no state matches.
        assertTrue(ColorUtils.calculateContrast(button.currentTextColor, button.backgroundTintList!!.getColorForState(button.drawableState, 0)) >= 4.5)

        // Walks up from the text through its parents to the first view with a click listener,
        // since the listener may sit on a row around the text; first throws if no ancestor has
        // one.
        generateSequence(link) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The link is built on the backend's base url, so it changes with the environment.
        assertEquals(backend.url + "confidentialite", shadowOf(app).nextStartedActivity.dataString)

        val version = DataBindingUtil.getBinding<BannerListBinding2>(about.requireView())!!.infoView.itemTitle
        assertEquals("1.0 (1)", version.text.toString())
        // Nine taps leave the flag unset and the tenth stores it: the count that enables the
        // switcher is exactly ten.
        repeat(9) { version.performClick() }
        assertTrue(!SharedPrefsKeyValueStore(app).contains("EnvironmentSwitcherEnabled"))
        version.performClick()
        assertTrue(SharedPrefsKeyValueStore(app).contains("EnvironmentSwitcherEnabled"))
    }

    @Test
    fun theEnvironmentBlockOpensTheDialogOfTheFourEnvironments() {
        val main = mainScreen()
        // As the profile screen does: the settings page's navigation goes to the app's navigator.
        val settings = AppComponentHolder.component.viewFactory.createSettingsPage()
        // The settings page is created outside any screen, so its navigation is pointed at an
        // AppNavigator on the main activity before its click is fired.
        settings.navigationListener().setDelegate(AppNavigator(main, main))
        // Each click emission carries a command that the subscriber executes; the fresh
        // CancellableScope is never cancelled within the test.
        settings.environmentBlock.clickFlow.subscribeCancellable(CancellableScope()) { it.execute() }

        // Found by tag on the activity's own fragment manager, not the nav host's; the nullable
        // cast keeps waitFor polling until it is added.
        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag("TAG_META_DIALOG") as CaldeNiaFragment? }
        val view = window(dialog)
        // The window is laid out again for each label, since the labels can arrive after the
        // dialog first shows.
        for (label in listOf("Development", "QA", "Staging", "Production")) waitFor { find(window(dialog), label) }
        shot(view, "environments.png")
    }

    @Test
    fun fromTheFourthVideoTheProductPageAsksForARatingAndItsCommentsOpenAMail() {
        val views = AppComponentHolder.component.viewsCountUseCase
        // Four view events with distinct ids, video-0 to video-3, make the page the fourth video
        // and due for the prompt.
        repeat(4) { views.sendViewEvent("video-$it") }
        registerPicasso()
        val page = Robolectric.buildActivity(ProductPageActivity::class.java,
            Intent(app, ProductPageActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac")).setup().get()
        // Looked up by tag; called a second time after the left button, it waits for the dialog
        // shown next under the same tag.
        fun prompt() = waitFor { page.supportFragmentManager.findFragmentByTag("MetaConfirmationDialogFragment") as ConfirmationDialogFragment? }
        fun buttons(dialog: ConfirmationDialogFragment) = DataBindingUtil.getBinding<ActionButtonsBinding>(dialog.requireView())!!

        val appreciation = prompt()
        shot(window(appreciation), "rating.png")
        // One more video counted while the page is up (Robolectric keeps it resumed under a player): still one prompt.
        views.sendViewEvent("video-4")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.supportFragmentManager.fragments.count { it is ConfirmationDialogFragment })
        // The left button's answer leads to the next prompt, whose right button is expected to
        // start the mail.
        buttons(appreciation).leftButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        buttons(prompt()).rightButton.performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // For a mailto URI the scheme-specific part is the address, compared with the
        // environment's configured email.
        assertEquals(AppConfig.environment.tv5InfoEmail, mail.data!!.schemeSpecificPart)

        // Answered: the prompt does not come back.
        var shown: Boolean? = null
        // shown starts as null, so the assertion also fails if shouldDisplay delivers nothing
        // while subscribing.
        AppComponentHolder.component.appRatingUseCase.shouldDisplay.subscribeCancellable(CancellableScope()) { shown = it }
        assertEquals(false, shown)
    }

    @Test
    fun aBlockedVersionGetsTheKillswitchDialogWhoseUpdateOpensTheStore() {
        // The killswitch server listens at the base URL read from the app's resources.
        val server = KillswitchStandIn.start(app.getString(R.string.killswitch_base_url))
        // The key is set as a system property for the app's config to read, and cleared in finally
        // so later tests do not see it.
        System.setProperty(AppConfig.KILLSWITCH_KEY_PROPERTY, KillswitchStandIn.KEY)
        try {
            // The installed versionName is changed before MainActivity starts, so the killswitch
            // check sees that version.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.9.3"
            mainScreen()
            // getLatestAlertDialog can return an earlier dialog that is no longer up; takeIf keeps
            // polling until one is showing.
            val dialog = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
            shot(window(dialog), "killswitch.png")
            // Its message is readable: drawn in another colour than the dialog's background.
            val message = dialog.findViewById<TextView>(android.R.id.message)
            // The message's offset in its window gives the rectangle cropped from the capture of
            // the same decor view.
            val at = IntArray(2).also { message.getLocationInWindow(it) }
            val picture = Screenshots.capture(window(dialog))
            // More than one distinct colour inside the message's rectangle means its text pixels
            // differ from the background.
            assertTrue(Screenshots.distinctColours(Bitmap.createBitmap(picture, at[0], at[1], message.width, message.height)) > 1)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("market://details?id=ca.tv5.video", shadowOf(app).nextStartedActivity.dataString)
            // ShadowProcess records the kill of the test's own pid instead of ending the JVM.
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
        } finally {
            System.clearProperty(AppConfig.KILLSWITCH_KEY_PROPERTY)
            server.stop()
        }
    }

    @Test
    fun theTermsPopupOpensOnceAfterSignInAndOnTheHomeAndClosesOnAccept() {
        val auth = FirebaseAuth.getInstance()
        // The account is created and then signed out, so the login form below signs into an
        // existing account that has never accepted the terms.
        auth.createUserWithEmailAndPassword("tia@example.com", "secret1")
        auth.signOut()
        val main = mainScreen()
        fun terms() = dialogs(main).fragments.filterIsInstance<TermsDialogFragment>()
        // she signs in (terms never accepted), which leads to her space, then goes home (a new home)
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_profile)
        val login = waitFor { dialogs(main).fragments.filterIsInstance<LoginDialogFragment>().singleOrNull() }
        DataBindingUtil.getBinding<LoginBaseBinding>(login.requireView())!!.apply {
            emailEditText.setText("tia@example.com")
            passwordEditText.setText("secret1")
            // secondaryButton submits the filled form.
            secondaryButton.performClick()
        }
        waitFor { terms().singleOrNull() }
        main.findViewById<BottomNavigationView>(R.id.navigation_bar).selectedItemId = R.id.action_home
        // Each of the 20 rounds idles the looper 100 ms (waitFor returns on its first round) and
        // sleeps 50 ms, letting the new home settle; single below then requires that it still
        // holds one terms popup.
        repeat(20) { waitFor { true }.also { Thread.sleep(50) } }
        shot(window(terms().single()), "terms.png")
        find(window(terms().single()), "J'accepte")!!.performClick()
        // takeIf turns false into null, so waitFor keeps polling until the popup's fragment is
        // gone.
        waitFor { terms().isEmpty().takeIf { it } }
        // FirebaseAuth's instance is shared across tests, so the user is signed out before the
        // next one.
        auth.signOut()
    }
}
