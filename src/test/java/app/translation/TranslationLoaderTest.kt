/*
 * Checks DefaultStrings after TranslationLoader has loaded French: a key gives its text, named
 * parameters fill their placeholders, and a key with no text gives null or falls back to the key's
 * own string.
 */
package app.translation

import app.i18n.DefaultStrings
import app.translations.TranslationKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslationLoaderTest {

    @Before
    fun loadFrench() = TranslationLoader.loadTranslations("fr")

    @Test
    fun keyReachesItsFrenchTextWithItsParameters() {
        assertEquals("Aujourd'hui", DefaultStrings.translate(TranslationKeys.SCHEDULE_TODAY))
        assertEquals(
            "Activité 2 sur 5 : Les couleurs",
            DefaultStrings.translateWith(
                TranslationKeys.PRODUCT_LEARNING_ACTIVITY_TITLE,
                "position" to "2", "total" to "5", "learningActivityTitle" to "Les couleurs"
            )
        )
    }

    @Test
    fun missingKeyGivesNullOrItsOwnKey() {
        // FOOTER_YOUTUBE has no French text, so translateOptional gives null, while
        // translateOrDefault returns the key's own string.
        assertNull(DefaultStrings.translateOptional(TranslationKeys.FOOTER_YOUTUBE))
        assertEquals("footer.youtube", DefaultStrings.translateOrDefault(TranslationKeys.FOOTER_YOUTUBE))
    }
}
