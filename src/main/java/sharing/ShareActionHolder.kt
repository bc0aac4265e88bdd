/*
 * Builds one share tile when the holder is created, from the translated share label and the share
 * icon.
 */
package sharing

import app.model.IconTypes.INSTANCE as IconTypes
import app.model.Tile
import app.translations.TranslationKeys
import app.i18n.Translator

class ShareActionHolder(i18N: Translator) {
    val shareAction: Tile = Tile.create(
        i18N.translate(TranslationKeys.SHARING_SHARE),
        IconTypes.share
    )
}
