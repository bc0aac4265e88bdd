package combine

import deferred.Publishers
import deferred.filter
import deferred.map
import org.reactivestreams.Publisher

/**
 * Combines publishers into one that emits values once every publisher has a value.
 * @param publishers List of publishers to combine.
 * @returns A publisher with combined values.
 */
@Suppress("UNCHECKED_CAST")
fun combineAll(publishers: List<Publisher<out Any?>>): Publisher<List<Any?>> {
    // An empty input returns a fixed empty list instead of building a combine operator with no
    // slots.
    return if (publishers.size == 0) {
        Publishers.just(emptyList())
    } else {
        // The first publisher becomes the parent at slot 0; the rest fill slots 1 onward in list
        // order.
        val firstFlow = publishers.first() as Publisher<Any>
        val remainingFlows = if (publishers.size > 1) {
            publishers.subList(1, publishers.size) as List<Publisher<Any>>
        } else {
            emptyList()
        }
        firstFlow.combineWith(remainingFlows)
    }
}

/**
 * Combines this publisher with other publishers and emits once all have a value.
 * @param publishers Publishers to combine with.
 * @returns A publisher that emits combined values. Values are mixed in types.
 */
fun Publisher<Any>.combineWith(publishers: List<Publisher<Any>>): Publisher<List<Any?>> {
    return CombineLatestPublisher(this, publishers)
}

/**
 * Combines one publisher with another as a Pair.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B> Publisher<A>.combinePair(publisher: Publisher<B>): Publisher<Pair<A?, B?>> {
    // Pair values may be null, since the combined list can hold null for a slot that completed
    // without a value.
    return (this as Publisher<Any>).combineWith(listOf(publisher as Publisher<Any>)).map {
        value -> Pair(value[0] as A?, value[1] as B?)
    }
}

/**
 * Same as combinePair but ignores events where either value is null.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B> Publisher<A>.combinePairNonNull(publisher: Publisher<B>): Publisher<Pair<A, B>> {
    // Drops combined lists with a null slot, so only pairs holding both values pass.
    return (this as Publisher<Any>).combineWith(listOf(publisher as Publisher<Any>)).filter { value ->
        value[0] != null && value[1] != null
    }.map() { value ->
        Pair(value[0] as A, value[1] as B)
    }
}

/**
 * Combines one publisher with two others as a Triple, ignoring events where any value is null.
 */
fun Publisher<Any>.combineTriple(publisher1: Publisher<Any>, publisher2: Publisher<Any>): Publisher<Triple<Any?, Any?, Any?>> {
    // Slot order is receiver, publisher1, publisher2; lists with any null slot are dropped.
    return combineWith(listOf(publisher1, publisher2)).filter { value ->
        value[0] != null && value[1] != null && value[2] != null
    }.map() { value ->
        Triple(value[0], value[1], value[2])
    }
}

/**
 * The two-publisher form of [combinePair]: first's and second's latest values as a Pair.
 */
@JvmName("combinePairOf")
fun <A, B> combinePair(first: Publisher<A>, second: Publisher<B>): Publisher<Pair<A?, B?>> = first.combinePair(second)

/**
 * The three-publisher form of [combineTriple], typed: events where any value is null are ignored.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("combineTripleOf")
fun <A, B, C> combineTriple(first: Publisher<A>, second: Publisher<B>, third: Publisher<C>): Publisher<Triple<A, B, C>> =
    (first as Publisher<Any>).combineTriple(second as Publisher<Any>, third as Publisher<Any>).map { (a, b, c) ->
        Triple(a as A, b as B, c as C)
    }
