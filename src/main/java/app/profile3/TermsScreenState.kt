/*
 * Holds the translated labels and tiles for a terms screen, including the dialogs that confirm
 * denying the terms or deleting the account. Each text is translated once in the constructor, and
 * updated only decides which description text is used.
 */
package app.profile3

import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconSelector
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys

class TermsScreenState {

    private val updated: Boolean
    private val translator: Translator

    val title: StyledLabel
    val description: StyledLabel
    val descriptionTv: StyledLabel
    val acceptButton: Tile
    val denyButton: Tile
    val deleteAccountButton: Tile

    val denyModalTitle: StyledLabel
    val denyModalDescription: StyledLabel
    val denyModalCancelButton: Tile
    val denyModalConfirmButton: Tile

    val deleteModalTitle: StyledLabel
    val deleteModalDescription: StyledLabel
    val deleteModalCancelButton: Tile
    val deleteModalConfirmButton: Tile

    /**
     * All fields are vals set here, so a language change or a different updated value needs a new
     * instance.
     */
    constructor(updated: Boolean, translator: Translator) {
        this.updated = updated
        this.translator = translator
        this.title = StyledLabel(
            translator.translate(TranslationKeys.TERMS_TITLE),
            TextKeys.termsTitleLabel
        )
        // When updated is true the TERMS_DESCRIPTION_UPDATED text is used, otherwise
        // TERMS_DESCRIPTION; no other field depends on updated.
        this.description = StyledLabel(
            translator.translate(if (updated) TranslationKeys.TERMS_DESCRIPTION_UPDATED else TranslationKeys.TERMS_DESCRIPTION),
            TextKeys.termsDescriptionLabel
        )
        // Uses the same TextKeys entry as description; only the translation key differs.
        this.descriptionTv = StyledLabel(
            translator.translate(TranslationKeys.TERMS_DESCRIPTION_TV),
            TextKeys.termsDescriptionLabel
        )
        this.acceptButton = Tile(
            translator.translate(TranslationKeys.TERMS_ACCEPT_BUTTON)
        )
        this.denyButton = Tile(
            translator.translate(TranslationKeys.TERMS_DENY_BUTTON)
        )
        // This is the only tile that gets an icon and a caption setting; every other tile here
        // carries only its text.
        this.deleteAccountButton = Tile(
            translator.translate(TranslationKeys.TERMS_DELETE_ACCOUNT_BUTTON)
        )
        this.deleteAccountButton.iconSelector = IconSelector(IconTypes.termsDeleteAccount)
        // caption takes a HorizontalAlignments value, here left.
        this.deleteAccountButton.caption = HorizontalAlignments.left

        // Deny modal texts follow: title and description as styled labels, then cancel and confirm
        // as tiles.
        this.denyModalTitle = StyledLabel(
            translator.translate(TranslationKeys.TERMS_DENY_MODAL_TITLE),
            TextKeys.termsDenyModalTitle
        )
        this.denyModalDescription = StyledLabel(
            translator.translate(TranslationKeys.TERMS_DENY_MODAL_DESCRIPTION),
            TextKeys.termsDenyModalDescription
        )
        this.denyModalCancelButton = Tile(
            translator.translate(TranslationKeys.TERMS_DENY_MODAL_CANCEL_BUTTON)
        )
        this.denyModalConfirmButton = Tile(
            translator.translate(TranslationKeys.TERMS_DENY_MODAL_CONFIRM_BUTTON)
        )

        // The delete modal follows the same pattern as the deny modal, with its own translation
        // keys and TextKeys entries.
        this.deleteModalTitle = StyledLabel(
            translator.translate(TranslationKeys.TERMS_DELETE_MODAL_TITLE),
            TextKeys.termsDeleteModalTitle
        )
        this.deleteModalDescription = StyledLabel(
            translator.translate(TranslationKeys.TERMS_DELETE_MODAL_DESCRIPTION),
            TextKeys.termsDeleteModalDescription
        )
        this.deleteModalCancelButton = Tile(
            translator.translate(TranslationKeys.TERMS_DELETE_MODAL_CANCEL_BUTTON)
        )
        this.deleteModalConfirmButton = Tile(
            translator.translate(TranslationKeys.TERMS_DELETE_MODAL_CONFIRM_BUTTON)
        )
    }
}
