/*
 * Maps the repository's alert stream into DataState values that each hold a single AlertModel,
 * built by the block factory from the raw alert list. fetch picks the alert for one channel type,
 * while fetchAll takes the list's default alert. Both keep each emission's loading flag and carry
 * a null model when there is no data or no matching alert.
 */
package app.account3

import alerts2.AlertModel
import alerts2.toAlertModel
import app.blocks.BlockFactory
import app.data.AlertRepository
import flow.Flow
import app.model.content.ChannelTypes
import app.product.similar.FetchAlertsUseCase
import com.tv5.common.models.ChannelType
import deferred.map
import deferred.filter
import deferred.retry
import state.DataState

class AlertsUseCase(
    private val alertsRepository: AlertRepository,
    private val presenterFactory: BlockFactory
) : FetchAlertsUseCase {

    override fun fetch(channelType: ChannelType): Flow<DataState<AlertModel>> {
        return alertsRepository.fetchAlerts()
            .map { state ->
                val isLoading = state.isLoading
                val listAlert = state.data
                val channelAlert = listAlert?.let {
                    val alertList =
                        presenterFactory.createAlertList(listAlert.toTypedArray())
                    // Only the tv5 and unis channel types select an alert; any other type prints a
                    // message and yields null, so the state is still emitted with its loading
                    // flag.
                    when (channelType) {
                        ChannelTypes.tv5 -> {
                            alertList.tv5Alert?.toAlertModel()
                        }

                        ChannelTypes.unis -> {
                            alertList.unisAlert?.toAlertModel()
                        }

                        else -> {
                            "Unsupported ChannelType : ${channelType.name}".also { error ->
                                print(error)
                            }
                            null
                        }
                    }
                }
                DataState<AlertModel>(isLoading, channelAlert)
            }
            .retry()
    }

    override fun fetchAll(): Flow<DataState<AlertModel>> {
        return alertsRepository.fetchAlerts()
            .map { dataState ->
                val isLoading = dataState.isLoading
                val listAlert = dataState.data
                // The list is converted to an array because createAlertList is given an array
                // here, as in fetch.
                val defaultAlert = listAlert?.let { data ->
                    presenterFactory.createAlertList(data.toTypedArray()).defaultAlert?.toAlertModel()
                }
                DataState<AlertModel>(isLoading, defaultAlert)
            }
            .retry()
    }
}
