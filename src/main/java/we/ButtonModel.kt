package we

import binding.HeightSize
import binding.ImageData
import binding.ImageViewModel
import binding.WidthSize
import common.LoadStatus
import deferred.Publishers
import flow.Flow
import viewmodel.ActionBlock

/**
 * An image model, which can also be clicked like a button. [imageFlowProvider] gives the image for
 * the size of the view it is bound to; the binding reports back how loading it ended.
 */
open class ButtonModel(
    protected val imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData> = { _, _ -> Publishers.justWithDefault() }
) : ActionBlock(), ImageViewModel {

    private val status = Publishers.justWithDefault<LoadStatus>()

    open fun createFlow(width: WidthSize, height: HeightSize): Flow<ImageData> = imageFlowProvider(width, height)

    override fun resolve(width: WidthSize, height: HeightSize): Flow<ImageData> = createFlow(width, height)

    override fun setStatus(status: LoadStatus) {
        this.status.setValue(status)
    }
}
