package app.analytics

/**
 * How an operation ended.
 */
enum class OperationStatus {
    SUCCESS
}
