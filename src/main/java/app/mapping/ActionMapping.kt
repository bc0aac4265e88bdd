/*
 * Builds a click handler that passes a non-null link twice to the navigation delegate, or returns
 * an empty handler when the link is null.
 */
package app.mapping

import app.model.content.BareItem
import app.navigation.NavigationDelegate
import actions.ActionHandler

fun BareItem.toClickAction(
    navigationDelegate: NavigationDelegate,
    link: String?
): ActionHandler = if (link != null) ActionHandler { navigationDelegate.onLinkClicked(link, link, it) } else ActionHandler.none()
