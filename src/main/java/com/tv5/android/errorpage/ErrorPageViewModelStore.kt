/*
 * Gives ViewModelLazy this activity's own ViewModelStore, so the view model is scoped to it.
 */
package com.tv5.android.errorpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ErrorPageViewModelStore(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
