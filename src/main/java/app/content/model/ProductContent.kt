/*
 * Product items: a ContentItem plus an optional notice and action.
 */
package app.content.model

import app.alerts.Notice
import binding.ActionModel

interface ProductContent : ContentItem {
    val notice: Notice?
    val action: ActionModel?
}
