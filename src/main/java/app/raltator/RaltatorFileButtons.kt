/*
 * Builds four download tiles for one file: a regular and a mobile-labelled tile for the PDF URL,
 * and the same pair for the Word URL. A tile gets a click event made from the product and its URL
 * only when that URL is present; otherwise its event is null. Both tiles of one format use the
 * same URL.
 */
package app.raltator

import analytics.ClickEventFactory
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.Tile
import app.translations.TranslationKeys
import com.tv5.common.models.products.RaltatorFile
import com.tv5.common.models.products.Product
import app.i18n.Translator

class RaltatorFileButtons constructor(
    product: Product,
    file: RaltatorFile?,
    i18N: Translator
) {
    /**
     * A null file makes both URLs null, so all four tiles are created without click events.
     */
    private val pdfUrl = file?.filePdfUrl
    private val wordUrl =  file?.fileWordUrl

    private val pdfButton = Tile.create(
        i18N.translate(TranslationKeys.RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_PDF_URL_LABEL),
        IconTypes.downloadFile,
        HorizontalAlignments.left,
        null,
        if(pdfUrl != null) ClickEventFactory.productUrlEvent(product, pdfUrl) else null)

    private val pdfMobileButton = Tile.create(
        i18N.translate(TranslationKeys.RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_PDF_URL_MOBILE_LABEL),
        IconTypes.downloadFile,
        HorizontalAlignments.left,
        null,
        if(pdfUrl != null) ClickEventFactory.productUrlEvent(product, pdfUrl) else null)

    private val wordButton = Tile.create(
        i18N.translate(TranslationKeys.RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_WORD_URL_LABEL),
        IconTypes.downloadFile,
        HorizontalAlignments.left,
        null,
        if(wordUrl != null) ClickEventFactory.productUrlEvent(product, wordUrl) else null)

    private val wordMobileButton = Tile.create(
        i18N.translate(TranslationKeys.RALTATOR_FILES_DOWNLOAD_BUTTONS_FILE_WORD_URL_MOBILE_LABEL),
        IconTypes.downloadFile,
        HorizontalAlignments.left,
        null,
        if(wordUrl != null) ClickEventFactory.productUrlEvent(product, wordUrl) else null)
}
