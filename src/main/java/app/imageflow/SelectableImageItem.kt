/*
 * Builds a button model whose image stream follows selectedFlow: createFlow switches to the
 * selected provider whenever the latest value is true and to the base provider otherwise. Since
 * selectedFlow is built from a single false value, the base provider is the one chosen.
 */
package app.imageflow

import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import deferred.switchMap
import deferred.Publishers
import deferred.onErrorReturn
import flow.Flow
import we.ButtonModel

class SelectableImageItem(
    imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData>,
    private val selectedImageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData>
) : ButtonModel(imageFlowProvider) {

    val selectedFlow = Publishers.just(false)
    override fun createFlow(width: WidthSize, height: HeightSize): Flow<ImageData> =
        selectedFlow.switchMap { isSelected ->
            if (isSelected) {
               selectedImageFlowProvider(width, height)
            } else {
               imageFlowProvider(width, height)
            }
        }
}
