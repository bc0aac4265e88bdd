/*
 * Checks search at two levels. The first test runs SearchResultsUseCase over SearchRepository and
 * BlockFactory and inspects the blocks of the first finished state: one block for each kind of
 * result that has matches, and none when nothing matches or the query is empty. The second test
 * puts a counting use case under SearchViewModel, types three keyword updates in quick succession,
 * and checks that only the last one reached the use case.
 */
package app.search

import app.core.AppComponentHolder
import app.di.blockViewModelFactory
import app.product.similar.SearchResultUseCase
import cancellation.CancellableScope
import deferred.subscribeCancellableWithError
import flow.Flow
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import searchbar.SearchBarPresenter
import searchresults.SearchViewModel
import app.account3.SearchResultsUseCase
import app.blocks.BlockFactory
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.promo.model.ContentBlock
import app.repository.SearchRepository
import app.translation.TranslationLoader
import auth2.AuthService
import auth2.AuthenticationInfo
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInBackend
import state.DataState
import storage.Counter
import testing.first

/**
 * The search results of typed words from the stand-in backend, grouped by kind; groups without
 * results are left out. Words typed within the debounce are searched once.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {
    private lateinit var backend: StandInBackend

    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    private val source = GraphqlDataSource(
        GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()), AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
    )
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }
    /**
     * Built on first use, which happens inside a test, after start() has run.
     */
    private val search by lazy { SearchResultsUseCase(SearchRepository(source, phone), BlockFactory(DefaultStrings)) }

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
        // Titles such as "Émissions et films" come from these French translations, so they must be
        // loaded before any block is built.
        TranslationLoader.loadTranslations("fr")
    }

    /**
     * Takes the first state that has finished loading; data!! fails the test if it finished with
     * an error and no data.
     */
    private fun results(words: String): List<ContentBlock> = search.search(words).first { !it.isLoading }.data!!

    @Test
    fun eachWordGivesItsOwnGroupsOfResults() {
        // "voisins" matches only in shows, so exactly one block comes back, holding the single
        // show's title.
        val shows = results("voisins").single() as SearchRootProductsBlock
        assertEquals("Émissions et films", shows.title.text)
        assertEquals(listOf("Les Voisins du Lac"), shows.items.map { it.product?.title })

        // A word found in shows and in episodes gives both groups, in the code's order.
        assertEquals(listOf(SearchRootProductsBlock::class, SearchEpisodesBlock::class), results("les").map { it::class })

        // No match and an empty query both give an empty list, not null and not a group with no
        // items.
        assertEquals(emptyList<ContentBlock>(), results("zzz"))
        assertEquals(emptyList<ContentBlock>(), results(""))
    }

    @Test
    fun wordsTypedWithinTheDebounceAreSearchedOnce() {
        val searched = LinkedBlockingQueue<String>()
        // Records each term it is asked for and answers at once with a finished, empty result, so
        // only the debounce decides how many searches happen.
        val counting = object : SearchResultUseCase {
            override fun search(searchTerms: String): Flow<DataState<List<ContentBlock>?>> {
                searched.add(searchTerms)
                return Publishers.just(DataState<List<ContentBlock>?>(isLoading = false, data = ArrayList(), error = null))
            }
        }
        val app = AppComponentHolder.component
        val search = SearchViewModel(counting, SearchBarPresenter(DefaultStrings), app.blockViewModelFactory, app.trackAnalyticsEventUseCase)
        val shown = LinkedBlockingQueue<Any>()
        // Both values and errors are queued, so the poll below returns as soon as the view model
        // shows anything at all.
        search.blocks.subscribeCancellableWithError(CancellableScope(), { shown.add(it) }, { shown.add(it) })
        listOf("v", "voi", "voisins").forEach(search::updateKeywords)
        shown.poll(10, TimeUnit.SECONDS)
        // The extra 700 ms leaves time for any search still pending to be recorded, so a second,
        // late search would also show up in the check.
        Thread.sleep(700)
        // Of the three updates, only the last, "voisins", was searched.
        assertEquals(listOf("voisins"), searched.toList())
    }
}
