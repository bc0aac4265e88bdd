/*
 * Maps a Headline to display fields; each label exists only when its source text is non-null, and
 * linkUrl is copied separately, so it can be set while link is null.
 */
package app.content.headline

import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import com.tv5.common.models.Headline

class HeadlineModel(headline: Headline) {
    val title = headline.title?.let { StyledLabel(it, TextKeys.headlineTitle) }
    val subtitle = headline.subTitle?.let { StyledLabel(it, TextKeys.headlineSubTitle) }
    val text = headline.description?.let { StyledLabel(it, TextKeys.headlineText) }
    val link = headline.buttonLabel?.let { Tile(it) }
    val linkUrl = headline.buttonUrl
}
