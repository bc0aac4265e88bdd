/*
 * Supplies a ViewModelProvider with a holder wrapping the given dialog view model. create ignores
 * the requested class and returns that holder through an unchecked cast.
 */
package app.caldenia

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.DialogViewModelHolder
import app.ui.model.DialogViewModel

class DialogViewModelFactory(
    private val application: Application,
    private val dialogViewModel: DialogViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (DialogViewModelHolder(
            dialogViewModel
        ) as T)
    }
}
