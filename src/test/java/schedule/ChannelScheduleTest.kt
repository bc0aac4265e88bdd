package schedule

import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.repository.ProgramRepository
import app.repository.ScheduleRepository
import app.translation.TranslationLoader
import auth2.AuthService
import auth2.AuthenticationInfo
import app.account3.ChannelBlocksUseCase
import app.account3.ChannelProgramsUseCase
import app.blocks.BlockFactory
import app.model.content.ChannelTypes
import com.tv5.common.models.ChannelType
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import domain.programdetail.ProgramSchedule
import domain.programdetail.ScheduleBlock
import domain.programdetail.SchedulePromotionsBlock
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.time.Durations
import standin.StandInBackend
import storage.Counter
import testing.first

/**
 * A channel's schedule from the stand-in backend: where a day's list starts, from the program on air.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelScheduleTest {
    private lateinit var backend: StandInBackend

    /**
     * A fixed token for the header interceptor, so every request in the test carries the same
     * authentication.
     */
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

    @Before
    fun start() {
        backend = StandInBackend.start()
        // HttpClient.instance is shared, so each test sets a fresh config on it before any
        // request.
        HttpClient.instance.config = HttpConfig()
        // Translations are loaded into global state before the use cases build their blocks and
        // labels.
        TranslationLoader.loadTranslations("fr")
    }


    private val factory = BlockFactory(DefaultStrings)
    private val programs = ProgramRepository(source, source, phone)

    /** The schedule page of a channel gives its schedule block, then its promotions. */
    private fun scheduleOf(channel: ChannelType): ScheduleBlock {
        // Loading states are skipped. first fails after 10 s or on an error, and data!! fails if
        // the finished state holds no data.
        val blocks = ChannelBlocksUseCase(ScheduleRepository(source, phone), factory).fetch(channel).first { !it.isLoading }.data!!
        assertTrue(blocks[1] is SchedulePromotionsBlock)
        // The schedule block must come first; any other type there makes this cast throw.
        return blocks[0] as ScheduleBlock
    }

    @Test
    fun theListStartsOneProgramBeforeTheOneOnAir() {
        val schedule = scheduleOf(ChannelTypes.tv5)
        // The day at index numberOfDays / 3. Its dayDate is both the date the programs are fetched
        // for and the base of the 19:30 time below.
        val today = schedule.days[ScheduleBlock.numberOfDays / 3]
        val todays = ChannelProgramsUseCase(programs, factory).fetch(schedule.channelId!!, today.dayDate)
            .first { !it.isLoading }.data!!.programItems.map { it.program }

        // At 19:30 in New York the fourth program (19:00-20:30) is on air: the list starts one
        // program before it, the earlier ones wait behind "show more".
        val evening = ProgramSchedule(todays.toTypedArray(), today.dayDate.plus(Durations.hours(19)).plus(app.time.Duration.ofMinutes(30)), DefaultStrings)
        assertEquals(3, evening.currentIndex)
        assertEquals(2, evening.scrollIndex)
        assertEquals("19:00", evening.programItems[3].titleLabel.text)
    }
}
