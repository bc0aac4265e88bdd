package confirmation

import androidx.lifecycle.ViewModel
import app.ui.model.ConfirmationDialogViewModel

/**
 * Keeps a confirmation dialog's model in the activity's ViewModelStore under its id, where the
 * dialog fragment (app.caldenia.ConfirmationDialogFragment) reads it back.
 */
class ConfirmationViewModel(val confirmationDialogViewModel: ConfirmationDialogViewModel) : ViewModel()
