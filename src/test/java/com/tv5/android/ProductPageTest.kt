/*
 * Opens ProductPageActivity on the slug les-voisins-du-lac against a StandInBackend restarted
 * before each test, checking what the page shows and which intents its taps start. Views are
 * reached through find, which polls up to 300 rounds: each advances the main looper by 100 ms,
 * lays the root out at 411 by 1600 px and searches it for a shown view whose text or class simple
 * name matches. started reads the next intent the application was asked to start. The favorite
 * tests also sign in through FirebaseAuth, and one drives FavoriteButton alone to check its Lottie
 * progress.
 */
package com.tv5.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tv5.android.player.PlayerActivity
import com.tv5.android.productpage.ProductPageActivity
import com.tv5.android.ui.FavoriteButton
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.LoginBaseBinding
import ca.tv5.video.R
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.auth.FirebaseAuth
import com.tv5.android.login.LoginDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInBackend
import testing.registerPicasso

/**
 * The phone product page on the stand-in backend's show (two seasons of three episodes, a tag,
 * similar products): what its views show and where their clicks lead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductPageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInBackend.start()
        registerPicasso()
    }

    /** The page as AppNavigator opens it (app.productpage.launch), on that season. */
    private fun page(season: Int = -1): FragmentActivity = Robolectric.buildActivity(ProductPageActivity::class.java,
        Intent(app, ProductPageActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac").putExtra("EXTRA_SEASON", season)).setup().get()

    /** The first view under [root] that shows [text] (or whose class is [text]), waiting up to 30 s for the page to load. */
    private fun find(root: () -> View, text: String): View {
        // The root is read again from the lambda on each round, so it can refer to a view that
        // appears only after the first idle.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            val view = root()
            // The 1600 px height lays out more than a phone's screen, so blocks low on the page,
            // such as similar products and the quiz, get positions and can be found.
            view.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 411, 1600)
            search(view, text)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no view shows $text")
    }

    private fun search(view: View, text: String): View? = when {
        // A hidden view never matches, though its children are still visited; matching the simple
        // class name finds views without text, such as FloatingActionButton, FavoriteButton or
        // DecorView.
        view.isShown && (view.javaClass.simpleName == text || view is TextView && view.text.toString() == text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Inside this extension, the call with a lambda resolves to the two-argument find, which
     * searches the activity's whole decor view.
     */
    private fun FragmentActivity.find(text: String) = find({ window.decorView }, text)

    /**
     * Matching DecorView returns the dialog's root itself once shown; the tag lookup runs after
     * one 100 ms idle, and if the fragment is still absent then, the cast throws instead of
     * waiting.
     */
    private fun FragmentActivity.dialog(tag: String) = find({ (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView }, "DecorView")

    private fun FragmentActivity.screenshot(name: String) = Screenshots.writePng(Screenshots.capture(window.decorView), name)

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next one started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun thePageShowsTheShowsBannerEpisodesTagAndSimilarProducts() {
        val page = page()
        // Each text is waited for in turn, so the test passes only once every block has loaded.
        for (text in listOf("Saison 1", "Épisode 1", "L'arrivée", "famille", "Vous aimerez aussi", "Forêts du Nord")) page.find(text)
        page.screenshot("product-page.png")
    }

    @Test
    fun aPickedSeasonOrEpisodeOpensThePageOnIt() {
        val page = page()
        // The season picker, above the episodes.
        find({ page.find("Épisodes").parent as View }, "Saison 1").performClick()
        val seasons = page.dialog("TAG_META_DIALOG")
        Screenshots.writePng(Screenshots.capture(seasons), "product-seasons.png")
        find({ seasons }, "Saison 2").performClick()
        // Picking season 2 starts a new ProductPageActivity with EXTRA_SEASON 2 rather than
        // changing this one; getIntExtra gives 0 for a missing extra.
        started().let { assertEquals(ProductPageActivity::class.java.name to 2, it.component?.className to it.getIntExtra("EXTRA_SEASON", 0)) }

        page.find("Le quai").performClick()
        // The episode Le quai starts the page with season 1 and episode 2.
        started().let { assertEquals(listOf(1, 2), listOf(it.getIntExtra("EXTRA_SEASON", 0), it.getIntExtra("EXTRA_EPISODE", 0))) }
        page(2).apply { find("Saison 2") }.screenshot("product-season-2.png")
    }

    @Test
    fun moreOpensTheWholeSummaryInADialog() {
        val page = page()
        page.find("Saison 1 — La saison 1 des Voisins du Lac.").performClick()
        // Clicking the summary text opens the dialog found here by its tag.
        val summary = page.dialog("TAG_PRODUCT_EXTENDED_SUMMARY_DIALOG")
        find({ summary }, "Saison 1 — La saison 1 des Voisins du Lac.")
        find({ summary }, "Saison 1")
    }

    @Test
    fun shareSendsTheProductsLink() {
        val page = page()
        // Waiting for the first episode makes sure the product has loaded before share is tapped.
        page.find("Épisode 1")
        page.find("FloatingActionButton").performClick()
        // The started intent is a chooser whose EXTRA_INTENT holds the SEND intent whose text
        // carries the product's path.
        val send = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "/les-voisins-du-lac"), listOf(send.action, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun aTagOpensTheSearchOnIt() {
        page().find("famille").performClick()
        val search = started()
        // A tag click reopens MainActivity with request code 1 and the tag as EXTRA_KEYWORDS.
        assertEquals(listOf(MainActivity::class.java.name, 1, "famille"),
            listOf(search.component?.className, search.getIntExtra("EXTRA_REQUEST_CODE", 0), search.getStringExtra("EXTRA_KEYWORDS")))
    }

    @Test
    fun playOpensThePlayerOnTheEpisode() {
        page().find("Épisode 1").performClick()
        assertEquals(PlayerActivity::class.java.name, started().component?.className)
    }

    @Test
    fun aQuizAnswerGetsItsFeedback() {
        val page = page()
        page.find("Activités d'apprentissage")
        // The quiz's question shows only after Voir plus is tapped.
        page.find("Voir plus").performClick()
        page.find("Activité 1 sur 1 : Le lac")
        page.find("Faux").performClick()
        page.find("Valider").performClick()
        page.find("Ce n'est pas la bonne réponse\nRelisez l'énoncé et essayez encore.")
        val right = page.find("Vrai").apply { performClick() }
        // one answer picked: "Faux" shows unchecked
        assertFalse(((right.parent as ViewGroup).getChildAt(1) as CompoundButton).isChecked)
        page.find("Valider").performClick()
        page.find("Bonne réponse !")
        page.screenshot("product-learning.png")
    }

    @Test
    fun aFavoriteTappedSignedOutOpensTheLoginIsSetOnceSignedInAndATapTakesItAway() {
        val auth = FirebaseAuth.getInstance()
        // Creating the account fails when it already exists, and then it is signed into instead;
        // the sign-out after it starts the page signed out while the account exists.
        if (!auth.createUserWithEmailAndPassword("alice@example.com", "secret1").isSuccessful) auth.signInWithEmailAndPassword("alice@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        auth.signOut()
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(ProductPageActivity::class.java,
            Intent(app, ProductPageActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac")).setup()
        val page = controller.get()
        val favorite = page.find("FavoriteButton")
        favorite.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The login dialog is added under the nav host's child fragment manager.
        val login = (page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        val form = DataBindingUtil.getBinding<LoginBaseBinding>(login.requireView())!!
        form.emailEditText.setText("alice@example.com")
        form.passwordEditText.setText("secret1")
        form.secondaryButton.performClick()
        // Each round is one find of the button, at least 100 ms of looper time with a layout; it
        // stops early once done holds, and with the default done, settled(20) just runs 20 rounds.
        // It never fails by itself: the assertions after it do the checking.
        fun settled(times: Int = 100, done: () -> Boolean = { false }) {
            repeat(times) { if (done()) return; find({ page.window.decorView }, "FavoriteButton") }
        }
        // Waits until the pending favorite has been applied and the login dialog has been removed.
        settled { favorite.isSelected && !login.isAdded }
        // replayed once: coming back to the page does not tap it again
        controller.pause().stop().restart().start().resume()
        settled(20)
        assertTrue(favorite.isSelected)
        page.screenshot("product-favorite.png")
        // it is among her favorites: a page opened now shows it set, and a tap there takes it away, the
        // button shown looking unset (its heart away from the set frame at the middle)
        val again = page()
        // A new page reads the favorite from the backend, so it shows set only once the sign-in's
        // favorite was saved.
        settled { again.find("FavoriteButton").isSelected }
        again.find("FavoriteButton").performClick()
        fun shown() = again.find("FavoriteButton") as LottieAnimationView
        // Waits for the tap to unset the button, then for its animation to end, before its
        // progress is read.
        settled { !shown().isSelected }
        settled { !shown().isAnimating }
        assertFalse(shown().isSelected)
        assertFalse(shown().progress in 0.25f..0.75f)
        // A third page opened after the removal is given 20 rounds to load before it is checked
        // unset.
        val third = page().find("FavoriteButton")
        settled(20)
        assertFalse(third.isSelected)
        auth.signOut()
    }

    @Test
    fun aFavoriteChangedWithoutATapRestsOnItsFrame() {
        // A bare Activity hosts FavoriteButton alone, with no page or backend behind it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = FavoriteButton(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(button)
        fun idleUntil(done: () -> Boolean) {
            repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        }
        // composition stays null until the button's Lottie animation has loaded.
        idleUntil { button.composition != null }
        // tapped on, then off (the deselecting animation's frames), then set and unset by the page
        button.performClick(); button.isSelected = true; idleUntil { !button.isAnimating }
        button.performClick(); button.isSelected = false; idleUntil { !button.isAnimating }
        button.isSelected = true
        button.isSelected = false
        // Setting and unsetting without a tap leaves the progress at 0 after the earlier tap
        // animations.
        assertEquals(0f, button.progress)
        // a tap's animation, paused as the button leaves the window, does not resume over a change made meanwhile
        button.performClick(); button.isSelected = true
        // Replacing the content view detaches the button while its tap animation is still running.
        activity.setContentView(View(activity))
        button.isSelected = false
        activity.setContentView(button)
        // Waits for the button to be attached again and idle; progress 0 shows the paused
        // animation did not resume over the change made while it was detached.
        idleUntil { button.isAttachedToWindow && !button.isAnimating }
        assertEquals(0f, button.progress)
    }
}
