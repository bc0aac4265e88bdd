/*
 * Wraps an image type name as a NamedValue; ImageDetails builds one from the crop position.
 */
package app.model

import naming.NamedValue

class ImageType(name: String) : NamedValue(name)
