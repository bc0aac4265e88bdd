/*
 * Shows an error screen for the message given in the launching intent and returns to the main
 * screen when the error presenter reports a result. Both view models are created lazily on this
 * activity's store, the error one through a factory built from the message. onCreate connects the
 * router to an AppNavigator and this activity to the presenter, then binds both view models to the
 * layout.
 */
package com.tv5.android.errorpage

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.ui.binding2.MetaInfoBaseBinding
import app.core.AppNavigator
import app.core.AppViewModel
import app.core.startMainActivity
import app.errorpage2.ErrorPageViewModel
import app.errorpage2.ErrorPageViewModelFactory
import app.navigation.ErrorPageNavigationInfo
import app.navigation.TermsResultListener
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

/**
 * Responsible for handling the case of an Error.
 */
class ErrorPageActivity : AppCompatActivity(), TermsResultListener {

  private val errorMessage: String? by lazy {
    intent.getStringExtra(EXTRA_ERROR)
  }

  private val appViewModel: AppViewModel by ViewModelLazy(
    viewModelClass = AppViewModel::class,
    storeProducer = ErrorPageViewModelStore(this),
    factoryProducer = ErrorPageDefaultFactory(this),
    extrasProducer = ErrorPageCreationExtras(null, this)
  )

  /**
   * Throws if the intent has no EXTRA_ERROR, when errorViewModel is first read in onCreate.
   */
  private val errorViewModel: ErrorPageViewModel by ViewModelLazy(
    viewModelClass = ErrorPageViewModel::class,
    storeProducer = ErrorPageStoreOwner(this),
    factoryProducer = {
      ErrorPageViewModelFactory(
        this.application,
        ErrorPageNavigationInfo(
          error = errorMessage!!
        )
      )
    },
    extrasProducer = ErrorPageExtrasOwner(null, this)
  )

  private val observer: AppNavigator by lazy {
    AppNavigator(this, this)
  }

  lateinit var bindings: MetaInfoBaseBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    appViewModel.router().navigators().setDelegate(observer)
    errorViewModel.presenter.progressState.setDelegate(this)

    bindings = DataBindingUtil.setContentView(this, R.layout.activity_error_page)
    bindings.run {
      lifecycleOwner = this@ErrorPageActivity
      handler = LifecycleOwnerWrapper(this@ErrorPageActivity)
      metaInfo = appViewModel
      itemState = errorViewModel
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Registers this activity again as the result delegate whenever a new intent arrives.
    errorViewModel.presenter.progressState.setDelegate(this)
  }

  override fun onResume() {
    super.onResume()
    // Logs on every resume, not just the first one.
    errorViewModel.presenter.logError()
  }

  override fun onResult(cause: Any?) {
    finish()
    startMainActivity()
  }

  companion object {
    private const val EXTRA_ERROR = "EXTRA_ERROR"
  }
}
