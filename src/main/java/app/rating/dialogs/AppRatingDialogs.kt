/*
 * Builds all three rating dialogs eagerly with one shared Translator, so each is translated once
 * when this holder is created.
 */
package app.rating.dialogs

import app.i18n.Translator

class AppRatingDialogs(private val i18n: Translator){
    val appreciationDialog: AppRatingAppreciationDialog = AppRatingAppreciationDialog(i18n)
    val rateDialog: AppRatingRateDialog = AppRatingRateDialog(i18n)
    val sendCommentsDialog: AppRatingSendCommentsDialog = AppRatingSendCommentsDialog(i18n)

}
