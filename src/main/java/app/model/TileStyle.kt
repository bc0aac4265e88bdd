/*
 * Wraps a tile style name as a NamedValue; TileStyles defines the instances that are used.
 */
package app.model

import naming.NamedValue

class TileStyle(name: String) : NamedValue(name)
