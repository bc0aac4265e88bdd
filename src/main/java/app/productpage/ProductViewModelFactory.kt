/*
 * Answers every create call, whatever modelClass is, with a new ViewModelHolder around the
 * ExtendedSummaryViewModel given at construction.
 */
package app.productpage

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.productpage2.ExtendedSummaryViewModel

class ProductViewModelFactory(private val application: Application, private val viewModel: ExtendedSummaryViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ViewModelHolder(viewModel) as T
    }
}
