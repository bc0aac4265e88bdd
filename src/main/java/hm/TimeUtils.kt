package hm

/**
 * Told of a GraphQL request's progress by the factories that take one; the app passes none.
 */
interface TimeUtils
