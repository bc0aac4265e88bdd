/*
 * Checks how analytics names are built. Text is lowercased, accents are stripped, spaces become
 * underscores, other symbols are dropped and a null chapter stays null. Product metadata yields
 * page names and chapters: the episode pattern when an episode number is present, and the season
 * as the page when only a season is present.
 */
package analytics

import com.tv5.common.models.pageMetaData.ProductMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The AT Internet click and page records carry normalized names built from the product.
 */
class TagRulesTest {

    @Test
    fun namesAreLowercasedStrippedOfAccentsAndSymbols() {
        // "Top 10!" traces to "top_10": lowercased, the space turned into an underscore, the
        // exclamation mark removed.
        assertEquals("top_10", "Top 10!".normalize())
        val click = ClickEventData("Épisode spécial", chapter1 = "Rail Été", chapter3 = null)
        assertEquals("episode_special", click.clickName)
        assertEquals("rail_ete", click.chapter1)
        assertNull(click.chapter3)
    }

    @Test
    fun episodePageNamesCarryEpisodeThenSeasonChapter() {
        val episode = PageData.fromMetaData(ProductMetaData("ProductMetaData", title = "Les Voisins", seasonNumber = 2, episodeNumber = 4))
        assertEquals("les_voisins_episode_4", episode.page)
        assertEquals("les_voisins", episode.chapter1)
        assertEquals("saison_2", episode.chapter2)

        // With no episode number the season chapter itself becomes the page name, and the title
        // stays chapter1.
        val season = PageData.fromMetaData(ProductMetaData("ProductMetaData", title = "Les Voisins", seasonNumber = 3))
        assertEquals("saison_3", season.page)
        assertEquals("les_voisins", season.chapter1)
    }
}
