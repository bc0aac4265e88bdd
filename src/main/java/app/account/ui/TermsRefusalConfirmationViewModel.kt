package app.account.ui

import androidx.lifecycle.ViewModel
import app.account2.ProfileView
import app.account2.TermsUiModel
import app.core.AppComponentHolder
import app.di.viewFactory
import app.core.NoOpNavigationListener
import app.core.collectUntilCancelled
import binding.BindingText
import binding.ImageViewModel
import cancellation.CancellableScope
import deferred.map
import deferred.filter
import deferred.retry
import deferred.toLiveData

class TermsRefusalConfirmationViewModel : ViewModel()  {
    private val disposables = CancellableScope()

    private val terms: ProfileView = AppComponentHolder.component.viewFactory.createSettingsPage()

    init {
        // Both streams are collected in the scope held by disposables.
        terms.events().collectUntilCancelled(disposables)
        terms.actions().collectUntilCancelled(disposables)
    }

    /**
     * One retrying stream feeds the title and the three action LiveData below.
     */
    private val termsFlow = terms.actions().retry()

    // content
    val content = terms.events().toLiveData()

    // title
    val title = termsFlow.map(TitleMapper::map).toLiveData()
    /**
     * Each mapper projects one field of TermsUiModel, so each LiveData exposes only that field.
     */
    private object TitleMapper {
        fun map(it: TermsUiModel): BindingText {
            return it.title
        }
    }

    val primaryAction = termsFlow.map(PrimaryActionMapper::map).toLiveData()
    private object PrimaryActionMapper {
        fun map(it: TermsUiModel): ImageViewModel {
            return it.image
        }
    }

    val secondaryAction = termsFlow.map(SecondaryActionMapper::map).toLiveData()
    private object SecondaryActionMapper {
        fun map(it: TermsUiModel): BindingText {
            return it.secondary
        }
    }

    val tertiaryAction = termsFlow.map(TertiaryActionMapper::map).toLiveData()
    private object TertiaryActionMapper {
        fun map(it: TermsUiModel): BindingText {
            return it.tertiary
        }
    }

    fun termsModel(): ProfileView {
        return terms
    }

    /**
     * Resets both listeners to NoOpNavigationListener, so the shared terms model stops routing
     * login and navigation to this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        terms.loginListener().setDelegate(NoOpNavigationListener)
        terms.navigation().setListener(NoOpNavigationListener)
    }
}
