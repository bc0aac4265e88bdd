/*
 * Checks that observeFlow ties delivery to a LifecycleOwner. Owner exposes a LifecycleRegistry
 * that the test moves to RESUMED and then DESTROYED, and a value set after destruction must not
 * reach the callback.
 */
package deferred

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowLiveDataTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun observeFlowDeliversWhileTheOwnerLivesAndStopsWhenItIsDestroyed() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val subject = Publishers.just("first")
        val received = mutableListOf<String>()

        subject.observeFlow(owner) { received += it }
        subject.setValue("second")
        owner.registry.currentState = Lifecycle.State.DESTROYED
        subject.setValue("third")

        // first is the value held when observing starts, and third was set after DESTROYED.
        assertEquals(listOf("first", "second"), received)
    }
}
