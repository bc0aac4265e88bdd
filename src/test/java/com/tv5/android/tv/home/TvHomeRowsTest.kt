package com.tv5.android.tv.home

import analytics2.AnalyticEvent
import app.account3.ChannelProgramsUseCase
import app.account3.HomepageUseCase
import app.account3.ProgramUseCase
import app.blocks.BlockFactory
import app.core.SharedPrefsKeyValueStore
import app.di.BlockViewModelFactory
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.product.similar.ActionCallback
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.repository.HomepageRepository
import app.repository.ProgramRepository
import app.translation.TranslationLoader
import app.tv.navigation.createRow
import auth2.AuthService
import auth2.AuthenticationInfo
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import com.tv5.mobile.user.UserInfo
import config.HttpConfig
import deferred.Publishers
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import home.HomepageViewModel
import home.TermsRepository
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInBackend
import storage.Counter
import testing.first

/**
 * The TV home's menu rows, built from the stand-in backend's home blocks as HomeTVFragment builds
 * them (TermsRepository.menuRows, then createRow).
 */
@RunWith(RobolectricTestRunner::class)
class TvHomeRowsTest {
    private lateinit var backend: StandInBackend

    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = ""))
    }
    private val source = GraphqlDataSource(
        GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
        AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.TV))
    )
    private val tv = object : Counter {
        override fun getCount() = 1920
        override fun isEmpty() = false
    }
    private val tracker = object : TrackAnalyticsEventUseCase {
        override fun execute(analyticEvent: AnalyticEvent) {}
    }

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
        TranslationLoader.loadTranslations("fr")
    }


    @Test
    fun theHomeBlocksBecomeTheBannerRowAndTheStripRows() {
        val presenters = BlockFactory(DefaultStrings)
        val programs = ProgramRepository(source, source, tv)
        val blocks = BlockViewModelFactory(
            tracker,
            object : DismissViewedProductUseCase { override fun dismiss(productId: String) = error("no dismiss here") },
            object : MarkAsFavoriteUseCase { override fun execute(productId: String, isFavorite: Boolean) = error("no favorite here") },
            object : ActionCallback { override fun onAction() {}; override fun isConsumed() = true },
            Publishers.emptyDeferred(false),
            ChannelProgramsUseCase(programs, presenters),
            ProgramUseCase(programs, presenters),
        )
        val terms = object : TermsInfoUseCase {
            override fun observeUserInfo() = error("signed out")
            override fun observeCachedUserInfo() = error("signed out")
            override fun updateUserInfo(userInfo: UserInfo) = error("signed out")
            override fun execute() = error("signed out")
        }
        val page = HomepageViewModel(HomepageUseCase(HomepageRepository(source, tv), presenters), blocks, tracker, terms)
        val home = TermsRepository(page, tracker, SharedPrefsKeyValueStore(RuntimeEnvironment.getApplication()))

        val rows = home.menuRows().first { it.isNotEmpty() }.mapNotNull { it.createRow() }

        // The promotional banners come first as the cyclic banner row, then a row per block, each
        // under its block's title.
        assertEquals(
            listOf("AdapterListRow:Accueil", "ViewModelListRow:En vedette", "ViewModelListRow:Nouveautés",
                "PromotionHeaderRow:Chaînes", "ViewModelListRow:Drames", "ExtraListRow:Thématiques"),
            rows.map { it::class.java.simpleName + ":" + it.headerItem?.name })
    }
}
