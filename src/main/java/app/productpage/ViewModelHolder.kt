/*
 * Wraps an ExtendedSummaryViewModel in an androidx ViewModel, holding it unchanged.
 */
package app.productpage

import androidx.lifecycle.ViewModel
import app.productpage2.ExtendedSummaryViewModel

internal class ViewModelHolder(val viewModel: ExtendedSummaryViewModel) : ViewModel()
