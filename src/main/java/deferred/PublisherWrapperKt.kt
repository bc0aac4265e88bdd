/*
 * Extension shorthand that wraps any Flow in a PublisherWrapper.
 */
package deferred

import flow.Flow

fun <T> Flow<T>.wrap() = PublisherWrapper(this)
