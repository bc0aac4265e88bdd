/*
 * Pairs a menu entry's label and optional icon with the handler it runs.
 */
package ui.contextmenu

import actions.ActionHandler
import app.resource.Resource

data class ContextualMenuOption(
    val text: String,
    val icon: Resource?,
    val action: ActionHandler
)
