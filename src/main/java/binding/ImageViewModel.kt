package binding

import common.LoadStatus
import flow.Flow

/** The laid-out width, in pixels, of the view an image is requested for. */
data class WidthSize(val width: Int)

/** The laid-out height, in pixels, of the view an image is requested for. */
data class HeightSize(val height: Int)

/**
 * An image shown in an ImageView. The binding asks for the image once the view is laid out, with
 * the view's size, and reports how loading it ended.
 */
interface ImageViewModel : BlockUiState {
    fun resolve(width: WidthSize, height: HeightSize): Flow<ImageData>

    fun setStatus(status: LoadStatus)
}
