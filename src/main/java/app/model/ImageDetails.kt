/*
 * Copies the url, alternate text and upper-cased crop position out of an Image.
 */
package app.model

import com.tv5.common.models.Image

class ImageDetails(image: Image) {
    val imageUrl = image.url
    val imageId = image.alternateText
    /**
     * A null crop position gives a null imageType; for example, "abc" becomes ImageType("ABC").
     */
    val imageType: ImageType? = image.cropPosition?.uppercase()?.let { ImageType(it) }
}
