/*
 * Once registered on a lifecycle, calls the view model's onResumed at every ON_RESUME event.
 */
package app.analytics2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ViewModelResumeObserver(private val vm: ResumableViewModel) :
    LifecycleObserver {
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    vm.onResumed()
  }
}
