/*
 * A mutable holder for a status that starts as SUCCESS and a count that starts at zero.
 */
package app.analytics

class OperationState {
    var status: OperationStatus = OperationStatus.SUCCESS
    var count: Int = 0
}
