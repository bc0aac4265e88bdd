/*
 * Base for page content blocks: each concrete subclass must supply a nullable action and may
 * override label.
 */
package app.promo.model

import app.graphql.model.TypedContent
import app.model.StyledLabel

abstract class ContentBlock(private val shouldTrackImpressions: Boolean = false) {
    abstract val action: TypedContent?

    open val label: StyledLabel? = null
}
