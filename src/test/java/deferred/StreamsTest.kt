/*
 * Unit tests for the deferred stream operators. Each test subscribes through subscribeCancellable
 * with a fresh CancellableScope and collects what arrives into a list. Values pushed with setValue
 * are checked right after the pushes, with no waiting, so delivery is expected to be synchronous.
 * The last test checks that ExtendedBlockRegistry rethrows a block's exception and still runs
 * later blocks.
 */
package deferred

import cancellation.CancellableScope
import combine.combinePair
import dispatch.ExtendedBlockRegistry
import flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.reactivestreams.Publisher

class StreamsTest {

    @Test
    fun valueReachesSubscriberAndLaterValuesFollow() {
        val subject = Publishers.just(1)
        val received = mutableListOf<Int>()
        // The current value 1 arrives on subscribing, and each later setValue follows.
        subject.subscribeCancellable(CancellableScope()) { received += it }
        subject.setValue(2)
        assertEquals(listOf(1, 2), received)
    }

    @Test
    fun mapFilterDistinctGiveTheExpectedSequence() {
        // Starts with no value, so nothing arrives until the first setValue.
        val subject = Publishers.justWithDefault<Int>()
        val received = mutableListOf<Int>()
        subject.map { it * 10 }.filter { it != 20 }.distinctUntilChanged()
            .subscribeCancellable(CancellableScope()) { received += it }
        // Traced: 1,1,2,3,3,1 map to 10,10,20,30,30,10, and filter drops 20. distinctUntilChanged
        // then drops the repeated 10 and 30, leaving 10,30,10; the last 10 passes because it
        // differs from the 30 before it.
        listOf(1, 1, 2, 3, 3, 1).forEach { subject.setValue(it) }
        assertEquals(listOf(10, 30, 10), received)
    }

    @Test
    fun switchMapFollowsOnlyTheLatestInnerFlow() {
        val first = Publishers.just("a1")
        val second = Publishers.just("b1")
        val selector = Publishers.just(true)
        val received = mutableListOf<String>()
        selector.switchMap { if (it) first else second }
            .subscribeCancellable(CancellableScope()) { received += it }
        // Switches to second, which replays b1; the later a2 from the dropped first flow is never
        // delivered.
        selector.setValue(false)
        first.setValue("a2")
        second.setValue("b2")
        assertEquals(listOf("a1", "b1", "b2"), received)
    }

    @Test
    fun combinePairEmitsOnceBothHaveAValueThenOnEachChange() {
        val left = Publishers.justWithDefault<Any>()
        val right = Publishers.justWithDefault<Any>()
        val received = mutableListOf<Pair<Any?, Any?>>()
        // Left's 1 alone emits nothing. The first pair comes when right gets x, and left's 2 then
        // pairs with right's latest x.
        left.combinePair(right).subscribeCancellable(CancellableScope()) { received += it }
        left.setValue(1)
        right.setValue("x")
        left.setValue(2)
        assertEquals(listOf<Pair<Any?, Any?>>(1 to "x", 2 to "x"), received)
    }

    @Test
    fun cancellingTheScopeStopsDelivery() {
        val subject = Publishers.just(1)
        val scope = CancellableScope()
        val received = mutableListOf<Int>()
        // 1+1=2 is delivered at subscription; after cancel, setValue(5) would give 6, but nothing
        // more arrives.
        subject.map { it + 1 }.subscribeCancellable(scope) { received += it }
        scope.cancel()
        subject.setValue(5)
        assertEquals(listOf(2), received)
    }

    @Test
    fun anErrorReachesTheErrorPathOrBecomesAValue() {
        val failure = IllegalStateException("boom")
        val errors = mutableListOf<Throwable>()
        val values = mutableListOf<String>()
        // map never runs on an error, so the failure reaches the error callback. onErrorReturn
        // instead turns the error into a value built from its message.
        Publishers.error<String>(failure).map { "never $it" }
            .subscribeCancellableWithError(CancellableScope(), { values += it }, { errors += it })
        Publishers.error<String>(failure).onErrorReturn { "recovered ${it.message}" }
            .subscribeCancellable(CancellableScope()) { values += it }
        assertEquals(listOf(failure), errors)
        assertEquals(listOf("recovered boom"), values)
    }

    @Test
    fun anInnerFlowsErrorEndsTheFlatMapAndTheSwitchMap() {
        val failure = IllegalStateException("boom")
        val operators = listOf<(Flow<Int>, (Int) -> Publisher<String>) -> Flow<String>>(
            { parent, block -> parent.flatMap(block) }, { parent, block -> parent.switchMap(block) })
        // The same check runs for flatMap and switchMap. The inner flow for 1 fails and ends the
        // outer flow, so the later 2 never yields v2, and the failure is the only thing received.
        operators.forEach { operator ->
            val selector = Publishers.just(1)
            val received = mutableListOf<Any>()
            operator(selector) { if (it == 1) Publishers.error(failure) else Publishers.just("v$it") }
                .subscribeCancellableWithError(CancellableScope(), { received += it }, { received += it })
            selector.setValue(2)
            assertEquals(listOf<Any>(failure), received)
        }
    }

    @Test
    fun aBlockThatThrowsLeavesTheQueueRunningTheNextOnes() {
        val registry = ExtendedBlockRegistry()
        val failure = IllegalStateException("boom")
        // assertSame proves execute rethrows the block's own exception instance, not a wrapper.
        assertSame(failure, runCatching { registry.execute { throw failure } }.exceptionOrNull())
        var ran = false
        // The registry still runs a block after an earlier one has thrown.
        registry.execute { ran = true }
        assertTrue(ran)
    }
}
