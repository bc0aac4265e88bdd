package ui

import components.ComponentModel
import deferred.emptyDeferred
import flow.Flow

/** A progress model: how far along something is, shown in a progress bar. */
open class ImageModel : ComponentModel(), ProgressSource {
    var progress: Flow<Int> = emptyDeferred(0)

    override fun progressFlow(): Flow<Int> = progress
}
