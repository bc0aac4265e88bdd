/*
 * Builds every requested ViewModel as a ConfirmationViewModel that wraps the given
 * ConfirmationDialogViewModel, whatever modelClass says. Because of the unchecked cast, callers
 * must ask for ConfirmationViewModel or fail with a ClassCastException where the result is used.
 */
package app.caldenia

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.model.ConfirmationDialogViewModel
import confirmation.ConfirmationViewModel

class ConfirmationViewModelFactory internal constructor(private val application: Application, private val confirmationDialogViewModel: ConfirmationDialogViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ConfirmationViewModel(confirmationDialogViewModel) as T
    }
}
