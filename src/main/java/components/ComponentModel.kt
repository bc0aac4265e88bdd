package components

import binding.BlockUiState
import deferred.Publishers
import flow.Flow

/**
 * Base of the models the screens fill in and the bindings read. Until [setVisible] is called the
 * visibility flow emits nothing, so a bound view keeps the visibility its layout gives it.
 */
open class ComponentModel : BlockUiState {
    private var visible: Flow<Boolean> = Publishers.justWithDefault()

    override fun isVisible(): Flow<Boolean> = visible

    fun setVisible(visible: Flow<Boolean>) {
        this.visible = visible
    }
}
