package binding

import androidx.lifecycle.LifecycleOwner

/**
 * Carries the lifecycle owner that binding adapters observe their models' flows with, so a binding
 * stops updating its views once that owner is destroyed.
 */
class LifecycleOwnerWrapper(val lifecycleOwner: LifecycleOwner) {

    fun lifecycleOwner(): LifecycleOwner = lifecycleOwner
}
