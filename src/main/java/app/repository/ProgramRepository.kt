/*
 * Loads a single program by id, and a channel's programs for a date, each from its own data
 * source. Both methods build a GraphQL request, load it, share the result and convert each load
 * state. They then cast the response down to the wanted model while keeping the loading flag. Only
 * the single-program query receives the counter's emptiness and count.
 */
package app.repository

import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.toSourceState
import app.data.ChannelRepository
import app.data.ProgramQueryParam
import app.graphql.ChannelProgramsQuery
import app.graphql.ProgramQuery
import com.tv5.common.models.ChannelResponse
import com.tv5.common.models.DataResponse
import com.tv5.common.models.Program
import com.tv5.common.models.ProgramResponse
import domain.date.DateValue
import domain.date.value
import deferred.map
import deferred.share
import graphql.GraphqlDataRequest
import flow.Flow
import storage.Counter

/**
 * Program Repository queries the Program using the program id.
 *
 * It also queries the programs of a channel for a given date using the channel id.
 */
class ProgramRepository(
    private val programsDataSource: DataSource,
    private val programDataSource: DataSource,
    private val deviceSizeService: Counter
) : ChannelRepository {

    override fun fetchChannel(programId: String): Flow<DataSourceState<Program>> {
        val dataRequest = GraphqlDataRequest(
            query = ProgramQuery(ProgramQueryParam(programId, deviceSizeService.isEmpty(), deviceSizeService.count)),
            key = programId
        )
        return programDataSource
            .load(dataRequest)
            .share()
            .map { it.toSourceState() }
            .map {
                // Each state keeps its loading flag while its data is narrowed from the generic
                // response to the program.
                val response = it.data as DataResponse<*>?
                val programData = response?.data as ProgramResponse?
                DataSourceState(it.isLoading, programData?.program)
            }
    }

    /**
     * The cache key joins the channel id and the date's value with a spaced dash, so id c1 gives a
     * key that starts with "c1 - " followed by the date value.
     */
    override fun fetchChannelWith(channelId: String, date: DateValue): Flow<DataSourceState<List<Program>>> {
        val dataRequest = GraphqlDataRequest(
            query = ChannelProgramsQuery(channelId, date),
            key = "$channelId - ${date.value}"
        )

        return programsDataSource
            .load(dataRequest)
            .share()
            .map { it.toSourceState() }
            .map {
                val response = it.data as DataResponse<*>?
                val programData = response?.data as ChannelResponse?
                DataSourceState(it.isLoading, programData?.channel?.programList)
            }
    }
}
