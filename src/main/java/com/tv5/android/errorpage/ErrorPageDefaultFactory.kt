/*
 * Hands ViewModelLazy the activity's default ViewModelProvider.Factory, read only when the view
 * model is first requested.
 */
package com.tv5.android.errorpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ErrorPageDefaultFactory(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
