package deferred

import reactive.Flow

/**
 * Returns a PublisherWrapper; every Flow call still reaches this flow.
 */
fun Flow<Any?>.wrap() = PublisherWrapper(this)
