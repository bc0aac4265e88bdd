package viewmodel

import actions.ActionHandler
import actions.BannerAction
import binding.ActionModel
import components.ComponentModel
import deferred.emptyDeferred
import deferred.map
import flow.Flow
import ui.style.Alignment

/**
 * A button model: its label, its icon and where the icon sits against the label, whether it is
 * enabled, and what a click does. A button whose click action is [ActionHandler.empty] is not
 * clickable.
 */
open class ActionBlock : ComponentModel(), ActionModel {
    open var titleText: Flow<String> = emptyDeferred("")
    open var arrowIcon: Flow<BannerAction> = emptyDeferred(BannerAction())
    open var iconVariant: Flow<BannerAction> = emptyDeferred(BannerAction())
    open var textVariant: Flow<BannerAction> = emptyDeferred(BannerAction())
    open var arrowDirection: Flow<Alignment> = emptyDeferred(Alignment.LEFT)
    open var clickAction: Flow<ActionHandler> = emptyDeferred(ActionHandler.empty())
    open var enabled: Flow<Boolean> = emptyDeferred(true)
    /** A toggle button's state, and whether it waits for its last toggle to be answered. */
    open var toggleState: Flow<Boolean> = emptyDeferred(false)
    open var busy: Flow<Boolean> = emptyDeferred(false)

    override fun label(): Flow<String> = titleText

    override fun action(): Flow<BannerAction> = arrowIcon

    override fun isEnabled(): Flow<Boolean> = enabled

    override val clickFlow: Flow<ActionHandler>
        get() = clickAction

    override fun clickable(): Flow<Boolean> = clickAction.map { it != ActionHandler.empty() }
}
