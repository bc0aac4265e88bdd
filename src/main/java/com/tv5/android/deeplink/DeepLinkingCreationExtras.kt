/*
 * Gives ViewModelLazy the activity's default CreationExtras, unless a non-null producer was
 * passed, whose result then wins.
 */
package com.tv5.android.deeplink

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DeepLinkingCreationExtras(
  private val extrasProducer: Function0<CreationExtras>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
