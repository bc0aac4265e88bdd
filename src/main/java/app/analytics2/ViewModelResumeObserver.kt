package app.analytics2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.productpage2.PageViewModelContract

class ViewModelResumeObserver(private val vm: PageViewModelContract) :
    LifecycleObserver {
  /**
   * Runs on every resume of the observed lifecycle, not only the first.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    vm.updateMetaData()
  }
}
