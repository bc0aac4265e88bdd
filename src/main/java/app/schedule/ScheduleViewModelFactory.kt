/*
 * Supplies ScheduleViewModel instances for one channel type. The overload with extras returns a
 * new ScheduleViewModel for whatever class is asked, cast to T; the overload without extras
 * delegates to the application's default AndroidViewModelFactory.
 */
package app.schedule

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.tv5.common.models.ChannelType

class ScheduleViewModelFactory(
    private val application: Application,
    private val channelType: ChannelType
) : ViewModelProvider.Factory {
    private val defaultFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return ScheduleViewModel(channelType) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = defaultFactory.create(modelClass)
}
