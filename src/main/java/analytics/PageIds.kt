/*
 * Gives each screen the page tag its click records and page events carry. Most tags come from
 * PageNames. Five are built here once, when the object first loads, so every call returns the same
 * instance. Several getters share one tag, so those screens are recorded as the same page.
 */
package analytics

import analytics.PageNames.INSTANCE as PageNames

/**
 * The page names of the click records' first chapter and of the page events.
 */
object PageIds {
    private val landing = PageTag("LANDING", "bienvenue")
    private val section = PageTag("SECTION", "rubrique")
    private val pageHeader = PageTag("PAGE_HEADER", "entete")
    private val settings = PageTag("SETTINGS", "parametres")
    private val channelFilter = PageTag("CHANNEL_FILTER", "grille_horaire")

    /**
     * catalogPage, homePage and defaultPage all return PageNames.home, so the three are
     * indistinguishable in the records.
     */
    fun catalogPage(): PageTag = PageNames.home
    fun contentPage(): PageTag = PageNames.raltatorHome
    fun homePage(): PageTag = PageNames.home
    fun landingPage(): PageTag = landing
    fun sectionPage(): PageTag = section
    fun pageHeaderPage(): PageTag = pageHeader
    fun profilePage(): PageTag = PageNames.profile
    fun settingsPage(): PageTag = settings
    fun channelPage(): PageTag = PageNames.channel
    fun channelFilterPage(): PageTag = channelFilter
    fun searchPage(): PageTag = PageNames.search
    fun errorPage(): PageTag = PageNames.error404
    fun defaultPage(): PageTag = PageNames.home
}
