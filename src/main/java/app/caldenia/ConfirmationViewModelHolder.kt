/*
 * A ViewModel that only holds a ConfirmationDialogState, so the state lives as long as the owning
 * ViewModelStore keeps this holder.
 */
package app.caldenia

import androidx.lifecycle.ViewModel
import ui.contextmenu.ConfirmationDialogState

class ConfirmationViewModelHolder(val confirmationDialogViewModel: ConfirmationDialogState) : ViewModel()
