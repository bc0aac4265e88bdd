/*
 * Wraps a Flow so every Flow member forwards to it.
 */
package deferred

import flow.Flow

class PublisherWrapper<T>(publisher: Flow<T>) : Flow<T> by publisher
