package com.tv5.android.tv

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.privacy.openPrivacyPage
import app.translation.TranslationLoader
import com.tv5.android.tv.privacypage.PrivacyPageTvActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV app's screens, on a television screen. Pending: move to src/test/java once
 * com.tv5.android.DataBinderMapperImpl builds (DataBindingUtil inflates the screens' bindings through
 * it); checked here with a local mapper for activity_tv_privacy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class TvScreensTest {

    @Before
    fun loadTexts() = TranslationLoader.loadTranslations("fr")

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun thePrivacyRowOpensThePrivacyPageWithItsTexts() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.openPrivacyPage()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(PrivacyPageTvActivity::class.java.name, opened.component?.className)

        val page = Robolectric.buildActivity(PrivacyPageTvActivity::class.java, opened).setup().get()
        shadowOf(page.mainLooper).idle()
        val texts = page.window.decorView.findViewById<View>(android.R.id.content).texts()
        assertEquals(true, texts.contains("Politique de confidentialité"))
        assertEquals(true, texts.any { it.startsWith("Pour savoir comment nous recueillons") })
    }
}
