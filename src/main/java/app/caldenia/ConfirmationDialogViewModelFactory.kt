/*
 * Supplies a ViewModelProvider with a holder that wraps the given confirmation dialog state.
 * Whatever class is requested, create returns that holder through an unchecked cast, so it fits
 * only requests for the holder type.
 */
package app.caldenia

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.contextmenu.ConfirmationDialogState

class ConfirmationDialogViewModelFactory(
    private val application: Application,
    private val confirmationDialogViewModel: ConfirmationDialogState
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (ConfirmationViewModelHolder(
            confirmationDialogViewModel
        ) as T)
    }
}
