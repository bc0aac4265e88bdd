/*
 * Holds a clicked tile's details as text for stripTileClickEvent, which leaves out every null
 * field.
 */
package analytics2

data class ProductTileEventInfo(val episodeNumber: String?,
                                val productTitle: String?,
                                val seasonNumber: String?,
                                val tileTitle: String?,
                                val stripPosition: String?,
                                val position: String?)
