package deferred

import reactive.Flow

/**
 * Every Flow member is delegated to publisher; callers only see the PublisherWrapper type.
 */
class PublisherWrapper(publisher: Flow<Any?>) : Flow<Any?> by publisher
