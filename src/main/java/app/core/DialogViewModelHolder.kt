package app.core

import androidx.lifecycle.ViewModel
import app.ui.model.DialogViewModel

/**
 * Wraps the dialog model in a ViewModel so it lives in the activity's ViewModelStore. AppNavigator
 * stores it under the model's id, the same id it passes to showCaldeNia.
 */
class DialogViewModelHolder(
    val dialogViewModel: DialogViewModel
) : ViewModel()
