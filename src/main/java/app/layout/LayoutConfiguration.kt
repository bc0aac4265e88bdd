package app.layout

/**
 * Encapsulates necessary configuration parameters for a LayoutFactory to decide on the layout it produces.
 *
 * @property orientation Direction of the desired layout.
 * @property offsetStrategy Strategy that decides which direction(s) fall into offset computation.
 */
data class LayoutConfiguration(
    val orientation: Direction,
    val offsetStrategy: OffsetStrategy,
) {
    /**
     * Prints as Configuration rather than LayoutConfiguration, listing both properties.
     */
    override fun toString(): String =
        "Configuration(orientation=$orientation, offsetStrategy=$offsetStrategy)"
}
