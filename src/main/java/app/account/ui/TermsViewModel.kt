/*
 * Holds a terms page that the app's view factory creates from the given navigation info. Its
 * cancellable is tied to a scope that is cancelled on clear, and the navigator's delegate is reset
 * to EmptyAccountListener at the same time.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import app.account2.TermsView
import app.core.AppComponentHolder
import app.di.viewFactory
import app.navigation.TermsNavigationInfo
import cancellation.CancellableScope

internal class TermsViewModel(termsNavigationInfo: TermsNavigationInfo) : ViewModel()  {
    val terms: TermsView
    private val disposables: CancellableScope

    init {
        terms = AppComponentHolder.component.viewFactory.createTermsPage(termsNavigationInfo)

        disposables = CancellableScope()
        disposables.add(terms.cancellable)
    }

    override fun onCleared() {
        disposables.cancel()
        terms.navigator.setDelegate(EmptyAccountListener)
        super.onCleared()
    }
}
