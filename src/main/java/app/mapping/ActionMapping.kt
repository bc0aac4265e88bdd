package app.mapping

import app.model.content.BareItem
import app.navigation.TermsViewCallbacks
import actions.ActionHandler

fun BareItem.toClickAction(
    navigationDelegate: TermsViewCallbacks,
    link: String?
): ActionHandler = if (link != null) ActionHandler { navigationDelegate.onLinkClicked(link, link, it) } else ActionHandler.none()
