package connectivity

/**
 * The kind of network the device is connected through; NONE while it has no connection.
 */
enum class NetworkType {
    NONE,
    WIFI,
    CELLULAR
}
