/*
 * Marker type joining ActionModel and ContentReference, with no members.
 */
package app.selection

import binding.ActionModel
import binding.ContentReference

interface Selectable : ActionModel, ContentReference
